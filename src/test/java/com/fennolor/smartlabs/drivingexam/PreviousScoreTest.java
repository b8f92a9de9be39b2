/*
 * Robolectric tests of the previous-score screen, opened through the main menu's button. Its
 * history is seeded by building Results screens, which write each score and time to the shared
 * preferences that the screen reads.
 */
package com.fennolor.smartlabs.drivingexam;

import static com.fennolor.smartlabs.drivingexam.MainActivityTest.idleFor;
import static com.fennolor.smartlabs.drivingexam.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviousScoreTest {
    static PreviousScore open() throws Exception {
        MainActivity main = launch();
        main.previousScoreButton.performClick();
        return Robolectric.buildActivity(PreviousScore.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void showsTheScoresAndTimesResultsStored() throws Exception {
        // Each Results screen puts its score at the top of the stored list, so after "7" and then
        // "31" the screen is expected to show "31\n7\n", newest first.
        ResultsTest.results("7", 1);
        ResultsTest.results("31", 0);
        PreviousScore previous = open();
        assertEquals("31\n7\n", previous.scoreHistoryView.getText().toString());
        // The time column must equal the stored currentTime string exactly, with no reformatting.
        assertEquals(ResultsTest.history().getString("currentTime", null), previous.timeHistoryView.getText().toString());
        assertEquals("Score", previous.scoresView.getText().toString());
    }

    @Test
    public void showsNothingWithNoHistoryAndBackClosesIt() throws Exception {
        PreviousScore previous = open();
        assertEquals("", previous.scoreHistoryView.getText().toString());
        assertEquals("", previous.scoresView.getText().toString());
        assertEquals("", previous.namesView.getText().toString());

        previous.backButton.performClick();
        // The back button is expected to finish the screen at 2000 ms: it is still open at 1900 ms
        // and finishing 100 ms later.
        idleFor(1900);
        assertFalse(previous.isFinishing());
        idleFor(100);
        assertTrue(previous.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(previous).getResultCode());
    }
}
