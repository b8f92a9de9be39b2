/*
 * Robolectric tests of the results screen. Most build Results directly through results(score,
 * mode); mode 1 stands for a normal test and mode 0 for an extreme one, as the change-level tests
 * show. They check how the score history and attempt count are written to PREV_SCORE_PREF, which
 * test the change-level button starts, and the share, rate and more-apps intents. They also cover
 * offline handling, using an intent produced by a real submitted test from Test1Test.
 */
package com.fennolor.smartlabs.drivingexam;

import static com.fennolor.smartlabs.drivingexam.MainActivityTest.goOffline;
import static com.fennolor.smartlabs.drivingexam.MainActivityTest.idleFor;
import static com.fennolor.smartlabs.drivingexam.Test1Test.drawable;
import static com.fennolor.smartlabs.drivingexam.Test1Test.imageOf;
import static com.fennolor.smartlabs.drivingexam.Test1Test.startNormal;
import static com.fennolor.smartlabs.drivingexam.Test1Test.submitted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    static Results results(String score, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Results.class).putExtra("score", score).putExtra("mode", mode);
        return Robolectric.buildActivity(Results.class, intent).setup().get();
    }

    /**
     * Robolectric clears shared preferences between tests, so each test starts from an empty
     * history unless it seeds one.
     */
    static SharedPreferences history() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREV_SCORE_PREF", Context.MODE_PRIVATE);
    }

    @Test
    public void showsTheScoreAndPutsItAtTheTopOfTheHistory() {
        // With "12\n" seeded, the new score is expected to be prepended, giving "27\n12\n". The
        // time list then splits into two entries, with the new, non-empty time first.
        history().edit().putString("prevScore", "12\n").putString("currentTime", "earlier\n").apply();
        Results results = results("27", 1);
        assertEquals("27", results.finalMarksView.getText().toString());
        assertEquals("27\n12\n", history().getString("prevScore", null));
        String[] times = history().getString("currentTime", null).split("\n");
        assertEquals(2, times.length);
        assertFalse(times[0].isEmpty());
        assertEquals("earlier", times[1]);
        // The attempt counter goes from 0 to 1 for the first result.
        assertEquals(1, history().getInt("number", 0));
        assertTrue(results.shareButton.isClickable() && results.answersButton.isClickable());
    }

    @Test
    public void attemptCountStopsAt5() {
        // Starting from 4, one result raises the counter to 5 and a second leaves it at 5, so the
        // count stops at 5.
        history().edit().putInt("number", 4).apply();
        results("1", 1);
        assertEquals(5, history().getInt("number", 0));
        results("1", 1);
        assertEquals(5, history().getInt("number", 0));
    }

    @Test
    public void changeLevelFromANormalTestStartsAnExtremeOne() {
        Results results = results("3", 1);
        assertEquals(drawable(results, "siyaluma"), imageOf(results.changeLevelButton));
        results.changeLevelButton.performClick();
        // From a normal test, the button shows the siyaluma image and is expected to start an
        // extreme Test1 (extremeMode 1) within 5 s.
        idleFor(5000);
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(Test1.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extremeMode", -1));
        assertTrue(results.isFinishing());
    }

    @Test
    public void changeLevelFromAnExtremeTestStartsANormalOne() {
        Results results = results("3", 0);
        assertEquals(drawable(results, "nawaprashna"), imageOf(results.changeLevelButton));
        results.changeLevelButton.performClick();
        idleFor(4900);
        // peekNextStartedActivity leaves the intent on the list, so the later
        // getNextStartedActivity still finds it; the start must come between 4900 and 5000 ms.
        assertEquals(null, shadowOf(results).peekNextStartedActivity());
        idleFor(100);
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(Test1.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("extremeMode", -1));
        assertTrue(results.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkWithItsTitle() {
        Results results = results("3", 1);
        results.shareButton.performClick();
        Intent chooser = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Sri Lanka Driving Licence Exam", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The subject must be the app's title, and the text must contain the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.fennolor.smartlabs.drivingexam"));
        // Hands a result with null data to the screen's onActivityResult, which must accept it
        // without failing.
        shadowOf(results).callOnActivityResult(0, Activity.RESULT_OK, null);
    }

    @Test
    public void rateUsOpensTheStorePageAndMoreAppsTheDeveloperPage() {
        Results results = results("3", 1);
        results.rateUsButton.performClick();
        assertEquals("market://details?id=com.fennolor.smartlabs.drivingexam", shadowOf(results).getNextStartedActivity().getDataString());
        results.moreAppsButton.performClick();
        Intent more = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());
    }

    @Test
    public void rateUsWithNoStoreAppSaysSo() {
        Results results = results("3", 1);
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The market link then fails, and the screen is expected to show a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        results.rateUsButton.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineBlanksTheScoreAndDoneEndsTheTest() throws Exception {
        // The results intent comes from a real submitted test, so its extras match what Test1
        // sends. The network is switched off only after the test is submitted, before Results is
        // built.
        Test1 test = submitted(startNormal());
        idleFor(5000);
        Intent resultsIntent = shadowOf(test).getNextStartedActivityForResult().intent;
        goOffline();
        Results results = Robolectric.buildActivity(Results.class, resultsIntent).setup().get();
        assertEquals("", results.finalMarksView.getText().toString());
        assertFalse(results.shareButton.isClickable() || results.changeLevelButton.isClickable() || results.rateUsButton.isClickable()
                || results.moreAppsButton.isClickable() || results.answersButton.isClickable());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(1000);
        assertTrue(Integer.parseInt(results.internetTimerView.getText().toString()) >= 14);

        results.internetDoneButton.performClick();
        assertTrue(results.isFinishing());
        // Done is expected to finish Results with result code 2. Passing that code back to the
        // test must finish it as well and record a process kill.
        assertEquals(2, shadowOf(results).getResultCode());
        shadowOf(test).receiveResult(resultsIntent, 2, shadowOf(results).getResultIntent());
        assertTrue(test.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backReturnsToTheMainMenu() {
        Results results = results("3", 1);
        results.onBackPressed();
        // The back key is expected to start the main menu and finish Results within 5 s.
        idleFor(5000);
        assertEquals(MainActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertTrue(results.isFinishing());
    }
}
