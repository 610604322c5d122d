// Stand-in for the Woobi SDK: init succeeds at once; showWoobiBoard() opens the stand-in offer screen.
package com.woobi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.woobi.view.OfferActivity;

public class Woobi {
    private static String appId;
    private static WoobiEventListener listener;

    public static void init(Context context, String app, WoobiEventListener eventListener) {
        appId = app;
        listener = eventListener;
        listener.onInitialized();
    }

    public static void showWoobiBoard(Activity activity, String app, String clientId) {
        activity.startActivity(new Intent(activity, OfferActivity.class).putExtra("appId", app).putExtra("clientId", clientId));
        if (listener != null) {
            listener.onShowWoobiBoard();
        }
    }
}
