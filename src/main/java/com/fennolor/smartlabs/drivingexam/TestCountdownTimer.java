/*
 * Shows the remaining test time on Test1's timer text each second, for a length chosen by the
 * caller. When time runs out it shows Done! and sets answerLocked to 1.
 */
package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

final class TestCountdownTimer extends CountDownTimer {
    final Test1 test1;

    TestCountdownTimer(Test1 test1, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.test1 = test1;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.test1.timerText.setText("Done!");
        this.test1.answerLocked = 1;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Minutes are whole minutes left, and seconds are total seconds minus those minutes times
        // sixty. For 125000 ms that gives 2 and 125 minus 120, so the text reads 2 min 5 sec.
        this.test1.timerText.setText(String.format("%d min %d sec", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
}
