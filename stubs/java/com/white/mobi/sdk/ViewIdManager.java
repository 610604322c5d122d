// Stand-in for the WhiteMobi SDK's view id helper.
package com.white.mobi.sdk;

import android.view.View;

public class ViewIdManager {
	public static int getNewId() {
		return View.generateViewId();
	}
}
