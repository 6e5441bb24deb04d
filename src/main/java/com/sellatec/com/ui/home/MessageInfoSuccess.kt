/*
 * Copies the received message info straight into messageInfoLiveData. viewModel must be assigned
 * first.
 */
package com.sellatec.com.ui.home

import com.sellatec.com.ui.chat.bean.MessageInfoBean

internal class MessageInfoSuccess : Function1<MessageInfoBean, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: MessageInfoBean) {
        viewModel.messageInfoLiveData.value = p1
    }
}
