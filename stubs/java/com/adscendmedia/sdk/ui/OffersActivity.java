// Stand-in for Adscend Media's offer wall screen.
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.content.Intent;

public class OffersActivity extends SdkActivity {
    public static Intent getIntentForOfferWall(Context context, String publisherId, String adwallId, String subId) {
        return intent(context, OffersActivity.class, publisherId, "adwallId", adwallId, subId);
    }
}
