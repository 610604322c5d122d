// Stand-in for the evlara SDK's earned-points order.
package net.evlara.android.os;

public class EarnPointsOrderInfo {
    private final int points;

    EarnPointsOrderInfo(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
