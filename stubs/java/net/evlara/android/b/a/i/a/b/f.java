// Stand-in for the evlara SDK's page listener: start, finish and error of a page.
package net.evlara.android.b.a.i.a.b;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface f {
    void a(WebView view, String url, Bitmap favicon);

    void a(WebView view, String url);

    void a(WebView view, int errorCode, String description, String failingUrl);
}
