/*
 * Function object that assigns each UserListBean it receives to viewModel.fanssData.value,
 * replacing the earlier value.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserListBean

private class FansPageCallback(private val viewModel: UserViewModel) : (UserListBean) -> Unit {
    
    override fun invoke(bean: UserListBean) {
        viewModel.fanssData.value = bean
    }
}
