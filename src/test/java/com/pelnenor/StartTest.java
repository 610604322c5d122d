/*
 * Starts the main activity with 120 coins stored and checks the earn-credits fragment and the
 * wallet text. It then waits for the startup work that arrives after start: the stored API key,
 * the ad id, and the first native ad view becoming visible. The stored publisher and app ids are
 * expected to equal the unfilled resource strings, and the key a fixed test value.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.FragmentTAG;
import com.ralsavia.PreferenceConnector;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void startShowsWalletAndStoresBigWalletKeyAndAds() throws Exception {
        PreferenceConnector.writeInteger(app, "walletpoin", 120);
        final ActivityMainWallet activity = startMain();
        assertNotNull(activity.getFragmentManager().findFragmentByTag(FragmentTAG.FragEARNCREDIT));
        // The amount and the word Coins are joined with no space, so 120 gives "120Coins".
        assertEquals("120Coins", ((TextView) activity.findViewById(R.id.credit_wallet)).getText().toString());

        final SharedPreferences bw = app.getSharedPreferences("bigwallet", Context.MODE_PRIVATE);
        // The key, the ad id and the visible ad view are awaited together because none of them is
        // in place when startMain returns.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bw.getString("bigwallet_api_key", null) != null && bw.getString("google_ad_id", null) != null
                        && activity.findViewById(R.id.admobNative).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("bw-test-key-1", bw.getString("bigwallet_api_key", null));
        assertEquals("YOUR_BIGWALLET_PUB_ID", bw.getString("bigwallet_pub_id", null));
        assertEquals("YOUR_BIGWALLET_APP_ID", bw.getString("bigwallet_app_id", null));
        // Checked only after the wait, so the second ad view has had the same time to appear.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.admobNative2).getVisibility());
    }
}
