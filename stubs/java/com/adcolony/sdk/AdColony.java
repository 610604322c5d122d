// Stand-in for the AdColony SDK: keeps the ids and the reward listener; every request is filled at once.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    static AdColonyRewardListener rewardListener;
    private static String appId;
    private static String[] zoneIds;

    public static void configure(Activity activity, String app, String... zones) {
        appId = app;
        zoneIds = zones;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // Calls back at once; AdColony answers asynchronously.
        listener.onRequestFilled(new AdColonyInterstitial());
    }
}
