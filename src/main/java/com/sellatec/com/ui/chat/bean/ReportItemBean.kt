/*
 * Selectable report option whose title, id, color and checked state all mutate.
 */
package com.sellatec.com.ui.chat.bean

data class ReportItemBean(
    var title: String,
    var id: Int,
    var randomColor: Int = 1,
    var checked :Boolean = false,
    val topic :String
)
