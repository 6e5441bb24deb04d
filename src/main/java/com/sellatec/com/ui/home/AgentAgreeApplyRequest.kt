/*
 * Suspends while forwarding applyId to the shared homeApi and returns its result.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.agentAgreeApplyRequest(applyId: String) =
    homeApi.agentAgreeApplyService(applyId)
