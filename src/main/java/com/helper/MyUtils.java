/*
 * Sends one Google Analytics event with the given category and action through the app's lazily
 * created default tracker; app must be a MyApplication, or the cast throws.
 */
package com.helper;

import android.app.Application;

import com.google.android.gms.analytics.HitBuilders;
import com.pelnenor.MyApplication;

public class MyUtils {

    public static void sendEventToGoogleAnalytics(Application app, String category, String action) {
        ((MyApplication) app).getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }
}
