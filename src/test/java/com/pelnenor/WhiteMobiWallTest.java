/*
 * Opens the WMOfferWall activity the way WMManager launches it from a resumed host, and waits
 * until the wall's progress bar is gone. The tests then inspect the ListView found in the window
 * and the wall's empty view. They cover a known key listing two offers, with each row's texts
 * joined by "|"; a tap that opens the offer URL, sets WMManager.offerOpened and finishes the wall;
 * an unknown key; and replies that are empty or HTML, served by a throwaway local HTTP server.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.white.mobi.sdk.WMManager;
import com.white.mobi.sdk.WMOfferWall;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhiteMobiWallTest extends AppTestBase {

    private static WMOfferWall open(String key) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // onResume hands WMManager the host first; showOfferWall takes no activity argument, and
        // its intent is then read from that host.
        WMManager.onResume(host);
        WMManager.showOfferWall(key, "W1001");
        final WMOfferWall wall = Robolectric.buildActivity(WMOfferWall.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return WMOfferWall.getProgressBar(wall).getVisibility() == View.GONE;
            }
        });
        return wall;
    }

    /**
     * Depth-first search of the view tree that returns the first ListView, or null.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Asks the adapter for a fresh row, passing no recycled view, and joins the text of its direct
     * children with "|". For example, three children give "Play Puzzle Quest|Install and open the
     * game|150 Coins". Every child must be a TextView or the cast fails.
     */
    private static String row(ListView lv, int pos) {
        ViewGroup r = (ViewGroup) lv.getAdapter().getView(pos, null, lv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.getChildCount(); i++) sb.append(i > 0 ? "|" : "").append(((TextView) r.getChildAt(i)).getText());
        return sb.toString();
    }

    @Test
    public void wallListsSeededOffersAndTapOpensOffer() throws Exception {
        // offerOpened is static, so it is cleared first to make the later true check meaningful.
        WMManager.offerOpened = false;
        WMOfferWall wall = open("YOUR_WHITEMOBI_API_KEY");
        ListView lv = list(wall.getWindow().getDecorView());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Play Puzzle Quest|Install and open the game|150 Coins", row(lv, 0));
        assertEquals("Try Music Box|Install and sign up|300 Coins", row(lv, 1));
        assertEquals(View.GONE, WMOfferWall.getEmptyView(wall).getVisibility());

        // Position 1 and id 1 select the second offer, the one expected to open the /wm/2 URL.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent opened = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://offers.example/wm/2", opened.getDataString());
        assertTrue(WMManager.offerOpened);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void unknownAppKeyShowsSorryText() throws Exception {
        // An unknown key leaves the adapter empty and shows text beginning "Sorry,".
        WMOfferWall wall = open("NO_SUCH_KEY");
        TextView empty = WMOfferWall.getEmptyView(wall);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString().startsWith("Sorry,"));
        assertEquals(0, list(wall.getWindow().getDecorView()).getAdapter().getCount());
    }

    @Test
    public void emptyOrMalformedReplyShowsSorryText() throws Exception {
        for (final String body : new String[]{"", "<html>busy</html>"}) {
            // Port 0 lets the system pick a free port for each body's server.
            HttpServer offers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            offers.createContext("/", new HttpHandler() {
                public void handle(HttpExchange ex) throws IOException {
                    byte[] b = body.getBytes(StandardCharsets.UTF_8);
                    // For an empty body, -1 tells HttpServer that no response body follows;
                    // passing 0 would mean a chunked body of unknown length.
                    ex.sendResponseHeaders(200, b.length > 0 ? b.length : -1);
                    ex.getResponseBody().write(b);
                    ex.close();
                }
            });
            offers.start();
            // Set before open, so the request the wall makes while loading sees this server's
            // port.
            System.setProperty("http.proxyPort", String.valueOf(offers.getAddress().getPort()));
            try {
                assertEquals(View.VISIBLE, WMOfferWall.getEmptyView(open("YOUR_WHITEMOBI_API_KEY")).getVisibility());
            } finally {
                // Stopping in finally frees the server even when the assertion fails, before the
                // next body's server starts.
                offers.stop(0);
            }
        }
    }
}
