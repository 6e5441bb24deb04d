/*
 * Suspends on model.getUserApi().getFansPage, passing page and pageSize unchanged, and returns its
 * ApiResult as is.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserListBean
import com.sellatec.com.ui.livingroom.live.api.ApiResult

suspend fun fansPageApi(model: UserViewModel, page: Int, pageSize: Int): ApiResult<UserListBean> =  model.getUserApi().getFansPage(page, pageSize)
