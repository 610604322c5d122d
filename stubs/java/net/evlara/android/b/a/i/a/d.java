// Stand-in for the evlara SDK's progress ticker: raises the shown percentage on the main thread, up to 99.
package net.evlara.android.b.a.i.a;

import java.util.TimerTask;

import net.evlara.android.b.b.j.n;

class d extends TimerTask {
    private final b_2 container;
    private int percent;

    d(b_2 container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (percent >= 99) {
            return;
        }
        final int shown = ++percent;
        n.a().a(new Runnable() {
            @Override
            public void run() {
                container.j.a(net.evlara.android.b.a.h.a.x() + " " + shown + "%");
            }
        });
    }
}
