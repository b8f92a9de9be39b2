/*
 * Robolectric tests of the instructions screen. open() reaches it the way a user does: it launches
 * the main menu, clicks its instructions button and builds Instructions from the intent that click
 * started for a result. The tests check that the back button finishes the screen with RESULT_OK
 * after a delay, and that the Next button's payment-options dialog opens and closes each of its
 * sub-dialogs.
 */
package com.fennolor.smartlabs.drivingexam;

import static com.fennolor.smartlabs.drivingexam.MainActivityTest.idleFor;
import static com.fennolor.smartlabs.drivingexam.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {
    /**
     * getNextStartedActivityForResult takes the recorded intent off the shadow's list. If the
     * button stops starting its screen for a result, this call gives null and open() fails before
     * any assertion runs.
     */
    static Instructions open() throws Exception {
        MainActivity main = launch();
        main.instructionsButton.performClick();
        return Robolectric.buildActivity(Instructions.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void backClosesIt() throws Exception {
        Instructions instructions = open();
        instructions.backButton.performClick();
        // The back button is expected to finish the screen within 2000 ms of main-looper time. A
        // longer delay leaves isFinishing false and fails the test.
        idleFor(2000);
        assertTrue(instructions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(instructions).getResultCode());
    }

    @Test
    public void nextOpensThePaymentOptionsAndEachDialogCloses() throws Exception {
        Instructions instructions = open();
        instructions.nextButton.performClick();
        assertTrue(instructions.optionsDialog.isShowing());

        // The pahadiliy button is expected to close the mcash dialog, so the option is clicked
        // again to reopen it before the udaw button is tried.
        instructions.mcashOptionButton.performClick();
        instructions.mcashPahadiliyButton.performClick();
        assertFalse(instructions.mcashDialog.isShowing());
        instructions.mcashOptionButton.performClick();
        instructions.mcashUdawButton.performClick();
        assertTrue(instructions.mcashUdawDialog.isShowing());
        instructions.mcashDoneButton.performClick();
        assertFalse(instructions.mcashUdawDialog.isShowing());

        instructions.ezcashOptionButton.performClick();
        instructions.ezcashPahadiliyButton.performClick();
        assertFalse(instructions.ezcashDialog.isShowing());
        instructions.ezcashOptionButton.performClick();
        instructions.ezcashUdawButton.performClick();
        assertTrue(instructions.ezcashUdawDialog.isShowing());
        instructions.ezcashDoneButton.performClick();
        assertFalse(instructions.ezcashUdawDialog.isShowing());

        instructions.paypalOptionButton.performClick();
        assertTrue(instructions.paypalDialog.isShowing());
        instructions.paypalDoneButton.performClick();
        assertFalse(instructions.paypalDialog.isShowing());

        instructions.wenathAkaraOptionButton.performClick();
        // No field for this dialog is read here, so the test takes the last dialog Robolectric
        // recorded, which must be the one the click just showed.
        Dialog other = ShadowDialog.getLatestDialog();
        assertTrue(other.isShowing());
        instructions.wenathAkaraDoneButton.performClick();
        assertFalse(other.isShowing());
        // Closing a sub-dialog is expected to leave the list of payment options still showing.
        assertTrue(instructions.optionsDialog.isShowing());
    }
}
