/*
 * Seeds 100 coins under "walletpoin" before the activity starts. It then idles the main looper
 * until the BigWallet SDK has stored an API key in its "bigwallet" preferences, which shows that
 * the key fetch against the stub server has completed. After that it walks the visible view tree
 * for text and draws the decor view into a bitmap, which NATIVE graphics mode fills with real
 * pixels.
 */
package com.pelnenor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import com.ralsavia.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): no test. Starts stubs/server, points the app at it, signs in the
 * seeded user with its 100 coins and launches ActivityMainWallet under Robolectric, then prints what the screen shows
 * and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        PreferenceConnector.writeInteger(app, "walletpoin", 100);
        final ActivityMainWallet activity = startMain();
        final SharedPreferences bw = app.getSharedPreferences("bigwallet", Context.MODE_PRIVATE);
        // Fails with an AssertionError if no key appears within 15 seconds.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bw.getString("bigwallet_api_key", null) != null;
            }
        });
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectTexts(root, shown);
        System.out.println("Screen: " + activity.getTitle() + "\n" + shown);
        System.out.println("BigWallet key stored: " + bw.getString("bigwallet_api_key", null));
        // createBitmap throws on a zero width or height, so this relies on setup() having laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist or
        // this throws.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/start.png");
    }

    private static void collectTexts(View view, StringBuilder shown) {
        // Returning here skips the whole subtree, so text under a hidden parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts extend TextView and are collected too; empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
