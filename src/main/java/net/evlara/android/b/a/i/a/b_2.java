/*
 * Builds a container view: a RelativeLayout holding the webView view, placed inside refreshLayout
 * when flag bit 0x20 is set, plus a centered progress view j and a hidden errorPage. It also
 * relays webView's page events. With bit 0x40 set, loads wait until
 * net.evlara.android.b.a.i.a.b.h.a().d() returns true; meanwhile the request is kept in p, and o()
 * later posts its URL through n. Page start shows progress and sets b_3, page finish and error
 * hide it, and an error also swaps webView for errorPage and sets a_4. Each event then goes to
 * pageListener, and exceptions in these handlers are swallowed.
 */
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Timer;

import net.evlara.android.b.a.e.d.b;
import net.evlara.android.b.a.h.a;
import net.evlara.android.b.b.j.n;

public class b_2 implements View.OnClickListener, net.evlara.android.b.a.e.a.b.f, net.evlara.android.b.a.i.a.b.d, net.evlara.android.b.a.i.a.b.e, net.evlara.android.b.a.i.a.b.g {
    private RelativeLayout layout;
    private Context context;
    k j;
    private Timer progressTimer;
    /**
     * True while the progress timer runs; showProgress checks it so that repeated page starts keep
     * a single timer.
     */
    boolean c = false;
    private g webView;
    private i refreshLayout;
    private j errorPage;
    /**
     * Holds a load made while waiting: c is 1 for a URL load, 2 for a POST with body b, and 3 for
     * a reload, and a holds the URL.
     */
    f p;
    /**
     * Set when a page starts, and cleared when it finishes, fails or a new load or reload begins.
     */
    boolean b_3 = false;
    /**
     * Set only on a load error, and cleared when a new load or reload begins.
     */
    boolean a_4 = false;
    private net.evlara.android.b.a.j.b.l refreshListener;
    private int banFlags;
    private b firstLoadComplete;
    /**
     * Fixed in the constructor from bit 0x40; when true, loads made before h.a().d() is true are
     * recorded in p instead of run.
     */
    private boolean waitsForReady = false;
    /**
     * The URL of the most recent immediate load or POST.
     */
    String d;
    private net.evlara.android.b.a.i.a.b.f pageListener;

    public b_2(Context context, net.evlara.android.b.a.e.a.b.h params, int banFlags, b firstLoadComplete, String preLoadUrl, String prefix, int type, net.evlara.android.b.a.e.a.a.b webContainerDelegate, net.evlara.android.b.a.j.b.l listener) {
        this.context = context;
        this.firstLoadComplete = firstLoadComplete;
        this.banFlags = banFlags;
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.layout = rl;

        // The config gets the flags, both URL strings, params and this object as three listener
        // types before any view is created from it.
        net.evlara.android.b.a.i.a.a.c conf = new net.evlara.android.b.a.i.a.a.c();
        conf.a(banFlags);
        conf.a((net.evlara.android.b.a.e.a.b.f) this);
        conf.a((net.evlara.android.b.a.i.a.b.e) this);
        conf.a((net.evlara.android.b.a.i.a.b.g) this);
        conf.a(preLoadUrl);
        conf.b(prefix);
        conf.a(params);

        RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Registers this object with the shared instance from h.a() only when bit 0x40 is set.
        if ((banFlags & 0x40) != 0) {
            waitsForReady = true;
            net.evlara.android.b.a.i.a.b.h.a().a(this);
        } else {
            waitsForReady = false;
        }
        // With bit 0x20, webView comes from refreshLayout and the wrapper stays GONE until the
        // first load call shows it; otherwise the bare view is added and cookies are enabled.
        if ((banFlags & 0x20) != 0) {
            refreshLayout = new i(this.context, conf, webContainerDelegate);
            if (listener != null) {
                refreshListener = listener;
                refreshLayout.setOnRefreshListener(refreshListener);
            }
            webView = (g) refreshLayout.getRefreshableView();
            rl.addView(refreshLayout, webLayoutParams);
            refreshLayout.setVisibility(View.GONE);
        } else {
            webView = new g(this.context, conf, webContainerDelegate);
            CookieManager.getInstance().setAcceptCookie(true);
            rl.addView(webView.getCurrentView(), webLayoutParams);
        }

        j = new k(this.context);
        // The label starts as a.x() followed by a space and 0%.
        j.a(a.x() + " " + 0 + "%");
        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(j, progressLayoutParams);
        // j is added after the web view and brought to front so it draws above the page; errorPage
        // is added next and brought above both.
        j.bringToFront();

        errorPage = new j(context);
        RelativeLayout.LayoutParams errorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.addView(errorPage, errorLayoutParams);
        // Both error-page buttons share onClick, which tells them apart by comparing view
        // references.
        errorPage.b().setOnClickListener(this);
        errorPage.a().setOnClickListener(this);
        errorPage.bringToFront();
        errorPage.setVisibility(View.GONE);
    }

    /**
     * Does nothing while c is set; otherwise it drops any old timer and schedules task d to run at
     * once and then every 30 ms.
     */
    private void showProgress() {
        if (j != null && !c) {
            j.setVisibility(View.VISIBLE);
            if (this.progressTimer != null) {
                this.progressTimer.cancel();
                this.progressTimer.purge();
                this.progressTimer = null;
            }

            if (this.progressTimer == null) {
                this.progressTimer = new Timer();
            }

            this.c = true;
            this.progressTimer.schedule(new d(this), 0, 30);
        }
    }

    /**
     * Cancels and drops the timer, hides j and clears c so that the next showProgress can start a
     * new timer.
     */
    private void hideProgress() {
        if (this.j != null) {
            if (this.progressTimer != null) {
                this.progressTimer.cancel();
                this.progressTimer.purge();
                this.progressTimer = null;
            }
            this.j.setVisibility(View.GONE);
            c = false;
        }
    }

    /**
     * Returns Success after clearing history, and returns null when webView is null or the clear
     * throws.
     */
    @Override
    public net.evlara.android.b.a.e.a_2 a() {
        try {
            if (webView != null) {
                webView.clearHistory();
                return net.evlara.android.b.a.e.a_2.Success;
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
        this.webView.a(requestCode, resultCode, data);
    }

    @Override
    public void a(WebView view, int progress) {
    }

    /**
     * On a load error: in wait mode the wrapper's f() is called, progress is hidden, a_4 is set,
     * the error page shows a.w() in place of the web view, and pageListener is told.
     */
    @Override
    public void a(WebView view, int errorCode, String description, String failingUrl) {
        if (waitsForReady && refreshLayout != null) {
            refreshLayout.f();
        }

        // Each step has its own try, so a failure in one still lets the error page and the
        // listener run.
        try {

            hideProgress();
            this.b_3 = false;
            a_4 = true;

        } catch (Throwable th) {
        }
        try {
            errorPage.a(a.w());
            webView.getCurrentView().setVisibility(View.GONE);
            errorPage.setVisibility(View.VISIBLE);
        } catch (Throwable th) {
        }

        try {
            if (pageListener != null) {
                pageListener.a(view, errorCode, description, failingUrl);
            }

        } catch (Throwable th) {
        }
    }

    @Override
    public void a(WebView view, String url) {
        // On finish, progress is hidden and b_3 cleared before pageListener is told; a_4 keeps any
        // error mark.
        if (waitsForReady && refreshLayout != null) {
            refreshLayout.f();
        }

        try {

            hideProgress();
            this.b_3 = false;

        } catch (Throwable th) {
        }

        try {
            if (pageListener != null) {
                pageListener.a(view, url);
            }

        } catch (Throwable th) {
        }

    }

    @Override
    public void a(WebView view, String url, Bitmap favicon) {

        try {
            // Progress is shown here only outside wait mode; in wait mode a queued URL load has
            // already called showProgress.
            if (!waitsForReady) {
                showProgress();
            }

            this.b_3 = true;

        } catch (Throwable th) {
        }

        try {
            if (pageListener != null) {
                pageListener.a(view, url, favicon);
            }

        } catch (Throwable th) {
        }

    }

    /**
     * Same call as e(), but returns false when webView is null or the call throws, where e() would
     * throw.
     */
    public boolean b() {
        try {
            if (webView != null) {
                return this.webView.a();
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public boolean e() {
        return this.webView.a();
    }

    public boolean f() {
        return this.webView.b();
    }

    public boolean g() {
        return this.webView.canGoBack();
    }

    public boolean h() {
        return this.webView.canGoForward();
    }

    public void i() {
        this.webView.clearHistory();
    }

    public void a(String url) {
        // Loads at once when not waiting or when h.a().d() is true, clearing both state flags;
        // otherwise it shows progress and records the URL in p with kind 1.
        if (!waitsForReady || net.evlara.android.b.a.i.a.b.h.a().d()) {
            try {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (url != null && webView != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.d = url;
                    webView.loadUrl(this.d);
                }
            } catch (Throwable th) {
            }
        } else {
            showProgress();

            if (p == null) {
                p = new f(this);
            }

            p.c = 1;
            p.a = url;
        }
    }

    public void a(String url, byte[] postData) {
        // Same gate as the URL load, and the recorded request is kind 2 with the POST body kept in
        // p.b.
        if (!waitsForReady || net.evlara.android.b.a.i.a.b.h.a().d()) {
            try {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (url != null && webView != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.d = url;

                    webView.postUrl(this.d, postData);
                }
            } catch (Throwable th) {

            }
        } else {
            showProgress();

            if (p == null) {
                p = new f(this);
            }

            p.a = url;
            p.c = 2;
            p.b = postData;
        }
    }


    public void c() {
        // Reload under the same gate; when waiting it records kind 3 without showing progress.
        if (!waitsForReady || net.evlara.android.b.a.i.a.b.h.a().d()) {
            try {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (webView != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    webView.reload();
                }
            } catch (Throwable th) {
            }
        } else {
            if (p == null) {
                p = new f(this);
            }

            p.c = 3;
        }
    }

    public void j() {
        webView.c();
    }

    public void k() {
        webView.d();
    }

    public void l() {
        webView.e();
    }

    public void a(net.evlara.android.b.a.i.a.b.f listener) {
        pageListener = listener;
    }

    public View m() {
        return this.layout;
    }

    /**
     * Returns false for a null job or when submitting throws; otherwise it returns what n's shared
     * instance reports for the job.
     */
    @Override
    public boolean a(Runnable job) {
        if (job != null) {
            try {
                return n.a().a(job);
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void b(WebView view, String title) {
        // Forwards each title to firstLoadComplete when one was given.
        if (this.firstLoadComplete != null) {
            this.firstLoadComplete.a(title);
        }
    }

    @Override
    public void n() {
        if (waitsForReady) {
        }
    }

    @Override
    public void o() {
        // Acts only in wait mode with a recorded request. If e.a returns false for the URL, each
        // occurrence of the text null is replaced by g.e.p()'s value, e.g. x?id=null becomes x?id=
        // plus that value, and the URL is then posted through n with c.
        if (waitsForReady && p != null) {

            String url = p.a;

            if (!net.evlara.android.b.b.b.e.a(p.a)) {
                if (p.a.contains("null")) {
                    url = p.a.replace("null", net.evlara.android.b.a.e.g.e.p());
                }
            }

            n.a().a(new c(this, url));

        }
    }

    public i d() {
        return refreshLayout;
    }

    @Override
    public void onClick(View v) {
        try {
            // Retry reloads the page and swaps the error page back for the web view; the other
            // button calls k.a with the context. With bit 0x40 set, each first calls the shared b
            // instance, b() for retry and c() for the other.
            if (v == errorPage.b()) {
                if ((banFlags & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().b();
                }

                this.webView.reload();
                errorPage.setVisibility(View.GONE);
                webView.getCurrentView().setVisibility(View.VISIBLE);

            } else if (v == errorPage.a()) {
                if ((banFlags & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().c();
                }

                net.evlara.android.b.b.j.k.a(this.context);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public boolean c(WebView view, String url) {
        // Returns false for every URL.
        return false;
    }
}
