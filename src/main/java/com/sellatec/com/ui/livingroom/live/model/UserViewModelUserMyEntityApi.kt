/*
 * Calls userApi.getMyUserInfo and returns its ApiResult of UserBean unchanged, suspending until
 * the call completes.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.api.ApiResult
import com.sellatec.com.ui.livingroom.live.bean.UserBean

internal suspend fun UserViewModel.userMyEntityApi(): ApiResult<UserBean> = userApi.getMyUserInfo()
