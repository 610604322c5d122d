/*
 * Wraps the post in a progress dialog that can't be cancelled: it is shown before the background
 * call starts and dismissed before the listener gets the reply. The context must be one that can
 * show a dialog, such as an Activity.
 */
package com.ralsavia;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;

/** A WebServiceWithoutDialog that shows "Please wait..." while the call runs. */
public class WebService extends WebServiceWithoutDialog {

	private ProgressDialog dialog;

	public WebService(Context context, String message, String postUrl,
			HashMap<String, String> params, WebServiceListener listener, int requestType) {
		super(context, message, postUrl, params, listener, requestType);
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(context);
		dialog.setMessage("Please wait...");
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(String response) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onPostExecute(response);
	}
}
