/*
 * Feeds push payloads to NotificationExtender by starting it as a service with a title, a message
 * and an additionalData JSON string. It then reads the results from the notification manager
 * shadow and from DBmanager's AlertsData store. The first test expects both push and direct types
 * to be stored, listed with the higher reward first, shown in the set colour, and counted in the
 * badge until marked read. The second test expects an unknown type or a missing payload to post a
 * notification without storing anything.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.model.Messages;
import com.ralsavia.DBmanager;
import com.ralsavia.NotificationExtender;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushAlertsTest extends AppTestBase {
    private static final String T = "AlertsData";

    /**
     * The JSON is built by string concatenation, so a title or type must not contain quotes. The
     * icon and offer URLs are derived from the title, and row() output checks both.
     */
    private void push(String title, String type, int reward) {
        Intent i = new Intent(app, NotificationExtender.class).putExtra("title", title).putExtra("message", title + " now")
                .putExtra("additionalData", "{\"push_type\":\"" + type + "\",\"reward\":" + reward
                        + ",\"icon_url\":\"http://i.example/" + title + ".png\",\"offer_url\":\"http://o.example/" + title + "\"}");
        // No flags and start id 1; each call builds a fresh service instance.
        Robolectric.buildService(NotificationExtender.class, i).create().startCommand(0, 1);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String row(Messages m) {
        return m.getTitle() + "|" + m.getDescription() + "|" + m.getReward() + "|" + m.getType() + "|" + m.getPageURL() + "|" + m.getIconURL();
    }

    @Test
    public void pushAndDirectAlertsAreShownStoredListedByRewardAndMarkedRead() {
        push("Quest", "push", 50);
        push("Deal", "direct", 80);
        DBmanager db = new DBmanager(app);
        List<Messages> alerts = db.getAllAlerts(T, false);
        assertEquals(2, alerts.size());
        // Deal, with reward 80, comes before Quest, with reward 50, although it was pushed second.
        assertEquals("Deal|Deal now|80|direct|http://o.example/Deal|http://i.example/Deal.png", row(alerts.get(0)));
        assertEquals("Quest|Quest now|50|push|http://o.example/Quest|http://i.example/Quest.png", row(alerts.get(1)));
        assertEquals(2, notifications().size());
        // The notification id stored with the alert is the one the notification was posted under,
        // so this finds the posted Deal notification.
        Notification shown = notifications().getNotification(alerts.get(0).getNotifId());
        assertEquals("Deal", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Deal now", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0xFF00FF00, shown.color);
        assertEquals(2, db.getBadge(T, false));

        // Marking one alert read removes it from the unread list and drops the badge from 2 to 1.
        // updateAllAlerts then clears the rest, leaving a badge of 0.
        assertTrue(db.updateAlerts(1, alerts.get(0).getNotifId(), T));
        alerts = db.getAllAlerts(T, false);
        assertEquals(1, alerts.size());
        assertEquals("Quest", alerts.get(0).getTitle());
        assertEquals(1, db.getBadge(T, false));
        assertTrue(db.updateAllAlerts(T));
        assertTrue(db.getAllAlerts(T, false).isEmpty());
        assertEquals(0, db.getBadge(T, false));
        // The first deleteAll on the stored rows returns true; the second, on the now empty store,
        // returns false.
        assertTrue(db.deleteAll(T));
        assertFalse(db.deleteAll(T));
    }

    @Test
    public void unknownPushTypeOrNoDataIsShownButNotStored() {
        // "survey" is not a stored type, and the second intent has no additionalData at all; both
        // still post a notification.
        push("Odd", "survey", 10);
        Robolectric.buildService(NotificationExtender.class, new Intent(app, NotificationExtender.class).putExtra("title", "Hi")).create().startCommand(0, 1);
        assertEquals(2, notifications().size());
        DBmanager db = new DBmanager(app);
        assertTrue(db.getAllAlerts(T, false).isEmpty());
        assertEquals(0, db.getBadge(T, false));
    }
}
