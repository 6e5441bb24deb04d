// Stand-in for the easeui chat kit: kind of chat a chat screen shows.
package com.hyphenate.easeui.feature.chat.enums

enum class EaseChatType {
    SINGLE_CHAT
}
