/*
 * Immutable data holder of four non-null strings and a password flag, compared by value across all
 * five.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class BindBean(
    val appleEmail: String,
    val googleEmail: String,
    val phone: String,
    val mail: String,
    val password:Boolean
)
