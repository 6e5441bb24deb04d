/*
 * Suspends while asking homeApi for one chat page with the given page and size.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.chatPageRequest(page: Int, size: Int) =
    homeApi.chatPageService(page, size)
