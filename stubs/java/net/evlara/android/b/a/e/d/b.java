// Stand-in for the evlara SDK's first-load listener: told the page title.
package net.evlara.android.b.a.e.d;

public interface b {
    void a(String title);
}
