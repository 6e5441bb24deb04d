/*
 * Open base class carrying one immutable integer type that subclasses inherit through its
 * constructor.
 */
package com.sellatec.com.ui.livingroom.live.bean

open class BaseImMessageBean(
    val type:Int
) {
}
