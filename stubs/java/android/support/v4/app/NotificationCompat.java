// Stand-in for the support library's NotificationCompat: a Builder over the platform Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationCompat {

    public interface Extender {
        Builder extend(Builder builder);
    }

    public static class Builder {
        private final Notification.Builder b;

        public Builder(Context context) {
            // The library's Builder(Context) creates no channel; this stub creates an "alerts"
            // channel and uses it on API 26 and up.
            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 on a notification is only shown on an existing channel.
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(new NotificationChannel("alerts", "Alerts",
                                NotificationManager.IMPORTANCE_DEFAULT));
                b = new Notification.Builder(context, "alerts");
            } else {
                b = new Notification.Builder(context);
            }
        }

        public Builder setContentTitle(CharSequence title) {
            b.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            b.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            b.setSmallIcon(icon);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            b.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setColor(int argb) {
            b.setColor(argb);
            return this;
        }

        public Notification build() {
            return b.build();
        }
    }
}
