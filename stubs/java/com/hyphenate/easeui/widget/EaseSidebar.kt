// Stand-in for the easeui chat kit: contact index side bar, a plain view.
package com.hyphenate.easeui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class EaseSidebar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
