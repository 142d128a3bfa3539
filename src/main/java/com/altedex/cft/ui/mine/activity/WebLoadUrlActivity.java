package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

/**
 * Opens the page given by the String extras "url" and "title", on WebActivity's layout and
 * binding.
 */
public class WebLoadUrlActivity extends WebActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getIntent().getStringExtra("title"));
        web.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of the browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
