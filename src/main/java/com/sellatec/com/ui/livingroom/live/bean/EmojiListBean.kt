/*
 * Holds one emoji entry in a data class that @Parcelize makes Parcelable, so it can be passed
 * through Android Bundles and Intents.
 */
package com.sellatec.com.ui.livingroom.live.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only icon, url and resolution are var and can change after construction.
 */
@Parcelize
data class EmojiListBean(
    val gameId: String,
    val id: String,
    val name: String,
    var icon: String,
    var url: String,
    val cover: String,
    val emojiLink: String,
    var resolution: Double,
    val recommendRoom: Int,
    val duration: Int,
    val sort: Int,
    val title: String
) : Parcelable
