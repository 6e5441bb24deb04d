/*
 * Generic contract with a single method, load, that accepts a value of type T.
 */
package com.sellatec.com.common.glide.strategy;

public interface ILoadStrategy<T> {
    void load(T t);
}
