/*
 * Publishes the moment page to momentPageLiveData as received, including null responses.
 */
package com.sellatec.com.ui.home

import com.sellatec.com.ui.livingroom.live.bean.UserListBean

/** 获取动态列表 */
internal class MomentPageSuccess : Function1<UserListBean?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: UserListBean?) {
        viewModel.momentPageLiveData.value = p1
    }
}
