/*
 * Abstract base class that declares no fields or methods of its own.
 */
package com.sellatec.com.ui.mine.bean;

public abstract class BaseBean2 {
}
