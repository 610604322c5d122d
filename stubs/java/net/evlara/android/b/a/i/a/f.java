// Stand-in for the evlara SDK's queued load: url, post bytes and mode (1 load, 2 post, 3 reload).
package net.evlara.android.b.a.i.a;

class f {
    String a;
    byte[] b;
    int c;

    f(b_2 container) {
    }
}
