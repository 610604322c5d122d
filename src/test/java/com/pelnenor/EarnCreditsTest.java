/*
 * Tests the earn-coins screen. Each test starts ActivityMainWallet, clicks a tile, checks the
 * confirm dialog's title and presses proceed, then checks what opened or how the wallet label and
 * toasts change. Reward callbacks from each partner SDK are fired directly, and the test waits for
 * the label to grow. The expected labels start from a balance of 100 coins.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.ralsavia.PreferenceConnector;
import com.white.mobi.sdk.WMManager;

import java.util.concurrent.Callable;

import net.evlara.android.os.PointsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnCreditsTest extends AppTestBase {
    private ActivityMainWallet activity;

    private void start() {
        activity = startMain();
    }

    /**
     * Idles the main looper so the tile's dialog shows, then takes the latest dialog. With a null
     * title it neither checks nor presses proceed, leaving that to the caller.
     */
    private Dialog click(int tile, String title) {
        activity.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (title != null) {
            assertEquals(title, ((TextView) d.findViewById(R.id.title)).getText().toString());
            d.findViewById(R.id.proceed).performClick();
        }
        return d;
    }

    private void waitFor(final String wallet, final String toast) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Exactly one of wallet and toast is given: a wallet text is matched exactly
                // against the credit_wallet label, and otherwise the latest toast text is matched.
                return wallet != null ? ((TextView) activity.findViewById(R.id.credit_wallet)).getText().toString().equals(wallet)
                        : toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void tilesOpenTheirPartners() {
        start();
        String[][] rows = {
            {"" + R.id.layout_big, "PremiumOffers", "com.calnorex.OffersActivity"},
            {"" + R.id.layout_whitemobi, "WhiteMobi", "com.white.mobi.sdk.WMOfferWall"},
            {"" + R.id.layout_adx, "EVLARA", "net.evlara.android.os.OffersWallActivity"},
            {"" + R.id.layout_am, "AdscendMedia", "com.adscendmedia.sdk.ui.OffersActivity"},
            {"" + R.id.layout_cpa, "CPALead", "CPLeadCreditScreen https://cpalead.com/mobile/locker/?pub=YOUR_CPALEAD_PUBLISHER_ID&gateid=YOUR_CPALEAD_GATEWAY_ID&subid=W1001"},
            {"" + R.id.layout_adgate, "AdGateMedia", "CPLeadCreditScreen http://wall.adgaterewards.com/YOUR_ADGATE_WALL_ID/W1001"},
            {"" + R.id.layout_wannads, "WannaAds", "https://wall.wannads.com/wall?apiKey=YOUR_WANNADS_API_KEY&userId=W1001"},
            {"" + R.id.layout_rateapp, "Rate This App", "market://details?id=com.pelnenor"},
            {"" + R.id.layout_daily, "Daily Bonus", "DailyRewardFragment null"},
            {"" + R.id.layout_invite, null, "InviteFriendsFragment null"},
            {"" + R.id.layout_sayso, null, "com.pelnenor.WebActivity"},
        };
        // Drains activities started during setup, so each row's check sees only what its own click
        // started.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        for (String[] row : rows) {
            Dialog d = click(Integer.parseInt(row[0]), row[1]);
            // Untitled tiles skip the proceed step; if one still shows a dialog, its survey1
            // option is pressed.
            if (row[1] == null && d != null && d.isShowing()) {
                d.findViewById(R.id.survey1).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(app).getNextStartedActivity();
            Fragment f = activity.getFragmentManager().findFragmentById(R.id.content_frame);
            // Without a started activity, the fragment in content_frame is shown as its name and
            // url argument, e.g. "DailyRewardFragment null". An intent without a component, such
            // as the market link, shows as its data string.
            String shown = i == null ? f.getClass().getSimpleName() + " " + (f.getArguments() == null ? null : f.getArguments().getString("url"))
                    : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
            // row[1] is the failure message, so a mismatch names the tile.
            assertEquals(row[1], row[2], shown);
            // Pops what the row opened so the next tile is clicked on the earn screen; with
            // nothing to pop it returns false and changes nothing.
            activity.getFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void videoAndRewardCallbacksAddToWallet() throws Exception {
        start();
        click(R.id.layout_vungle, "Vungle");
        waitFor("105Coins", null);
        // Each callback adds its amount to the label: 10 gives 115, 20 gives 135 and 30 gives 165.
        MonetizationManager.redeemRewards(new RedeemRewardData(new Reward[] {new Reward("1", "Coins", 10)}));
        waitFor("115Coins", null);
        PointsManager.getInstance(app).notifyPointsEarned(20);
        waitFor("135Coins", null);
        WMManager.notifyRewarded(30);
        waitFor("165Coins", null);

        // This tile starts a video activity for result instead of showing a titled dialog, so the
        // test waits for that request.
        click(R.id.layout_amv, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }
        });
        Intent video = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.adscendmedia.sdk.ui.RewardedVideoActivity", video.getComponent().getClassName());
        // Returning RESULT_OK with no data is enough for the activity to show the Video Completed
        // toast.
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK, null);
        assertEquals("Video Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkinNoAndNoNetworkShowToasts() throws Exception {
        // Set before start, so the Vungle reward ends in the Unknown user toast instead of coins.
        PreferenceConnector.writeString(app, "userid", "999");
        start();
        click(R.id.layout_vungle, "Vungle");
        waitFor(null, "Unknown user");

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network the reward is refused at once and adds nothing; the toast is
        // checked without waiting. The next reward of 1 gives 101, not 108.
        shadowOf(cm).setActiveNetworkInfo(null);
        WMManager.notifyRewarded(7);
        assertEquals(app.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(net);
        WMManager.notifyRewarded(1);
        waitFor("101Coins", null);
    }

    @Test
    public void newerStoredVersionShowsUpdateDialog() {
        // Stored before start, a version of 5 makes the screen open with the Update App dialog
        // showing.
        PreferenceConnector.writeString(app, "app_version", "5");
        start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Update App", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals(true, d.isShowing());
    }
}
