/*
 * Keeps link navigation inside the browser screen: each URL the page tries to open is loaded into
 * the activity's web view, and returning true stops the system from handling it.
 */
package com.calculator.hidevideo.hidephoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserActivity activity;

    public BrowserWebViewClient(BrowserActivity browserActivity) {
        super();
        this.activity = browserActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        System.out.println("hello");
        ((WebView) this.activity.binding.webView).loadUrl(str);
        return true;
    }
}
