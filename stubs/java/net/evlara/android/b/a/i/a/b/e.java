// Stand-in for the evlara SDK's WebViewClient listener: page events plus URL override.
package net.evlara.android.b.a.i.a.b;

import android.webkit.WebView;

public interface e extends f {
    boolean c(WebView view, String url);
}
