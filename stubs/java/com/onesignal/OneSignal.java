// Stand-in for the OneSignal SDK: keeps the push subscription state.
package com.onesignal;

public class OneSignal {
    private static boolean subscribed = true;

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    /** Stand-in only: the state last set. */
    public static boolean isSubscribed() {
        return subscribed;
    }
}
