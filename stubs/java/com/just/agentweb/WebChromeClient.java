// Stand-in for the AgentWeb library: hosts a WebView in the given parent, loads the URL and carries the JS interfaces.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
