/*
 * Tests the BigWalletSdk offer wall as the app opens it. openWall starts the SDK unless a key is
 * already stored, sets the device's network country, launches the wall from a host activity, and
 * waits until loading ends with either rows or the error view. The helpers find rows by exact
 * title text, tap them with real touch events dispatched to the list, and accept the confirm
 * dialog that some offer types show. The tests check row text and credits, the "No Offers
 * Available" state for three failure routes, and the intent each offer type starts.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andreabaccega.googlshortenerlib.GoogleShortenerPerformer;
import com.calnorex.BigWalletSdk;
import com.calnorex.OffersActivity;
import com.calnorex.app.AppConfig;
import com.calnorex.app.SQLiteHandler;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * row searches only the list's laid-out children, so a 1000dp-tall screen is what keeps all eight
 * offers among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class OffersActivityTest extends AppTestBase {

    /** Starts BigWallet as the app's start does (once), then opens the wall as the earn-coins tile does. */
    static OffersActivity openWall(String country) throws Exception {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final SharedPreferences bw = host.getSharedPreferences("bigwallet", Context.MODE_PRIVATE);
        // Initialisation is skipped when a key is already stored, so a test that opens the wall
        // several times initialises only on the first call. The wait then holds until both the key
        // and the ad id are saved; aff reads the ad id later.
        if (bw.getString("bigwallet_api_key", null) == null) {
            BigWalletSdk.initialize(host, host.getString(R.string.bigwallet_pub_id), host.getString(R.string.bigwallet_app_id));
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return bw.getString("bigwallet_api_key", null) != null && bw.getString("google_ad_id", null) != null;
                }
            });
        }
        shadowOf((TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
        BigWalletSdk.ShowOfferWall(host, "Coins", "W1001");
        // Robolectric does not launch started activities, so the wall is built from the intent the
        // host recorded.
        final OffersActivity wall = Robolectric.buildActivity(OffersActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Loading counts as done when the progress view is gone and either the error view shows or
        // the list has at least one laid-out row. This covers both the success tests and the
        // failure tests.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wall.findViewById(R.id.progress_view).getVisibility() == View.GONE
                        && (wall.findViewById(R.id.errorView).getVisibility() == View.VISIBLE || list(wall).getChildCount() > 0);
            }
        });
        return wall;
    }

    static RecyclerView list(Activity wall) {
        return (RecyclerView) wall.findViewById(R.id.dynamic_listview);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Matches the title text exactly, among laid-out children only. A missing title fails the test
     * with an AssertionError instead of returning null.
     */
    static View row(Activity wall, String title) {
        for (int i = 0; i < list(wall).getChildCount(); i++) {
            if (text(list(wall).getChildAt(i), R.id.title).equals(title)) return list(wall).getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger tap on the row: DOWN then UP at its centre. */
    static void tap(Activity wall, String title) {
        View r = row(wall, title);
        // Centre of the row in list coordinates. For example, left 0, width 480, top 100 and
        // height 60 give (240, 130), because getLeft and getTop are relative to the list that
        // receives the events.
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        // The events are dispatched on the list, not the row, so the list's item-touch listeners
        // are offered the gesture before normal dispatch.
        list(wall).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list(wall).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * For offer types that ask first. It taps the row, checks that the latest dialog shows the
     * same title, clicks its proceed button, and returns the intent the wall started.
     */
    private static Intent proceed(Activity wall, String title) {
        tap(wall, title);
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(title, text(dialog, R.id.title));
        dialog.findViewById(R.id.proceed).performClick();
        return shadowOf(wall).getNextStartedActivity();
    }

    /**
     * Expected affiliate link for an offer number, with sub id W1001 and the stored ad id. If no
     * ad id were stored the string would end in "null", so callers rely on openWall having waited
     * for it.
     */
    private String aff(int offer) {
        return "http://aff.example/click?o=" + offer + "&sub=W1001&google_aid="
                + app.getSharedPreferences("bigwallet", Context.MODE_PRIVATE).getString("google_ad_id", null);
    }

    private void assertNoOffers(Activity wall) {
        assertEquals(View.VISIBLE, wall.findViewById(R.id.errorView).getVisibility());
        assertEquals("No Offers Available", text(wall.getWindow().getDecorView(), R.id.errorView));
    }

    @Test
    public void wallListsTheCountrysOffersWithTextByTypeAndCredits() throws Exception {
        OffersActivity wall = openWall("us");
        // getCount is the adapter's count, so this checks that all eight offers arrived, not just
        // the laid-out rows.
        assertEquals(8, list(wall).getCount());
        String[][] rows = {{"Puzzle Quest", "Install and keep for 3 days", "+50"}, {"Music Box", "Install and keep for 7 days", "+80"},
                {"Find Word Hunt", "Search and Install", "+40"}, {"Visit Deals", "Visit and Browse", "+5"},
                {"iOS Runner", "Share iOS and Earn", "+30"}, {"Desktop Survey", "Desktop Offer", "+60"},
                {"Shop Offer", "Sign up at the shop", "+25"}, {"Kept App", "Install and keep for 5 days", "+45"}};
        for (String[] r : rows) {
            assertEquals(r[1], text(row(wall, r[0]), R.id.description));
            assertEquals(r[2], text(row(wall, r[0]), R.id.credits));
        }
    }

    @Test
    public void errorReplyOrBadJsonShowsNoOffers() throws Exception {
        // Three failure routes must all end in the "No Offers Available" text: a reply that is not
        // JSON, a port with nothing listening, and a wrong API key.
        AppConfig.OFFERS_BY_COUNTRY = "http://127.0.0.1:" + server.port() + "/not-json/";
        assertNoOffers(openWall("us"));
        AppConfig.OFFERS_BY_COUNTRY = "http://127.0.0.1:1/";
        assertNoOffers(openWall("us"));
        // Points the offers URL back at the test server so that only the key is wrong. Because a
        // key is now stored, openWall skips initialisation and the wall uses "wrong-key".
        pointAt(server);
        app.getSharedPreferences("bigwallet", Context.MODE_PRIVATE).edit().putString("bigwallet_api_key", "wrong-key").commit();
        assertNoOffers(openWall("us"));
    }

    @Test
    public void tappingAnOfferActsByType() throws Exception {
        OffersActivity wall = openWall("us");
        SQLiteHandler db = new SQLiteHandler(app);
        // Puzzle Quest opens the store listing straight from the tap, with no dialog, and records
        // the package as a pending install.
        tap(wall, "Puzzle Quest");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.puzzle&referrer=utm_source%3Dbigwallet%26utm_medium%3DW1001",
                shadowOf(wall).getNextStartedActivity().getDataString());
        assertEquals("pending", db.getInstall("com.example.puzzle").getInstallStatus());

        // The search query is expected unencoded, space included, and the searched package is then
        // expected to be recorded.
        assertEquals("market://search?q=word hunt&c=apps", proceed(wall, "Find Word Hunt").getDataString());
        assertTrue(db.searchInstall("com.example.wordhunt"));

        // Visit Deals goes through the dialog while Shop Offer does not; both open affiliate
        // links, for offers 4 and 8.
        assertEquals(aff(4), proceed(wall, "Visit Deals").getDataString());
        tap(wall, "Shop Offer");
        Intent affIntent = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, affIntent.getAction());
        assertEquals(aff(8), affIntent.getDataString());

        // The share intent is wrapped, so the inner intent is read from EXTRA_INTENT.
        Intent share = proceed(wall, "iOS Runner").getParcelableExtra(Intent.EXTRA_INTENT);
        String prefix = "Please Download App from this link http://127.0.0.1:" + server.port() + "/s/";
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith(prefix));
        // The URL is cut from the first "http:" in the body, which works because the prefix text
        // before the link holds no other "http:". The short link is then expected to redirect to
        // the aff(6) link.
        HttpURLConnection c = (HttpURLConnection) new URL(body.substring(body.indexOf("http:"))).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(aff(6), c.getHeaderField("Location"));

        // With the shortener endpoint unreachable, the share text is expected to use a different
        // sentence that holds the full aff(7) link.
        GoogleShortenerPerformer.ENDPOINT = "http://127.0.0.1:1/";
        share = proceed(wall, "Desktop Survey").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Here is the offer link " + aff(7), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
