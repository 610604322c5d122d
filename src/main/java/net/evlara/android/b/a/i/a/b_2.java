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
    private RelativeLayout h_3;
    private Context n_2;
    k j;
    private Timer l;
    boolean c = false;
    private g f;
    private i i;
    private j k_2;
    f p;
    boolean b_3 = false;
    boolean a_4 = false;
    private net.evlara.android.b.a.j.b.l m;
    private int q;
    private b e_3;
    private boolean o = false;
    String d;
    private net.evlara.android.b.a.i.a.b.f g;

    public b_2(Context context, net.evlara.android.b.a.e.a.b.h params, int banFlags, b firstLoadComplete, String preLoadUrl, String prefix, int type, net.evlara.android.b.a.e.a.a.b webContainerDelegate, net.evlara.android.b.a.j.b.l listener) {
        this.n_2 = context;
        this.e_3 = firstLoadComplete;
        this.q = banFlags;
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.h_3 = rl;

        net.evlara.android.b.a.i.a.a.c conf = new net.evlara.android.b.a.i.a.a.c();
        conf.a(banFlags);
        conf.a((net.evlara.android.b.a.e.a.b.f) this);
        conf.a((net.evlara.android.b.a.i.a.b.e) this);
        conf.a((net.evlara.android.b.a.i.a.b.g) this);
        conf.a(preLoadUrl);
        conf.b(prefix);
        conf.a(params);

        RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if ((banFlags & 0x40) != 0) {
            o = true;
            net.evlara.android.b.a.i.a.b.h.a().a(this);
        } else {
            o = false;
        }
        if ((banFlags & 0x20) != 0) {
            i = new i(this.n_2, conf, webContainerDelegate);
            if (listener != null) {
                m = listener;
                i.setOnRefreshListener(m);
            }
            f = (g) i.getRefreshableView();
            rl.addView(i, webLayoutParams);
            i.setVisibility(View.GONE);
        } else {
            f = new g(this.n_2, conf, webContainerDelegate);
            CookieManager.getInstance().setAcceptCookie(true);
            rl.addView(f.getCurrentView(), webLayoutParams);
        }

        j = new k(this.n_2);
        j.a(a.x() + " " + 0 + "%");
        RelativeLayout.LayoutParams pglp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pglp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(j, pglp);
        j.bringToFront();

        k_2 = new j(context);
        RelativeLayout.LayoutParams errorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.addView(k_2, errorLayoutParams);
        k_2.b().setOnClickListener(this);
        k_2.a().setOnClickListener(this);
        k_2.bringToFront();
        k_2.setVisibility(View.GONE);
    }

    private void p() {
        if (j != null && !c) {
            j.setVisibility(View.VISIBLE);
            if (this.l != null) {
                this.l.cancel();
                this.l.purge();
                this.l = null;
            }

            if (this.l == null) {
                this.l = new Timer();
            }

            this.c = true;
            this.l.schedule(new d(this), 0, 30);
        }
    }

    private void q() {
        if (this.j != null) {
            if (this.l != null) {
                this.l.cancel();
                this.l.purge();
                this.l = null;
            }
            this.j.setVisibility(View.GONE);
            c = false;
        }
    }

    @Override
    public net.evlara.android.b.a.e.a_2 a() {
        try {
            if (f != null) {
                f.clearHistory();
                return net.evlara.android.b.a.e.a_2.Success;
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
        this.f.a(requestCode, resultCode, data);
    }

    @Override
    public void a(WebView view, int progress) {
    }

    @Override
    public void a(WebView view, int errorCode, String description, String failingUrl) {
        if (o && i != null) {
            i.f();
        }

        try {

            q();
            this.b_3 = false;
            a_4 = true;

        } catch (Throwable th) {
        }
        try {
            k_2.a(a.w());
            f.getCurrentView().setVisibility(View.GONE);
            k_2.setVisibility(View.VISIBLE);
        } catch (Throwable th) {
        }

        try {
            if (g != null) {
                g.a(view, errorCode, description, failingUrl);
            }

        } catch (Throwable th) {
        }
    }

    @Override
    public void a(WebView view, String url) {
        if (o && i != null) {
            i.f();
        }

        try {

            q();
            this.b_3 = false;

        } catch (Throwable th) {
        }

        try {
            if (g != null) {
                g.a(view, url);
            }

        } catch (Throwable th) {
        }

    }

    @Override
    public void a(WebView view, String url, Bitmap favicon) {

        try {
            if (!o) {
                p();
            }

            this.b_3 = true;

        } catch (Throwable th) {
        }

        try {
            if (g != null) {
                g.a(view, url, favicon);
            }

        } catch (Throwable th) {
        }

    }

    public boolean b() {
        try {
            if (f != null) {
                return this.f.a();
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public boolean e() {
        return this.f.a();
    }

    public boolean f() {
        return this.f.b();
    }

    public boolean g() {
        return this.f.canGoBack();
    }

    public boolean h() {
        return this.f.canGoForward();
    }

    public void i() {
        this.f.clearHistory();
    }

    public void a(String url) {
        if (!o || net.evlara.android.b.a.i.a.b.h.a().d()) {
            try {
                if (i != null) {
                    i.setVisibility(View.VISIBLE);
                }
                if (url != null && f != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.d = url;
                    f.loadUrl(this.d);
                }
            } catch (Throwable th) {
            }
        } else {
            p();

            if (p == null) {
                p = new f(this);
            }

            p.c = 1;
            p.a = url;
        }
    }

    public void a(String url, byte[] bArr) {
        if (!o || net.evlara.android.b.a.i.a.b.h.a().d()) {
            try {
                if (i != null) {
                    i.setVisibility(View.VISIBLE);
                }
                if (url != null && f != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.d = url;

                    f.postUrl(this.d, bArr);
                }
            } catch (Throwable th) {

            }
        } else {
            p();

            if (p == null) {
                p = new f(this);
            }

            p.a = url;
            p.c = 2;
            p.b = bArr;
        }
    }


    public void c() {
        if (!o || net.evlara.android.b.a.i.a.b.h.a().d()) {
            try {
                if (i != null) {
                    i.setVisibility(View.VISIBLE);
                }
                if (f != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    f.reload();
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
        f.c();
    }

    public void k() {
        f.d();
    }

    public void l() {
        f.e();
    }

    public void a(net.evlara.android.b.a.i.a.b.f listener) {
        g = listener;
    }

    public View m() {
        return this.h_3;
    }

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
        if (this.e_3 != null) {
            this.e_3.a(title);
        }
    }

    @Override
    public void n() {
        if (o) {
        }
    }

    @Override
    public void o() {
        if (o && p != null) {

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
        return i;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == k_2.b()) {
                if ((q & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().b();
                }

                this.f.reload();
                k_2.setVisibility(View.GONE);
                f.getCurrentView().setVisibility(View.VISIBLE);

            } else if (v == k_2.a()) {
                if ((q & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().c();
                }

                net.evlara.android.b.b.j.k.a(this.n_2);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public boolean c(WebView view, String url) {
        return false;
    }
}
