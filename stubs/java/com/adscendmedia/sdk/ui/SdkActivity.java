// Stand-in base for the Adscend Media SDK's screens: a plain screen naming the SDK, opened with the ids as extras.
package com.adscendmedia.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class SdkActivity extends Activity {
    static Intent intent(Context context, Class<?> screen, String publisherId, String idName, String id, String subId) {
        return new Intent(context, screen).putExtra("publisherId", publisherId).putExtra(idName, id).putExtra("subId", subId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Adscend Media");
        setContentView(text);
    }
}
