// Stand-in for Supersonic's offer wall screen: a plain screen naming the SDK.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Supersonic");
        setContentView(text);
    }
}
