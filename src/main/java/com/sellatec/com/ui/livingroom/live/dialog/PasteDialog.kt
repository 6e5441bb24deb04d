/*
 * Shows a small paste popup just below an anchor view; tapping its text runs the registered paste
 * callback and then closes the popup.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellatec.com.R

class PasteDialog(context: Context, private val anchorView: View) : Dialog(context) {

    private var onPasteListener: (() -> Unit)? = null

    private fun onTextClick(view: View) {
        onPasteListener?.invoke()
        dismiss()
    }

    fun setOnPasteListener(listener: (() -> Unit)?) {
        onPasteListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_paste)
    }

    override fun onStart() {
        super.onStart()
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        window?.run {
            setDimAmount(0.2f)
            attributes.apply {
                x = location[0]
                // Puts the popup at the anchor's left edge and 65% of the way down its height,
                // e.g. an anchor at window y 400 that is 100 px tall gives y 465.
                y = location[1] + (anchorView.height * 0.65).toInt()
                window?.attributes = this
            }
            // Top-start gravity makes x and y offsets from the window's top-left corner.
            setGravity(Gravity.START or Gravity.TOP)

            decorView.apply {
                // A transparent, unpadded decor view leaves only the layout's own background
                // visible.
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                setPadding(0, 0, 0, 0)
            }
        }
        findViewById<TextView>(R.id.text).setOnClickListener { onTextClick(it) }
    }

}
