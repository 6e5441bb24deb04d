/*
 * Function object that assigns each UserListBean it receives to viewModel.friendsData.value,
 * replacing the earlier value.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserListBean

private class FriendsPageCallback(private val viewModel: UserViewModel) : (UserListBean) -> Unit {
    
    override fun invoke(bean: UserListBean) {
        viewModel.friendsData.value = bean
    }
}
