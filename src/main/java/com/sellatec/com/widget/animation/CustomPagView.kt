package com.sellatec.com.widget.animation

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import org.libpag.PAGView

/**
 * PAGView that loads its file from the app's assets and can swap the text of a text layer.
 */
class CustomPagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PAGView(context, attrs, defStyleAttr) {

    /** Replacement texts by text-layer index, for the file now loaded. */
    val replacedTexts = SparseArray<String>()

    /** Loads assets/[name]; false when there is no such asset. */
    fun loadFromAssets(name: String): Boolean {
        replacedTexts.clear()
        return setPath("assets://$name")
    }

    /** Shows [text] in the text layer at [index] in place of the file's own text. */
    fun setTextAt(index: Int, text: String) {
        replacedTexts.put(index, text)
        invalidate()
    }
}
