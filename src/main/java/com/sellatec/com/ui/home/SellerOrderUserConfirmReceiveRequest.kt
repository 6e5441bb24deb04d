/*
 * Wraps orderId in a one-entry map under key "id" before calling homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.sellerOrderUserConfirmReceiveRequest(orderId: String) =
    homeApi.sellerOrderUserConfirmReceiveService(mapOf("id" to orderId))
