// Stand-in for the evlara SDK's web container configuration: flags, listeners, URLs and parameters.
package net.evlara.android.b.a.i.a.a;

import net.evlara.android.b.a.e.a.b.f;
import net.evlara.android.b.a.e.a.b.h;
import net.evlara.android.b.a.i.a.b.e;
import net.evlara.android.b.a.i.a.b.g;

public class c {
    private int flags;
    private f container;
    private e client;
    private g chrome;
    private String preLoadUrl;
    private String prefix;
    private h params;

    public void a(int banFlags) {
        flags = banFlags;
    }

    public void a(f l) {
        container = l;
    }

    public void a(e l) {
        client = l;
    }

    public void a(g l) {
        chrome = l;
    }

    public void a(String url) {
        preLoadUrl = url;
    }

    public void b(String p) {
        prefix = p;
    }

    public void a(h p) {
        params = p;
    }

    public e e() {
        return client;
    }

    public g g() {
        return chrome;
    }
}
