// Stand-in for Appnext's interstitial screen: a plain screen naming the SDK.
package com.appnext.ads.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InterstitialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Appnext");
        setContentView(text);
    }
}
