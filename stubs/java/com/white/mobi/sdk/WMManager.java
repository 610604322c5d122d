// Stand-in for the WhiteMobi SDK's WMManager: keeps the key, user and listener, opens WMOfferWall; rewards come only through notifyRewarded.
package com.white.mobi.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class WMManager {
	public static boolean offerOpened;
	private static String key;
	private static String userId;
	private static Activity activity;
	private static IRewardsListener listener;
	private static final Map<Integer, String> callbacks = new HashMap<Integer, String>();

	public static void showOfferWall(String appKey, String user) {
		key = appKey;
		userId = user;
		if (activity != null) {
			activity.startActivity(new Intent(activity, WMOfferWall.class));
		}
	}

	public static String getKey() {
		return key;
	}

	public static String getUserId() {
		return userId;
	}

	public static void onResume(Activity a) {
		activity = a;
	}

	public static void onPause() {
		activity = null;
	}

	public static void handleOffersResult(int mode, String callback) {
		callbacks.put(mode, callback);
	}

	public static void setRewardsListener(IRewardsListener l) {
		listener = l;
	}

	// Stand-in only: a reward the WhiteMobi server would report.
	public static void notifyRewarded(int amount) {
		if (listener != null) {
			listener.onRewarded(amount);
		}
	}
}
