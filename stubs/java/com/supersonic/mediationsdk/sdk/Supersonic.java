// Stand-in for Supersonic's mediation agent: keeps the offer wall's ids; showOfferwall() opens the stand-in wall screen.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.content.Intent;

public class Supersonic {
    private Activity activity;
    private String appKey;
    private String userId;

    public void initOfferwall(Activity activity, String appKey, String userId) {
        this.activity = activity;
        this.appKey = appKey;
        this.userId = userId;
    }

    public boolean isOfferwallAvailable() {
        return activity != null;
    }

    public void showOfferwall() {
        activity.startActivity(new Intent(activity, OfferwallActivity.class).putExtra("appKey", appKey).putExtra("userId", userId));
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }
}
