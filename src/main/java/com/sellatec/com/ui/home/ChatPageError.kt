package com.sellatec.com.ui.home

internal class ChatPageError : Function1<Exception?, Unit> {
    lateinit var a: HomeViewModel
    override fun invoke(p1: Exception?) {
        // The exception is ignored, and failure still posts true to isSuccessLiveData.
        a.isSuccessLiveData.setValue(true)
    }
}
