// Stand-in for the Vungle SDK's VunglePub: plays a video ad at once and tells the listeners it started and ended watched.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private String appId;
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public void playAd(AdConfig config) {
        // Ignores config, which Vungle applies to playback.
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onAdEnd(true, false);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
