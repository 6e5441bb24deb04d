// Stand-in for the AgentWeb library: hosts a WebView in the given parent, loads the URL and carries the JS interfaces.
package com.just.agentweb;

import android.webkit.WebView;

import org.json.JSONObject;

public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    /** Calls the page's function with the given string arguments. */
    public void quickCallJs(String method, String... params) {
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(JSONObject.quote(params[i]));
        }
        script.append(')');
        webView.evaluateJavascript(script.toString(), null);
    }
}
