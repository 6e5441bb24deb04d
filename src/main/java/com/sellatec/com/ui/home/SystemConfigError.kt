/*
 * Posts true to isSuccessLiveData on any exception, including a null one.
 */
package com.sellatec.com.ui.home

internal class SystemConfigError : Function1<Exception?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Exception?) {
        viewModel.isSuccessLiveData.setValue(true)
    }
}
