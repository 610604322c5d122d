// Stand-in for the evlara SDK's web container configuration: keeps the two listeners its web view reports to; the rest is not used here.
package net.evlara.android.b.a.i.a.a;

import net.evlara.android.b.a.e.a.b.f;
import net.evlara.android.b.a.e.a.b.h;
import net.evlara.android.b.a.i.a.b.e;
import net.evlara.android.b.a.i.a.b.g;

public class c {
    private e client;
    private g chrome;

    public void a(int banFlags) {
    }

    public void a(f l) {
    }

    public void a(e l) {
        client = l;
    }

    public void a(g l) {
        chrome = l;
    }

    public void a(String url) {
    }

    public void b(String p) {
    }

    public void a(h p) {
    }

    public e e() {
        return client;
    }

    public g g() {
        return chrome;
    }
}
