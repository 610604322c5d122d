// Stand-in for the evlara SDK's refresh listener.
package net.evlara.android.b.a.j.b;

public interface l {
    void a();
}
