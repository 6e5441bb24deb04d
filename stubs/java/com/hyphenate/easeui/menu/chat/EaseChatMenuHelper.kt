// Stand-in for the easeui chat kit: the long-press menu of a chat message.
package com.hyphenate.easeui.menu.chat

import android.view.Menu

class EaseChatMenuHelper(val menu: Menu) {

    fun setAllItemsVisible(visible: Boolean) {
        for (i in 0 until menu.size()) {
            menu.getItem(i).isVisible = visible
        }
    }

    fun findItemVisible(id: Int, visible: Boolean) {
        menu.findItem(id)?.isVisible = visible
    }
}
