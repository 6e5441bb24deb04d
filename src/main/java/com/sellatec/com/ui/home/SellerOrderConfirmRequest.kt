/*
 * Wraps orderId in a one-entry map under key "id" before calling homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.sellerOrderConfirmRequest(orderId: String) =
    homeApi.sellerOrderConfirmService(mapOf("id" to orderId))
