// Stand-in for the easeui chat kit: lets the app redirect the kit's activity intents.
package com.hyphenate.easeui.provider

import android.content.Intent

interface EaseCustomActivityRoute {
    fun getActivityRoute(intent: Intent): Intent?
}
