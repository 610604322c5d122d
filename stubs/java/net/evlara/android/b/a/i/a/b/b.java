// Stand-in for the evlara SDK's event reporter: retry and settings reports are no-ops here.
package net.evlara.android.b.a.i.a.b;

public class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public void b() {
    }

    public void c() {
    }
}
