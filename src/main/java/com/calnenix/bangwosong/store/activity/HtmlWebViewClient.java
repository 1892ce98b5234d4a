/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded into the same view, and
 * returning true stops the system from handing it to another app.
 */
package com.calnenix.bangwosong.store.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlWebViewClient extends WebViewClient {
    final HtmlActivity htmlActivity;

    HtmlWebViewClient(HtmlActivity htmlActivity) {
        this.htmlActivity = htmlActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        webView.loadUrl(url);
        return true;
    }
}
