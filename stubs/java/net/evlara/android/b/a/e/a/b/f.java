// Stand-in for the evlara SDK's web container interface: clear history and run a job on the main thread.
package net.evlara.android.b.a.e.a.b;

import net.evlara.android.b.a.e.a_2;

public interface f {
    a_2 a();

    boolean a(Runnable job);
}
