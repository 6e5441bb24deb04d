/*
 * Single-method test that maps one value of type T to a boolean.
 */
package com.sellatec.com.tools.other;

public interface Predicate2<T> {

  boolean test(T t);
}
