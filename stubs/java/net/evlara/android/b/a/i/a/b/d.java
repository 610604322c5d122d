// Stand-in for the evlara SDK's ready-gate listener.
package net.evlara.android.b.a.i.a.b;

public interface d {
    void n();

    void o();
}
