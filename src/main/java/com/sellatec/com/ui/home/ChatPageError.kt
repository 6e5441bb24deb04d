/*
 * Posts true to isSuccessLiveData for any exception, including a null one.
 */
package com.sellatec.com.ui.home

internal class ChatPageError : Function1<Exception?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Exception?) {
        viewModel.isSuccessLiveData.setValue(true)
    }
}
