// Stand-in for AppLovin's interstitial dialog: ready once created; show() plays the ad at once.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener listener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.listener = listener;
    }

    /**
     * AppLovin reports false until an ad loads.
     */
    public boolean isAdReadyToDisplay() {
        return true;
    }

    public void show() {
        AppLovinAd ad = new AppLovinAd();
        if (listener != null) {
            listener.adDisplayed(ad);
            listener.adHidden(ad);
        }
    }
}
