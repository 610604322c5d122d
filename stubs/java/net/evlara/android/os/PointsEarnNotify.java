// Stand-in for the evlara SDK's points listener.
package net.evlara.android.os;

import android.content.Context;

public interface PointsEarnNotify {
    void onPointEarn(Context context, EarnPointsOrderList list);
}
