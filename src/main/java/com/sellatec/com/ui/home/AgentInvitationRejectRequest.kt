/*
 * Suspends while forwarding invitationId to the shared homeApi and returns its result.
 */
package com.sellatec.com.ui.home

suspend fun HomeViewModel.agentInvitationRejectRequest(invitationId: String) =
    homeApi.agentInvitationRejectService(invitationId)
