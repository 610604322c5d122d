// Stand-in for the SuperRewards SDK: showOffers() opens the stand-in offer screen with the given ids.
package com.playerize.superrewards;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

public class SuperRewards {
    private final Resources resources;
    private final String packageName;

    public SuperRewards(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    public void showOffers(Activity activity, String appHash, String userId) {
        activity.startActivity(new Intent(activity, SuperRewardsActivity.class).putExtra("appHash", appHash).putExtra("userId", userId));
    }
}
