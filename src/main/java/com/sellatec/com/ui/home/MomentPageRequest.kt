/*
 * Suspends while asking homeApi for one moment page with the given page and size.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.momentPageRequest(page: Int, size: Int) =
    homeApi.momentPageService(page, size)
