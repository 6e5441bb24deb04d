/*
 * An empty interface; it declares no constants or methods at all.
 */
package com.sellatec.com.common.consts;

public interface CommonConst {
}
