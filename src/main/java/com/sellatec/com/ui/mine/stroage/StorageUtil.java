/*
 * Empty public class; it declares no fields or methods.
 */
package com.sellatec.com.ui.mine.stroage;

public class StorageUtil {
}
