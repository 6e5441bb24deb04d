/*
 * Even when confirmation fails, this resets pageIndex to 1 and reloads the message list. viewModel
 * must be assigned first.
 */
package com.sellatec.com.ui.home

/** 失败也刷新消息列表 */
internal class SellerOrderConfirmError : Function1<Exception?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Exception?) {
        viewModel.pageIndex = 1
        viewModel.loadMessagePage(viewModel.pageIndex)
    }
}
