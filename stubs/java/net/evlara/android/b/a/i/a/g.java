// Stand-in for the evlara SDK's WebView: reports page and chrome events to the listeners in its configuration.
package net.evlara.android.b.a.i.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class g extends WebView {
    private ValueCallback<Uri[]> chooser;

    public g(Context context, final net.evlara.android.b.a.i.a.a.c conf, net.evlara.android.b.a.e.a.a.b delegate) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                conf.e().a(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                conf.e().a(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                conf.e().a(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return conf.e().c(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                conf.g().a(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                conf.g().b(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                try {
                    ((Activity) getContext()).startActivityForResult(params.createIntent(), 1);
                    chooser = callback;
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    public View getCurrentView() {
        return this;
    }

    public boolean a() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public boolean b() {
        if (canGoForward()) {
            goForward();
            return true;
        }
        return false;
    }

    public void c() {
        onResume();
    }

    public void d() {
        onPause();
    }

    public void e() {
        destroy();
    }

    public void a(int requestCode, int resultCode, Intent data) {
        if (chooser != null && requestCode == 1) {
            chooser.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            chooser = null;
        }
    }
}
