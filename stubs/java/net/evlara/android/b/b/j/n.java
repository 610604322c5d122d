// Stand-in for the evlara SDK's main-thread poster.
package net.evlara.android.b.b.j;

import android.os.Handler;
import android.os.Looper;

public class n {
    private static final n instance = new n();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static n a() {
        return instance;
    }

    public boolean a(Runnable job) {
        return handler.post(job);
    }
}
