/*
 * Wraps a list of items of any type together with a separate total count.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class ServiceListBean<T>(val list: MutableList<T>, val total: Int)
