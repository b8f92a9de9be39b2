/*
 * Robolectric tests of the question screen, started as the main menu's Begin or Extreme mode
 * button starts it. The helpers pick options by number (1 to 4) and read which drawable an
 * ImageView was created from. submitted() drives a normal test to its end with exactly two right
 * answers. The tests cover question count and duration per mode, shuffling, keeping answers across
 * next and back, the end of the clock, scoring and the hand-off to Results, and the review mode
 * that a RESULT_OK from Results switches on.
 */
package com.fennolor.smartlabs.drivingexam;

import static com.fennolor.smartlabs.drivingexam.MainActivityTest.idleFor;
import static com.fennolor.smartlabs.drivingexam.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Test1Test {
    /** Starts the test the way the main menu's Begin or Extreme mode button does. */
    static Test1 start(boolean extreme) throws Exception {
        MainActivity main = launch();
        (extreme ? main.extremeModeButton : main.beginButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Test1.class, intent).setup().get();
    }

    static Test1 startNormal() throws Exception {
        return start(false);
    }

    /**
     * Reads the resource id that Robolectric recorded when the drawable was created, so it can be
     * compared with ids looked up by name.
     */
    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * getIdentifier gives 0 when no drawable has that name.
     */
    static int drawable(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    /**
     * Maps option numbers 1 to 4 onto option1 to option4; any other number throws
     * ArrayIndexOutOfBoundsException.
     */
    static RadioButton option(Test1 test, int number) {
        return new RadioButton[] {test.option1, test.option2, test.option3, test.option4}[number - 1];
    }

    /** Answers the question on screen with the option whose number is given, then moves on. */
    static void answerAndNext(Test1 test, int number) {
        option(test, number).performClick();
        test.nextButton.performClick();
    }

    @Test
    public void beginStartsA45QuestionOneHourTestInShuffledOrder() throws Exception {
        Test1 test = startNormal();
        assertEquals(45, test.totalQuestions);
        assertEquals("1/45", test.questionCounter.getText().toString());
        assertEquals(60 * 60000, test.durationMillis);
        assertTrue(test.timerText.getText().toString().startsWith("59 min"));
        // questionOrder is expected to be a shuffled permutation of the whole pool of 173
        // questions, even though a normal test asks only 45. The chance that a shuffle leaves it
        // in order is 1 in 173!.
        assertEquals(173, new HashSet<Object>(test.questionOrder).size());
        ArrayList<Integer> inOrder = new ArrayList<>();
        for (int i = 0; i < 173; i++) {
            inOrder.add(i);
        }
        assertNotEquals(inOrder, test.questionOrder);
        // The image for pool index i is named "a" + (i + 1), so index 0 shows a1.
        assertEquals(drawable(test, "a" + ((Integer) test.questionOrder.get(0) + 1)), imageOf(test.questionImage));
    }

    @Test
    public void extremeModeRunsAll173QuestionsForFiveHours() throws Exception {
        Test1 test = start(true);
        assertEquals(173, test.totalQuestions);
        assertEquals("1/173", test.questionCounter.getText().toString());
        assertEquals(5 * 60 * 60000, test.durationMillis);
        assertTrue(test.timerText.getText().toString().startsWith("299 min"));
        // Clicks Next without answering until questionIndex reaches 173, and then expects the
        // results intent to carry mode 0.
        while (test.questionIndex < 173) {
            test.nextButton.performClick();
        }
        assertEquals(0, test.resultsIntent.getIntExtra("mode", -1));
    }

    @Test
    public void nextAndBackKeepTheChosenOptionAndBackBeforeTheFirstClosesTheTest() throws Exception {
        Test1 test = startNormal();
        int first = test.currentIndex;
        answerAndNext(test, 2);
        assertEquals("2/45", test.questionCounter.getText().toString());
        // Moving to the next question clears the selection.
        assertFalse(test.option1.isChecked() || test.option2.isChecked() || test.option3.isChecked() || test.option4.isChecked());
        option(test, 4).performClick();
        // Clicking 4 and then 1 leaves only option 1 checked; next and back must restore that last
        // choice.
        option(test, 1).performClick();

        test.nextButton.performClick();
        test.backButton.performClick();
        assertTrue(test.option1.isChecked());
        assertFalse(test.option4.isChecked());
        test.backButton.performClick();
        assertEquals("1/45", test.questionCounter.getText().toString());
        assertEquals(first, test.currentIndex);
        assertTrue(test.option2.isChecked());

        test.backButton.performClick();
        // The back button on the first question is expected to finish the test with RESULT_OK
        // between 2900 and 3100 ms.
        idleFor(2900);
        assertFalse(test.isFinishing());
        idleFor(200);
        assertTrue(test.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(test).getResultCode());
    }

    @Test
    public void whenTheClockEndsTheOptionsLockAndNextSubmits() throws Exception {
        Test1 test = startNormal();
        // Runs out the whole hour of the normal test, after which the timer text must read
        // "Done!".
        idleFor(60 * 60 * 1000);
        assertEquals("Done!", test.timerText.getText().toString());

        test.nextButton.performClick();
        assertFalse(test.option1.isClickable() || test.option2.isClickable() || test.option3.isClickable() || test.option4.isClickable());
        // After time is up, Next locks the options, shows the a9999 end image and scores "0",
        // since nothing was answered.
        assertEquals(drawable(test, "a9999"), imageOf(test.questionImage));
        assertEquals("0", test.resultsIntent.getStringExtra("score"));
    }

    static int correctOption(Test1 test) {
        // correctAnswers is indexed by pool index and holds the right option number, 1 to 4.
        return test.correctAnswers[test.currentIndex];
    }

    /**
     * Answers the first two questions rightly, the third wrongly with the second's right option,
     * and leaves the rest blank.
     */
    static Test1 submitted(Test1 test) {
        // second is the right option of the question at position 1. Starting at position 2, the
        // loop looks for a question whose right option differs from it and swaps that question
        // into position 2, so answering it with second is wrong. For example, if position 2 shares
        // that answer, position 3 is checked next.
        int second = test.correctAnswers[(Integer) test.questionOrder.get(1)];
        int third = 2;
        while (test.correctAnswers[(Integer) test.questionOrder.get(third)] == second) {
            third++;
        }
        Collections.swap(test.questionOrder, 2, third);
        answerAndNext(test, correctOption(test));
        answerAndNext(test, second);
        answerAndNext(test, second);
        // The remaining questions are left blank by clicking Next until questionIndex reaches
        // totalQuestions.
        while (test.questionIndex < test.totalQuestions) {
            test.nextButton.performClick();
        }
        return test;
    }

    @Test
    public void nextOnTheLastQuestionScoresAndOpensResults() throws Exception {
        Test1 test = submitted(startNormal());
        assertEquals("", test.questionCounter.getText().toString());
        assertEquals(drawable(test, "a9999"), imageOf(test.questionImage));
        assertFalse(test.option1.isEnabled());
        idleFor(4900);
        assertEquals(null, shadowOf(test).peekNextStartedActivityForResult());
        idleFor(100);
        Intent results = shadowOf(test).getNextStartedActivityForResult().intent;
        assertEquals(Results.class.getName(), results.getComponent().getClassName());
        // Only the first two answers are right, so the score is expected to be "2", and mode 1
        // marks a normal test.
        assertEquals("2", results.getStringExtra("score"));
        assertEquals(1, results.getIntExtra("mode", -1));
    }

    @Test
    public void answersFromResultsReviewTheTest() throws Exception {
        Test1 test = submitted(startNormal());
        idleFor(5000);
        Intent resultsIntent = shadowOf(test).getNextStartedActivityForResult().intent;
        Results results = Robolectric.buildActivity(Results.class, resultsIntent).setup().get();
        results.answersButton.performClick();
        idleFor(5000);
        assertTrue(results.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(results).getResultCode());
        // Hands RESULT_OK from Results back to the test, which is expected to switch to review
        // mode.
        shadowOf(test).receiveResult(resultsIntent, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());

        assertEquals("Correct Answers", test.timerText.getText().toString());
        assertEquals("1/45", test.questionCounter.getText().toString());
        int right = correctOption(test);
        // In review, the right option is expected to be red, checked and not clickable on question
        // 1, which was answered rightly.
        assertEquals(Color.RED, option(test, right).getCurrentTextColor());
        assertTrue(option(test, right).isChecked());
        assertFalse(option(test, right).isClickable());

        test.nextButton.performClick();
        test.nextButton.performClick();
        assertEquals("3/45", test.questionCounter.getText().toString());
        right = correctOption(test);
        assertEquals(Color.RED, option(test, right).getCurrentTextColor());
        int chosen = test.correctAnswers[(Integer) test.questionOrder.get(1)];
        assertFalse(option(test, right).isChecked());
        assertTrue(option(test, chosen).isChecked());
        // On question 3, the wrong choice (second) is expected to be checked and black, while the
        // right option is red and unchecked.
        assertEquals(Color.BLACK, option(test, chosen).getCurrentTextColor());

        test.backButton.performClick();
        assertEquals("2/45", test.questionCounter.getText().toString());
        assertEquals(chosen, correctOption(test));
        assertTrue(option(test, chosen).isChecked());
        assertFalse(test.option1.isClickable() || test.option2.isClickable() || test.option3.isClickable() || test.option4.isClickable());
    }

    @Test
    public void backKeyClosesTheTestAndReturnsToTheMainMenu() throws Exception {
        Test1 test = startNormal();
        // Unlike the back button, the back key is expected to start the main menu and finish the
        // test within 5 s.
        test.onBackPressed();
        idleFor(5000);
        assertTrue(test.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }
}
