/*
 * Fetches one page of MessagePushInfo through userApi, passing the page index as given and the
 * view model's pageSize.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.api.ApiResult
import com.sellatec.com.ui.mine.bean.MessagePushInfo

internal suspend fun UserViewModel.messagePageService(pageIndex: Int): ApiResult<MessagePushInfo> = userApi.messagePageService(pageIndex, pageSize)
