// Stand-in for Google Mobile Ads' NativeExpressAdView: a solid light placeholder of the ad's height; loadAd() always loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeExpressAdView extends View {
    private AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 100);
    private String adUnitId;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
        setBackgroundColor(0xFFE3F2FD);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // The app sets the listener after loadAd, so the listener hears of the load on a later turn of the main loop.
    public void loadAd(AdRequest request) {
        // Ignores the request and unit id; no ad is ever fetched.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        int width = adSize.width == AdSize.FULL_WIDTH ? getDefaultSize(0, widthMeasureSpec) : resolveSize((int) (adSize.width * dp), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (adSize.height * dp), heightMeasureSpec));
    }
}
