// Stand-in for OneSignal's result of a shown notification.
package com.onesignal;

public class OSNotificationDisplayedResult {
    public int notificationId;
}
