// Stand-in for Adscend Media's rewarded video screen: the video plays at once and the screen finishes with RESULT_OK.
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RewardedVideoActivity extends SdkActivity {
    public static Intent getIntentForRewardedVideo(Context context, String publisherId, String profileId, String subId) {
        return intent(context, RewardedVideoActivity.class, publisherId, "profileId", profileId, subId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
