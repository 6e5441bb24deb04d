/*
 * Suspends while fetching the system config value stored under key from homeApi.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.systemConfigRequest(key: String) =
    homeApi.systemConfigService(key)
