/*
 * Mutable holder of an audio item's path, format, duration text and optional cover bitmap.
 */
package com.sellatec.com.ui.livingroom.bean

import android.graphics.Bitmap

data class AudioInfo(var path: String,
                    var format: String,
                    var duration: String,
                    var coverArt: Bitmap?)
