/*
 * Suspends while sending the moment parameter map unchanged to homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.momentPublishRequest(params: Map<String, Any?>) =
    homeApi.momentPublishService(params)
