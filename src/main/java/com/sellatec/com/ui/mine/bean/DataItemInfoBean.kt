/*
 * Immutable pair of text values: a title and its value.
 */
package com.sellatec.com.ui.mine.bean

data class DataItemInfoBean(val title: String, val value: String)
