/*
 * Robolectric tests of the main menu, plus the helpers the other screen tests share. launch()
 * starts whatever activity the manifest names as launcher, idleFor() moves the main looper's clock
 * on, and goOffline() marks the mobile network as disconnected. The tests cover which buttons stay
 * clickable online and offline, a wake lock that each screen holds only while resumed, and the
 * offline countdown that ends the process. They also check that exit and back either show a loaded
 * interstitial or, with none ready, send the task to the back.
 */
package com.fennolor.smartlabs.drivingexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gms.ads.AdListener;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test method, so this count starts at 0 in every test;
     * only the listener from countAds raises it.
     */
    int adsShown;

    @SuppressWarnings("unchecked")
    static MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest. If the launcher is not MainActivity, the cast
        // on the return line throws ClassCastException; with no launcher at all, the intent is
        // null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static void idleFor(long millis) {
        // Runs every task posted to the main looper that falls due within the given span, so
        // delayed finishes and CountDownTimer ticks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Must run before launch(), because the offline test expects the connectivity state to be
        // read when the screen starts.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void launcherOpensMainMenuWithItsButtonsClickable() throws Exception {
        MainActivity main = launch();
        assertTrue(main.beginButton.isClickable() && main.extremeModeButton.isClickable() && main.previousScoreButton.isClickable()
                && main.instructionsButton.isClickable() && main.exitButton.isClickable());
        assertTrue(main.exitButton.isShown());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyScreenLetsItsWakeLockGoWhilePausedAndTakesItBackOnResume() {
        List<Class<? extends Activity>> screens = Arrays.asList(MainActivity.class, Instructions.class, PreviousScore.class, Test1.class, Results.class);
        for (Class<? extends Activity> screen : screens) {
            // One intent carries the extras that each screen reads (extremeMode 0, score "7", mode
            // 1), so Test1 and Results can be built directly without the screens before them.
            Intent intent = new Intent().putExtra("extremeMode", 0).putExtra("score", "7").putExtra("mode", 1);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            // getLatestWakeLock gives the last lock created, so each screen must create its own
            // during setup; otherwise this check would read the previous screen's lock.
            PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
            assertTrue(screen.getName(), lock.isHeld());
            controller.pause();
            assertFalse(screen.getName(), lock.isHeld());
            controller.resume();
            assertTrue(screen.getName(), lock.isHeld());
        }
    }

    @Test
    public void offlineLeavesOnlyExitAndCountsDownToExit() throws Exception {
        goOffline();
        MainActivity main = launch();
        assertFalse(main.beginButton.isClickable() || main.extremeModeButton.isClickable()
                || main.previousScoreButton.isClickable() || main.instructionsButton.isClickable());
        assertTrue(main.exitButton.isClickable());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After one second the countdown is expected to show at least 14, so it starts at 15 or
        // more. The title must repeat the same number inside its fixed text.
        idleFor(1000);
        String left = main.internetTimerView.getText().toString();
        assertTrue(Integer.parseInt(left) >= 14);
        assertEquals("Application will exit in... \n " + left + " sec ", main.titleView.getText().toString());

        main.internetDoneButton.performClick();
        assertFalse(main.internetDialog.isShowing());
        // Under Robolectric, killProcess is only recorded, so wasKilled can check it and the JVM
        // keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(main.isFinishing());
    }

    /** Replaces the screen's listener so that a shown ad is counted and no next one is loaded. */
    void countAds(MainActivity main) {
        // Replaces the screen's own listener, so a closed ad is counted and the screen never loads
        // the next ad.
        main.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adsShown++;
            }
        });
    }

    @Test
    public void exitShowsReadyAdAndWaitTimerTakesOver() throws Exception {
        MainActivity main = launch();
        countAds(main);
        main.exitButton.performClick();
        // Within 3 s the ad is expected to have shown and closed once, and the task must not have
        // moved to the back. That holds only if the ad-wait timer's constructor has cancelled the
        // exit timer.
        idleFor(3000);
        assertEquals(1, adsShown);
        assertFalse(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void backShowsReadyAdAndWaitTimerTakesOver() throws Exception {
        MainActivity main = launch();
        countAds(main);
        main.onBackPressed();
        idleFor(3000);
        assertEquals(1, adsShown);
        assertFalse(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void exitAndBackWithNoAdReadySendTheTaskToTheBack() throws Exception {
        MainActivity main = launch();
        countAds(main);
        // Showing the ad first uses up the one that was loaded, and countAds stops a reload, so no
        // ad is ready when exit is clicked.
        main.interstitialAd.show();
        main.exitButton.performClick();
        idleFor(10);
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // A second, fresh launch tests the back path with its ad used up the same way, apart from
        // the first screen.
        MainActivity other = launch();
        countAds(other);
        other.interstitialAd.show();
        other.onBackPressed();
        idleFor(10);
        assertTrue(shadowOf(other).isTaskMovedToBack());
    }
}
