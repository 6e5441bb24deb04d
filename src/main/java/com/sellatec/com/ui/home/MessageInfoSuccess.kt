package com.sellatec.com.ui.home

import com.sellatec.com.ui.chat.bean.MessageInfoBean

internal class MessageInfoSuccess : Function1<MessageInfoBean, Unit> {
    lateinit var a: HomeViewModel
    override fun invoke(p1: MessageInfoBean) {
        // The parameter is non-null, so the bean is posted unchanged.
        a.messageInfoLiveData.value = p1
    }
}
