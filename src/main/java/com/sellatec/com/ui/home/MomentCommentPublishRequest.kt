/*
 * Suspends while sending the comment parameter map unchanged to homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.momentCommentPublishRequest(params: Map<String, Any?>) =
    homeApi.momentCommentPublishService(params)
