// Stand-in for the evlara SDK's ready gate: c() turns it ready and calls o() on what is registered.
package net.evlara.android.b.a.i.a.b;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static final h instance = new h();
    private final List<d> waiting = new ArrayList<d>();
    private boolean ready;

    public static h a() {
        return instance;
    }

    public void a(d l) {
        if (!ready) {
            waiting.add(l);
        }
    }

    public boolean d() {
        return ready;
    }

    public void c() {
        ready = true;
        for (d l : new ArrayList<d>(waiting)) {
            l.o();
        }
        waiting.clear();
    }
}
