/*
 * Suspends while fetching message info from the shared homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.messageInfoRequest() = homeApi.messageInfoService()
