/*
 * Suspends while forwarding applyId to the shared homeApi and returns its result.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.agentRejectApplyRequest(applyId: String) =
    homeApi.agentRejectApplyService(applyId)
