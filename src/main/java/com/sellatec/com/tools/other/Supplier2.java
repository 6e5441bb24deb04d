/*
 * Single-method source that produces a value of type T with no input.
 */
package com.sellatec.com.tools.other;

public interface Supplier2<T> {

  T get();
}
