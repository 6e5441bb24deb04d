/*
 * Callback receiving the tapped view and an x and y float position.
 */
package com.hyphenate.easeui.widget.photoview

import android.view.View

interface OnPhotoTapListener {

    fun onPhotoTap(view: View?, x: Float, y: Float)
}
