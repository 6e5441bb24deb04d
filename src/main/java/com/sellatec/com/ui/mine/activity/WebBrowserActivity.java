/*
 * Opens a web page in a WebView, taking the URL and the title from the intent extras
 * "key_browser_url" and "key_browser_title". JavaScript and DOM storage are enabled. The last
 * chrome client set answers page file pickers by sending an image GET_CONTENT request, and
 * onActivityResult passes the picked result back through fileCallback. A JavaScript alert from the
 * page closes the screen.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;

/**
 * 打开H5的Activity
 */
public class WebBrowserActivity extends ActivityBaseBusiness {

    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    @OnClick({R.id.fl_title_left})
    public void onClick() {
        finish();
    }

    /**
     * Pending callback from the page's file chooser. It is set in onShowFileChooser and cleared
     * once a result is delivered, so each request is answered at most once.
     */
    private ValueCallback<Uri[]> fileCallback;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webbrowser;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the annotated fields before they are read below.
        ButterKnife.bind(this);
        View include_title = findViewById(R.id.include_title);
        String stringExtra = getIntent().getStringExtra("key_browser_url");
        String title = getIntent().getStringExtra("key_browser_title");
        tvTitleCenter.setText(title);
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }
        //动态背景
        if (getString(R.string.my_background).equals(title)) {
            include_title.setVisibility(View.GONE);
        }
        WebSettings webSettings;
        // A plain WebViewClient keeps link navigation inside this view.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);

        // A WebView holds one chrome client, so each setWebChromeClient call replaces the one
        // before. The client set at the end of this method is the one in effect when setup
        // returns.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                Log.e("Webview", "onShowFileChooser");
                fileCallback = valueCallback;
                WebBrowserActivity.this.openFileChooser();
                // Returning true tells the WebView that the app will answer valueCallback itself.
                return true;
            }

        });

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.loadUrl(stringExtra);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                fileCallback = valueCallback;
                WebBrowserActivity.this.openFileChooser();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Any alert() from the page closes this activity instead of showing a dialog, and
                // returning true marks the alert as handled.
                finish();
                return true;
            }
        });

    }

    /**
     * Only image types are offered. Request code 16 is what onActivityResult matches to route the
     * result back.
     */
    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT, null);
        i.setType("image/*");
        startActivityForResult(i, 16);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to super. A null callback means no page request is waiting.
        if (requestCode == 16 && fileCallback != null) {
            // parseResult turns the result code and intent into the Uri array the page expects,
            // giving null on cancel, so the page's request is completed even when nothing was
            // picked.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    public class AndroidtoJs {
        WebBrowserActivity activity;

        /**
         * Ignores the text and finishes the held activity.
         */
        @JavascriptInterface
        public void showToast(String str) {
            activity.finish();
        }

    }

}
