/*
 * Opens the page named by the "url" extra in an in-app WebView with JavaScript on, under the
 * "title" extra.
 */
package com.lanvalor.wuche_shipper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * Shows the page at the extra "url" under the extra "title".
 */
public class WebActivity extends WCBaseActivity {

    private WebView mWebView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getStringText(getIntent().getStringExtra("title")));
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getStringText(getIntent().getStringExtra("url")));
    }

}
