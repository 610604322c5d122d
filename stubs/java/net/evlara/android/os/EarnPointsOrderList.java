// Stand-in for the evlara SDK's list of earned-points orders.
package net.evlara.android.os;

import java.util.ArrayList;
import java.util.List;

public class EarnPointsOrderList {
    private final List<EarnPointsOrderInfo> orders = new ArrayList<EarnPointsOrderInfo>();

    EarnPointsOrderList(EarnPointsOrderInfo info) {
        orders.add(info);
    }

    public int size() {
        return orders.size();
    }

    public EarnPointsOrderInfo get(int index) {
        return orders.get(index);
    }
}
