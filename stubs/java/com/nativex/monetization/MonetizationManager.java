// Stand-in for NativeX's MonetizationManager: sessions and ads succeed at once; rewards come only through redeemRewards.
package com.nativex.monetization;

import android.app.Activity;

import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

public class MonetizationManager {
    private static RewardListener rewardListener;

    public static void createSession(Activity activity, String appId, SessionListener listener) {
        listener.createSessionCompleted(true, true, null);
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        listener.onEvent(AdEvent.FETCHED, new AdInfo(), "");
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        listener.onEvent(AdEvent.DISPLAYED, new AdInfo(), "");
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    /** Stand-in only: hands rewards that NativeX's server would report to the reward listener. */
    public static void redeemRewards(RedeemRewardData data) {
        if (rewardListener != null) {
            rewardListener.onRedeem(data);
        }
    }
}
