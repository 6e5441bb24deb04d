/*
 * Function object that assigns each UserListBean it receives to viewModel.attationsData.value,
 * replacing the earlier value.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserListBean

private class FollowPageCallback(private val viewModel: UserViewModel) : (UserListBean) -> Unit {
    
    override fun invoke(bean: UserListBean) {
        viewModel.attationsData.value = bean
    }
}
