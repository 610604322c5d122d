package com.pelnenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.andreabaccega.googlshortenerlib.GoogleShortenerPerformer;
import com.calnorex.app.AppConfig;
import com.ralsavia.PreferenceConnector;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Starts a fresh stubs/server for each test and points the app at it, as the start command does. */
public abstract class AppTestBase {
    protected StubServer server;
    protected Application app;
    private ActivityController<ActivityMainWallet> main;

    @Before
    public void pointAppAtServer() {
        // Started on port 0; the port actually used is read back with port() when pointing the app
        // at it.
        server = StubServer.start(0);
        pointAt(server);
        app = RuntimeEnvironment.getApplication();
        // Needs app, so it runs after the application is fetched.
        signIn(app);
    }

    @After
    public void stopServer() {
        // Only set when the test called startMain.
        if (main != null) {
            // A stopped earn-coins screen leaves the reward listeners it registered.
            main.pause().stop();
        }
        server.stop();
    }

    /** Launches the app's start screen, stopped again after the test. */
    protected ActivityMainWallet startMain() {
        main = Robolectric.buildActivity(ActivityMainWallet.class).setup();
        return main.get();
    }

    /** The plain-http calls follow the JVM proxy settings; AppConfig and the shortener are settings. */
    static void pointAt(StubServer server) {
        String base = "http://127.0.0.1:" + server.port();
        // Routes every plain-http request through the stub server as a proxy, whatever host the
        // app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // These static fields stay set after the test; the next setup overwrites them with its own
        // port.
        AppConfig.OFFERS_BY_COUNTRY = base + "/bigwallet/v1/offers/";
        AppConfig.FETCH_API_KEY = base + "/bigwallet/v1/fetchapisecret/";
        AppConfig.REPORT_INSTALLATION = base + "/bigwallet/v1/install/add";
        AppConfig.REPORT_UNINSTALLATION = base + "/bigwallet/v1/install/remove";
        GoogleShortenerPerformer.ENDPOINT = base + "/urlshortener/v1/url";
    }

    /** What the sign-in screens (not part of this code) store: the seeded user and wallet. */
    static void signIn(Application app) {
        PreferenceConnector.writeString(app, "userid", "1001");
        PreferenceConnector.writeString(app, "walletid", "W1001");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** Runs the main looper (and time) until the condition holds, while background calls finish. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fails with an AssertionError after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advances the looper clock by 50ms so posted and delayed main-thread work runs; the
            // sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
