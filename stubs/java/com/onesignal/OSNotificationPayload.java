// Stand-in for OneSignal's pushed notification payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String message;
    public JSONObject additionalData;
}
