/*
 * Suspends while forwarding userId, page and size to homeApi's user moment page service.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.momentPageMyRequest(userId: Long, page: Int, size: Int) =
    homeApi.momentPageUserService(userId, page, size)
