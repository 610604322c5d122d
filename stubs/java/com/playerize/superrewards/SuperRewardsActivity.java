// Stand-in for SuperRewards' offer screen: a plain screen naming the SDK.
package com.playerize.superrewards;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SuperRewardsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("SuperRewards");
        setContentView(text);
    }
}
