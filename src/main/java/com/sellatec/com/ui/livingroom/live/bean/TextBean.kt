/*
 * Parcelable single-string holder whose @Parcelize annotation generates Parcel code for its field
 * en.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextBean(
    val en: String,
):Parcelable
