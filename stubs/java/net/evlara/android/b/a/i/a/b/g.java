// Stand-in for the evlara SDK's WebChromeClient listener: progress and title.
package net.evlara.android.b.a.i.a.b;

import android.webkit.WebView;

public interface g {
    void a(WebView view, int progress);

    void b(WebView view, String title);
}
