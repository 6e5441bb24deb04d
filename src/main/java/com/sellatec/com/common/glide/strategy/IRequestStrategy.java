/*
 * Empty interface that names a request strategy and declares no methods.
 */
package com.sellatec.com.common.glide.strategy;

public interface IRequestStrategy {
}
