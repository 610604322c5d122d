// Stand-in for Appnext's interstitial: keeps the placement; showAd() opens the stand-in ad screen.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.content.Intent;

public class Interstitial {
    private final Context context;
    private final String placementId;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Empty here; Appnext fetches an ad.
     */
    public void loadAd() {
    }

    public void showAd() {
        context.startActivity(new Intent(context, InterstitialActivity.class).putExtra("placementId", placementId));
    }
}
