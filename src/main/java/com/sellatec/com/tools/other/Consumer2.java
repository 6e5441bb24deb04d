/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package com.sellatec.com.tools.other;

public interface Consumer2<T> {

  void accept(T t);
}
