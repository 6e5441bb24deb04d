package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.mine.bean.MessagePushInfo
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UserViewModelMessagePageSuccess :
    Lambda<Unit>(0),
    Function1<MessagePushInfo?, Unit> {
    /**
     * This must be set before the first call, or reading it throws.
     */
    lateinit var viewModel: UserViewModel

    fun postMessageList(messageList: MessagePushInfo?) {
        viewModel.actionData.value = messageList
    }

    /**
     * A null page result is forwarded unchanged, not dropped.
     */
    override fun invoke(p1: MessagePushInfo?) {
        postMessageList(p1)
    }
}
