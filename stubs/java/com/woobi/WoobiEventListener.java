// Stand-in for Woobi's event listener.
package com.woobi;

public interface WoobiEventListener {
    void onInitialized();
    void onError(WoobiError error);
    void onShowOffers();
    void onCloseOffers();
    void onShowPopup();
    void onClosePopup();
    void onShowWoobiBoard();
    void onCloseWoobiBoard();
    void onShowWoobProDialog();
    void onCloseWoobProDialog();
    void onShowCarousel();
    void onCloseCarousel();
    void onShowSplash();
    void onCloseSplash();
    void onShowDisplay();
    void onCloseDisplay();
    void onShowVidget();
    void onCloseVidget();
}
