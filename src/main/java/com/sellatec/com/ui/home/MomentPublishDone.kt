/*
 * Posts true to finishLiveData once publishing completes, ignoring the response.
 */
package com.sellatec.com.ui.home

internal class MomentPublishDone : Function1<Any?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Any?) { viewModel.finishLiveData.value = true }
}
