// Stand-in for NativeX's session listener.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean isSuccess, boolean enableOfferWall, String errorMsg);
}
