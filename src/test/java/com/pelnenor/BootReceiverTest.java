/*
 * Checks how BigWallet handles package changes. Tests open the "us" offer wall and tap offers so
 * their packages are recorded as pending, then feed package intents straight to BootReceiver. Each
 * test then waits for one of three things: an install status in SQLite, a log line, or the form
 * fields the stub server keeps per path in server.received. The cases are a credited install, a
 * reported removal, an ignored update, reports that get no reply, and an install left pending when
 * its report fails.
 */
package com.pelnenor;

import static com.pelnenor.OffersActivityTest.openWall;
import static com.pelnenor.OffersActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calnorex.OffersActivity;
import com.calnorex.app.AppConfig;
import com.calnorex.app.BootReceiver;
import com.calnorex.app.SQLiteHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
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

    /** An app update: its removal and its add, both flagged as replacing. */
    private void update(String pkg) {
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED}) {
            new BootReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, true));
        }
    }

    /** The time a report carried, read as the server reads it, is now. */
    private void assertReportedNow(String path, String field) throws Exception {
        // The format carries no zone, so the text is parsed in the JVM's default zone, which must
        // match the zone the report was made in.
        Date sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(server.received.get(path).get(field));
        // Allows a minute either way: a report stamped 15:03:10 passes until 15:04:10.
        assertTrue(sent.toString(), Math.abs(new Date().getTime() - sent.getTime()) < 60000);
    }

    private String status(String pkg) {
        return new SQLiteHandler(app).getInstall(pkg).getInstallStatus();
    }

    private void waitForStatus(final String pkg, final String status) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Calling equals on the expected value keeps a null stored status from throwing
                // here.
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
        // setDefault changes the zone for the whole JVM, so the old zone is restored in finally
        // for later tests.
        TimeZone zone = TimeZone.getDefault();
        // A time zone where it is now 15:xx, so both reports are made in the afternoon.
        int offset = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // offset runs from 15 at 00:xx UTC down to -8 at 23:xx. No zone is 15 hours ahead, so 15
        // becomes -9, the same clock hour a day earlier. At 20:xx UTC it gives GMT-5.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
        try {
            OffersActivity wall = openWall("us");
            tap(wall, "Puzzle Quest");
            tap(wall, "Kept App");
            // The add for a tapped, pending package is reported, and the status turns credited
            // once the stub server accepts the report.
            broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.puzzle");
            waitForStatus("com.example.puzzle", "credited");
            assertReportedNow("/bigwallet/v1/install/add", "installed");
            broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.kept");
            waitForLog("OfferActivity", "OFFER COMPLETED BY USER");
            assertReportedNow("/bigwallet/v1/install/remove", "uninstalled");
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anUpdateOfAPendingPackageIsReportedNeitherAsRemovalNorAsInstall() throws Exception {
        OffersActivity wall = openWall("us");
        tap(wall, "Music Box");
        update("com.example.music");
        tap(wall, "Puzzle Quest");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.puzzle");
        // Reports run one after another, so any report for the update has ended by now.
        waitForStatus("com.example.puzzle", "credited");
        // The update left Music Box pending and sent no removal report; a null entry means that
        // path was never posted.
        assertEquals("pending", status("com.example.music"));
        assertNull(server.received.get("/bigwallet/v1/install/remove"));
    }

    @Test
    public void reportsThatGetNoReplyEndQuietly() throws Exception {
        // Nothing normally answers on loopback port 1, so both reports fail to connect. The next
        // test's setup points AppConfig back at the stub server.
        AppConfig.REPORT_INSTALLATION = AppConfig.REPORT_UNINSTALLATION = "http://127.0.0.1:1/";
        // get() blocks until the task ends and rethrows anything it threw, so the test passes only
        // if both reports end without an exception.
        new OffersActivity.reportInstall().execute(app, "com.example.music", "p", 2, "Music Box", "a", "1001", 80).get();
        new OffersActivity.reportingRemoval().execute(app, "com.example.music", "p", 2, 80).get();
    }

    @Test
    public void onlyPendingPackagesAreReportedAndARecordedInstallStaysPending() throws Exception {
        OffersActivity wall = openWall("us");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.music");
        // Music Box was never tapped, so its install is only logged as not BigWallet's.
        waitForLog("NON BW Package:", "com.example.music");
        tap(wall, "Kept App");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.kept");
        waitForLog("OfferActivity", "INSTALLATION REPORTING FAILED");
        assertEquals("pending", status("com.example.kept"));
        // The first credit succeeds and the second returns false, so a package is credited at most
        // once.
        assertTrue(new SQLiteHandler(app).creditInstall("com.example.kept"));
        assertFalse(new SQLiteHandler(app).creditInstall("com.example.kept"));
        // After a tap, the same add that was ignored before now credits Music Box.
        tap(wall, "Music Box");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.music");
        waitForStatus("com.example.music", "credited");
    }
}
