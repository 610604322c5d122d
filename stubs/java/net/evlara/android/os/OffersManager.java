// Stand-in for the evlara SDK's OffersManager: the first call starts the session (opens the ready gate); showOffersWall opens the wall screen.
package net.evlara.android.os;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.evlara.android.b.b.j.n;

public class OffersManager {
    public static String WALL_URL = "http://wall.evlara.example/offers";
    private static OffersManager instance;
    private Context context;

    public static synchronized OffersManager getInstance(Context context) {
        if (instance == null) {
            instance = new OffersManager();
            net.evlara.android.b.a.e.g.e.context = context.getApplicationContext();
            n.a().a(new Runnable() {
                @Override
                public void run() {
                    net.evlara.android.b.a.i.a.b.h.a().c();
                }
            });
        }
        instance.context = context;
        return instance;
    }

    public void showOffersWall() {
        Intent intent = new Intent(context, OffersWallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
