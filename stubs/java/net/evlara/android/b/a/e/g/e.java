// Stand-in for the evlara SDK's device info: p() is the device id put in place of "null" in a queued URL.
package net.evlara.android.b.a.e.g;

import android.content.Context;
import android.provider.Settings;

public class e {
    public static Context context;

    public static String p() {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
