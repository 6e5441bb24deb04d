package com.sellatec.com.ui.home

/** 确认订单后先回调再刷新 */
internal class SellerOrderConfirmDone : Function1<Any?, Unit> {
    lateinit var successCall: (String) -> Unit
    lateinit var orderId: String
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Any?) {
        // successCall is invoked with orderId first, and then paging resets and the list reloads.
        successCall.invoke(orderId)
        viewModel.pageIndex = 1
        viewModel.loadMessagePage(viewModel.pageIndex)
    }
}
