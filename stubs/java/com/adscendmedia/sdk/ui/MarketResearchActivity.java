// Stand-in for Adscend Media's market research (surveys) screen.
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.content.Intent;

public class MarketResearchActivity extends SdkActivity {
    public static Intent getIntentForMarketResearch(Context context, String publisherId, String profileId, String subId) {
        return intent(context, MarketResearchActivity.class, publisherId, "profileId", profileId, subId);
    }
}
