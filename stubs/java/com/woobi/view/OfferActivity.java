// Stand-in for Woobi's offer screen: a plain screen naming the SDK.
package com.woobi.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfferActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Woobi");
        setContentView(text);
    }
}
