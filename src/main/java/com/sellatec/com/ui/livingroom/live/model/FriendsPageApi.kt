/*
 * Suspends on model.getUserApi().getFriendsPage, passing page and pageSize through unchanged, and
 * returns its ApiResult as is.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserListBean
import com.sellatec.com.ui.livingroom.live.api.ApiResult

suspend fun friendsPageApi(model: UserViewModel, page: Int, pageSize: Int): ApiResult<UserListBean>  = model.getUserApi().getFriendsPage(page, pageSize)
