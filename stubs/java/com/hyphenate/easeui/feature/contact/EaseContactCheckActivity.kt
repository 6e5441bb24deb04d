// Stand-in for the easeui chat kit: contact check screen, reached only through the app's activity route.
package com.hyphenate.easeui.feature.contact

import androidx.appcompat.app.AppCompatActivity

open class EaseContactCheckActivity : AppCompatActivity()
