/*
 * Plain title and value pair that carries only data.
 */
package com.sellatec.com.ui.chat.bean

data class DataItemInfoBean(val title: String, val value: String)
