// Stand-in for AdColony's interstitial: show() plays the video at once and rewards the viewer.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    public void show() {
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
    }
}
