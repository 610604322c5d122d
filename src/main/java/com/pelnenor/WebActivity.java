/*
 * Shows a JavaScript-enabled WebView as the whole screen, titled from the "title" extra, with
 * links kept inside the view.
 */
package com.pelnenor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The starting intent must carry a data URI; without one getData() is null and this
        // throws.
        webView.loadUrl(getIntent().getData().toString());
    }
}
