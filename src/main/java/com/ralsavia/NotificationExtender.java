package com.ralsavia;

import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.model.Messages;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONException;

/**
 * Handles each OneSignal push before it is shown. It displays the push and stores push or direct
 * offers in the AlertsData table.
 */
public class NotificationExtender extends NotificationExtenderService {

	private OSNotificationDisplayedResult result;

	private DBmanager newDB;
	private Messages msg;
	private String title, description, icon_url, offer_url, type;
	private String tablePNR = "AlertsData";
	private int rewards;

	@Override
	public void onCreate() {
		super.onCreate();
		newDB = new DBmanager(getApplicationContext());
	}

	@Override
	protected boolean onNotificationProcessing(OSNotificationPayload notification) {
		OverrideSettings overrideSettings = new OverrideSettings();
		overrideSettings.extender = new NotificationCompat.Extender() {
			@Override
			public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
				// Sets the notification color to green.
				return builder.setColor(Color.GREEN);
			}
		};

		// The push must be displayed first. Its notificationId becomes the stored NotifID, which
		// updateAlerts matches on.
		result = displayNotification(overrideSettings);
		insertAlert(notification);
		System.out.println("Push Received");
		// Returning true stops OneSignal from showing a second copy.
		return true;
	}

	private void insertAlert(OSNotificationPayload notification){
		// Each push starts empty, so a field it lacks is not taken from the push before.
		type = null;
		rewards = 0;
		icon_url = null;
		offer_url = null;
		// A push sent with no data fields is only shown.
		if (notification.additionalData == null) return;

		try {

			type = notification.additionalData.getString("push_type");
			// A missing key throws and skips the keys after it. For example, a push with push_type
			// and reward but no icon_url keeps icon_url and offer_url null.
			rewards = notification.additionalData.getInt("reward");
			icon_url = notification.additionalData.getString("icon_url");
			offer_url = notification.additionalData.getString("offer_url");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Only "push" and "direct" are stored. Any other type, or none, is only shown.
		if("push".equals(type)) { // Store push notification in the alerts table
			msg = new Messages();
			msg.setTitle(notification.title);
			msg.setDescription(notification.message);
			msg.setIconURL(icon_url);
			msg.setPageURL(offer_url);
			msg.setStatus(0);
			msg.setReward(rewards);
			msg.setNotifId(result.notificationId);
			msg.setType("push");

			newDB.insertAlerts(msg, tablePNR);
			System.out.println("Creating Offers...");

		}
		else if("direct".equals(type)) { // Store direct offer in the alerts table
			msg = new Messages();
			msg.setTitle(notification.title);
			msg.setDescription(notification.message);
			msg.setIconURL(icon_url);
			msg.setPageURL(offer_url);
			msg.setStatus(0);
			msg.setReward(rewards);
			msg.setNotifId(result.notificationId);
			msg.setType("direct");

			newDB.insertAlerts(msg, tablePNR);
			System.out.println("Creating Direct Offers...");
		}
		else {
			// Message for debugging Push Notification
			System.out.println("Error Creating Push Offers...");
		}
	}
}
