// Stand-in for the evlara SDK's settings helper: opens the network settings.
package net.evlara.android.b.b.j;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class k {
    public static void a(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
