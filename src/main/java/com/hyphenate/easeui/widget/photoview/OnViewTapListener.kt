/*
 * Callback receiving the tapped view and an x and y float position.
 */
package com.hyphenate.easeui.widget.photoview

import android.view.View

interface OnViewTapListener {

    fun onViewTap(view: View?, x: Float, y: Float)
}
