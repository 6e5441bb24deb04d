/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.sellatec.com.ui.mine.stroage;

class ExternalStorage {
}
