/*
 * After receipt is confirmed, resets pageIndex to 1 and reloads messages, ignoring the response
 * body.
 */
package com.sellatec.com.ui.home

/** 用户确认收货返回 */
internal class SellerOrderUserConfirmReceiveDone : Function1<Any?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Any?) {
        viewModel.pageIndex = 1
        viewModel.loadMessagePage(viewModel.pageIndex)
    }
}
