/*
 * Checks the settings screen's alert switch, opened through the first options-menu item, against
 * OneSignal's subscription state. The switch starts checked when subscribed, and turning it off
 * unsubscribes and changes the label. After going home and reopening, the switch shows the
 * remembered off state, and turning it back on resubscribes.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    /**
     * onCreateOptionsMenu fills the RoboMenu so that item 0 exists to click. The looper is idled
     * so queued UI work runs before the switch is looked up.
     */
    private static Switch openSettings(Activity a) {
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        shadowOf(a).clickMenuItem(menu.getItem(0).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        return (Switch) a.findViewById(R.id.on_off_switch);
    }

    @Test
    public void alertSwitchTurnsPushOffAndIsRemembered() {
        OneSignal.setSubscription(true);
        Activity activity = startMain();
        Switch alerts = openSettings(activity);
        assertTrue(alerts.isChecked());
        alerts.performClick();
        assertFalse(OneSignal.isSubscribed());
        assertEquals("Enable Offer Alerts", ((TextView) activity.findViewById(R.id.roboto_app_sensor)).getText().toString());

        // The home item must bring back the earn-credits fragment; reopening then shows whether
        // the off state was kept.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof FragEarnCredits);
        alerts = openSettings(activity);
        assertFalse(alerts.isChecked());
        alerts.performClick();
        assertTrue(OneSignal.isSubscribed());
    }
}
