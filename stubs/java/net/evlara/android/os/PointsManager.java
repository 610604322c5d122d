// Stand-in for the evlara SDK's PointsManager: keeps the point listeners; points come only through notifyPointsEarned.
package net.evlara.android.os;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {
    private static PointsManager instance;
    private final Context context;
    private final List<PointsEarnNotify> listeners = new ArrayList<PointsEarnNotify>();

    private PointsManager(Context context) {
        this.context = context;
    }

    public static synchronized PointsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PointsManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerPointsEarnNotify(PointsEarnNotify l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void unRegisterPointsEarnNotify(PointsEarnNotify l) {
        listeners.remove(l);
    }

    // Stand-in only: points the evlara server would report.
    public void notifyPointsEarned(int points) {
        EarnPointsOrderList list = new EarnPointsOrderList(new EarnPointsOrderInfo(points));
        for (PointsEarnNotify l : new ArrayList<PointsEarnNotify>(listeners)) {
            l.onPointEarn(context, list);
        }
    }
}
