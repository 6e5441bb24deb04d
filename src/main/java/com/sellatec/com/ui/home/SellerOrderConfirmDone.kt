package com.sellatec.com.ui.home

/** 确认订单后先回调再刷新 */
internal class SellerOrderConfirmDone : Function1<Any?, Unit> {
    lateinit var a: (String) -> Unit
    lateinit var b: String
    lateinit var c: HomeViewModel
    override fun invoke(p1: Any?) {
        // a is invoked with b first, and then paging resets and the list reloads.
        a.invoke(b)
        c.pageIndex = 1
        c.loadMessagePage(c.pageIndex)
    }
}
