/*
 * Drives the offers-wall activity end to end under Robolectric. It resets the SDK singleton and
 * asks OffersManager to show the wall, builds the started activity from the captured intent, and
 * finds its views by class in the window's view tree. Loading is checked before and after the main
 * looper runs its queued work: no URL may be loaded at create time. The test then fires page
 * callbacks by hand through the shadow's WebViewClient to step through progress, error, retry,
 * settings and back.
 */
package com.pelnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import net.evlara.android.b.a.i.a.b.h;
import net.evlara.android.b.a.i.a.g;
import net.evlara.android.b.a.i.a.j;
import net.evlara.android.b.a.i.a.k;
import net.evlara.android.os.OffersManager;
import net.evlara.android.os.OffersWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EvlaraWallTest extends AppTestBase {

    /**
     * Depth-first, pre-order search. It returns v itself if v matches, otherwise the first match
     * among its children in index order, or null. A leaf that is not a ViewGroup ends the loop at
     * once because the instanceof test fails.
     */
    private static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), c);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void wallLoadsAfterSdkStartsShowsErrorPageWithRetryAndSettingsAndBackCloses() {
        // A fresh process: the SDK not started yet, its ready gate closed.
        ReflectionHelpers.setStaticField(OffersManager.class, "instance", null);
        ReflectionHelpers.setField(h.a(), "ready", false);
        OffersManager.getInstance(app).showOffersWall();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OffersWallActivity.class.getName(), started.getComponent().getClassName());
        OffersWallActivity a = Robolectric.buildActivity(OffersWallActivity.class, started).create().get();
        View root = a.getWindow().getDecorView();
        g web = find(root, g.class);
        k progress = find(root, k.class);
        j error = find(root, j.class);
        ShadowWebView sw = shadowOf(web);
        // At create time the wall shows only the progress text, already ending in a percent sign.
        assertNull(sw.getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(progress.getText().toString().endsWith("%"));

        // Running the queued main-thread work is what lets the load happen; without this idle
        // getLastLoadedUrl stays null and the next assertion fails.
        shadowOf(Looper.getMainLooper()).idle();
        String url = OffersManager.WALL_URL;
        assertEquals(url, sw.getLastLoadedUrl());
        assertEquals(View.VISIBLE, ((View) web.getParent()).getVisibility());
        // The test calls the registered client itself to stand for the page finishing loading.
        sw.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, progress.getVisibility());

        // After this error callback the checks below expect the error view shown and the web view
        // hidden. One click then gives exactly one reload and the reverse swap, and the other
        // click gives a wireless-settings intent.
        sw.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        error.b().performClick();
        assertEquals(1, sw.getReloadInvocations());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        error.a().performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // Back is expected to finish the wall activity itself.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
