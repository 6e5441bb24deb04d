/*
 * Hosts the conversation list screen. It draws under a transparent status bar and builds the
 * library fragment with a title bar but no search bar or back press. The custom fragment and
 * adapter are swapped in, and the fragment is placed in fl_fragment. MessageChatManager's listener
 * is unregistered on create and registered again on destroy, so the two calls pair across the
 * activity's life.
 */
package com.sellatec.com.ui.ease.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.feature.conversation.EaseConversationListFragment
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.im.MessageChatManager

class EaseActivity : AppCompatActivity() {

    private val tag = "EaseActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_histroy)
        window.apply {
            // Lets content extend beneath the status bar with dark icons, while keeping the layout
            // stable as system bars change.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = android.graphics.Color.TRANSPARENT
        }
        MessageChatManager.unregisterListener()
        val builder = EaseConversationListFragment
            .Builder()
            .useTitleBar(true)
            .enableTitleBarPressBack(false)
            .useSearchBar(false) // 不使用搜索栏
            .setCustomAdapter(CustomConversationListAdapter())
        // 创建 Fragment 实例
        val fragment = builder.setCustomFragment(
            ConversationListFragment().apply {
                // The fragment's logo serves as the back button and closes this activity.
                setLogoClickListener {
                    finish()
                }
            }
        ).build()

        // 将 Fragment 添加到 Activity
        supportFragmentManager.beginTransaction().replace(R.id.fl_fragment, fragment)
            .commit()
    }

    override fun onDestroy() {
        // Restores the listener removed in onCreate before the activity is torn down.
        MessageChatManager.registerListener()
        super.onDestroy()
    }
}
