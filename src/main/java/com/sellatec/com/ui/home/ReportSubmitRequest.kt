/*
 * Suspends while sending the report parameter map unchanged to homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.reportSubmitRequest(params: Map<String, Any?>) =
    homeApi.reportSubmitService(params)
