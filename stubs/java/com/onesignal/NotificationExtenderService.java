// Stand-in for OneSignal's NotificationExtenderService: turns a pushed intent (extras title, message, additionalData) into a payload; a push with no data has none.
package com.onesignal;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the payload from intent extras and ignores what onNotificationProcessing returns in this
 * stub, so nothing shows unless displayNotification is called, unlike OneSignal, which shows the
 * notification itself when that method returns false.
 */
public abstract class NotificationExtenderService extends Service {
    private OSNotificationPayload payload;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationPayload notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        payload = new OSNotificationPayload();
        payload.title = intent.getStringExtra("title");
        payload.message = intent.getStringExtra("message");
        String data = intent.getStringExtra("additionalData");
        try {
            payload.additionalData = data == null ? null : new JSONObject(data);
        } catch (JSONException e) {
            payload.additionalData = new JSONObject();
        }
        onNotificationProcessing(payload);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected OSNotificationDisplayedResult displayNotification(OverrideSettings settings) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentTitle(payload.title)
                .setContentText(payload.message).setSmallIcon(android.R.drawable.ic_dialog_info).setAutoCancel(true);
        if (settings.extender != null) {
            builder = settings.extender.extend(builder);
        }
        OSNotificationDisplayedResult result = new OSNotificationDisplayedResult();
        result.notificationId = new Random().nextInt(Integer.MAX_VALUE);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(result.notificationId, builder.build());
        return result;
    }
}
