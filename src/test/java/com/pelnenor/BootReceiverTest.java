package com.pelnenor;

import static com.pelnenor.OffersActivityTest.openWall;
import static com.pelnenor.OffersActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.calnorex.OffersActivity;
import com.calnorex.app.BootReceiver;
import com.calnorex.app.SQLiteHandler;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BootReceiverTest extends AppTestBase {

    /** What the system delivers to the manifest's receiver (Robolectric's manifest filters drop the package: data). */
    private void broadcast(String action, String pkg) {
        new BootReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + pkg)));
    }

    private String status(String pkg) {
        return new SQLiteHandler(app).getInstall(pkg).getInstallStatus();
    }

    private void waitForStatus(final String pkg, final String status) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return status.equals(status(pkg));
            }
        });
    }

    /** Waits for a log line under the tag holding the text (OffersActivity logs as "OfferActivity"). */
    private static void waitForLog(final String tag, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                    if (item.msg.contains(part)) return true;
                }
                return false;
            }
        });
    }

    @Test
    public void installOfTappedOfferIsCreditedAndRemovalIsReported() throws Exception {
        OffersActivity wall = openWall("us");
        tap(wall, "Puzzle Quest");
        tap(wall, "Kept App");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.puzzle");
        waitForStatus("com.example.puzzle", "credited");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.kept");
        waitForLog("OfferActivity", "OFFER COMPLETED BY USER");
    }

    @Test
    public void onlyPendingPackagesAreReportedAndARecordedInstallStaysPending() throws Exception {
        OffersActivity wall = openWall("us");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.music");
        waitForLog("NON BW Package:", "com.example.music");
        tap(wall, "Kept App");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.kept");
        waitForLog("OfferActivity", "INSTALLATION REPORTING FAILED");
        assertEquals("pending", status("com.example.kept"));
        tap(wall, "Music Box");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.music");
        waitForStatus("com.example.music", "credited");
    }
}
