/*
 * Shows the page at the url given to newInstance in a web view inside the dialog.
 * createContentView inflates the layout. onViewCreated turns on JavaScript and DOM storage and
 * loads the url from the arguments. onDestroyView destroys the web view before the base teardown.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.sellatec.com.databinding.DialogWebFragmentBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog

/**
 * Bottom dialog showing one web page of the room (such as its ranking) in a web view.
 */
class WebFragmentDialog : GeneralFragmentInterfaceDialog() {
    private lateinit var binding: DialogWebFragmentBinding

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogWebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layWebview.settings.javaScriptEnabled = true
        binding.layWebview.settings.domStorageEnabled = true
        // Links open inside the dialog rather than in a browser.
        binding.layWebview.webViewClient = WebViewClient()
        // Without a url argument nothing loads and the web view stays blank.
        arguments?.getString("url")?.let { binding.layWebview.loadUrl(it) }
    }

    override fun onDestroyView() {
        // destroy releases the web view's internal state when the dialog's view goes away. The web
        // view must not be used after this; a new one comes with the next createContentView.
        binding.layWebview.destroy()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(url: String): WebFragmentDialog {
            val args = Bundle()
            args.putString("url", url)
            val fragment = WebFragmentDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
