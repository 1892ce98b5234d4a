/*
 * Shows a web page in a WebView under a header title. The title and address come from the extras
 * EXTRA_KEY_HTML_TITLE and EXTRA_KEY_HTML_URL, with fixed fallbacks when either extra is missing.
 * onCreate runs initViews, bindViews and setupWebView in that order. The back key steps through
 * the page history before it closes the screen.
 */
package com.calnenix.bangwosong.store.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;

public class HtmlActivity extends PushBaseActivity {
    protected String title;
    protected String url;
    protected WebView webView;

    /**
     * headerView is inherited and is used here only after setContentView has run in onCreate.
     * Either extra can be null, and both have a fixed replacement.
     */
    protected void initViews() {
        title = getIntent().getStringExtra("EXTRA_KEY_HTML_TITLE");
        url = getIntent().getStringExtra("EXTRA_KEY_HTML_URL");

        if (title != null) {
            headerView.setTitle(title);
        } else {
            headerView.setTitle("帮我送H5页面");
        }

        if (url == null) {
            url = "http://baidu.com";
        }
    }

    protected void bindViews() {
        webView = (WebView) findViewById(R.id.wvWebView);
    }

    /**
     * Starts loading url, then installs HtmlWebViewClient so that links followed later stay inside
     * this WebView. It also enables JavaScript for the page.
     */
    protected void setupWebView() {
        webView.loadUrl(url);
        webView.setWebViewClient(new HtmlWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_html);

        initViews();

        bindViews();

        setupWebView();
    }

    /**
     * With history, back goes to the previous page and consumes the key. Without history, the
     * activity finishes and the event still reaches super.onKeyDown. Every other key goes straight
     * to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
