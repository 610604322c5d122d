/*
 * Holds a context for the network check; showToast is static and needs no instance.
 */
package com.ralsavia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/** Network check and toasts shared by the screens. */
public class GlobalData {

	private final Context context;

	public GlobalData(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network reads as offline, and so does one that exists but is still
		// connecting.
		return info != null && info.isConnected();
	}

	public static void showToast(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
