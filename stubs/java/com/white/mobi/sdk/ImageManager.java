// Stand-in for the WhiteMobi SDK's built-in images: plain solid placeholders in distinct colours.
package com.white.mobi.sdk;

import android.graphics.Bitmap;

public class ImageManager {
	public static Bitmap getLogo() {
		return solid(300, 100, 0xFF2196F3);
	}

	public static Bitmap getCloseIcon() {
		return solid(40, 40, 0xFFF44336);
	}

	public static Bitmap getBanner() {
		return solid(300, 80, 0xFF4CAF50);
	}

	private static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}
}
