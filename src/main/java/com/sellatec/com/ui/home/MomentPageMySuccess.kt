/*
 * Writes the user's moment page into the same momentPageLiveData as the general moment list, so
 * both feeds overwrite each other.
 */
package com.sellatec.com.ui.home

import com.sellatec.com.ui.livingroom.live.bean.UserListBean

/** 获取我的动态 */
internal class MomentPageMySuccess : Function1<UserListBean?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: UserListBean?) {
        viewModel.momentPageLiveData.value = p1
    }
}
