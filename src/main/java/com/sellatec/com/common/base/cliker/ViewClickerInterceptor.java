/*
 * Public, concrete form of BaseClickerInterceptor that adds no behaviour of its own.
 */
package com.sellatec.com.common.base.cliker;

public class ViewClickerInterceptor extends BaseClickerInterceptor {
}
