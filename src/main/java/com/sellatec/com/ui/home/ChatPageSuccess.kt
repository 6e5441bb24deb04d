/*
 * Publishes only the list inside a chat page response to chatListLiveData. When the response is
 * null, the LiveData receives null, not an empty list.
 */
package com.sellatec.com.ui.home

import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.livingroom.live.bean.ServiceListBean

/** 获取聊天列表 */
internal class ChatPageSuccess : Function1<ServiceListBean<ChatListBean>?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: ServiceListBean<ChatListBean>?) {
        viewModel.chatListLiveData.value = p1?.list
    }
}
