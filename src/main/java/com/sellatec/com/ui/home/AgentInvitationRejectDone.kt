/*
 * Reloads the message list from page 1, ignoring the result; viewModel must be set before this
 * runs.
 */
package com.sellatec.com.ui.home

/** 拒绝邀约 */
internal class AgentInvitationRejectDone : Function1<Any?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Any?) {
        viewModel.run { pageIndex = 1; loadMessagePage(pageIndex) }
    }
}
