/*
 * Suspends while fetching the topic list from the shared homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.topicListRequest() = homeApi.topicListService()
