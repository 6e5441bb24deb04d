/*
 * Function object that assigns each UserListBean it receives to viewModel.blackListData.value,
 * replacing the earlier value.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserListBean

private class BlockPageCallback(private val viewModel: UserViewModel) : (UserListBean) -> Unit {
    
    override fun invoke(bean: UserListBean) {
        viewModel.blackListData.value = bean
    }
}
