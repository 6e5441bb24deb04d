/*
 * Single-method mapping from one value of type T to a result of type R.
 */
package com.sellatec.com.tools.other;

public interface Function2<T, R> {

  R apply(T t);
}
