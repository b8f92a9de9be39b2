/*
 * Counts down sixteen seconds on the Results activity, showing the remaining seconds in red on its
 * timer view each second. It then finishes the activity and ends the process.
 */
package com.fennolor.smartlabs.drivingexam;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Process;

import java.util.concurrent.TimeUnit;

final class ResultsCountdownTimer extends CountDownTimer {
    final Results results;

    ResultsCountdownTimer(Results results) {
        super(16000L, 1000L);
        this.results = results;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.results.finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        this.results.internetTimerView.setTextColor(Color.rgb(255, 20, 80));
        // Shows the seconds within the current minute. Below one minute the minute term is zero,
        // so 9800 ms shows 9.
        this.results.internetTimerView.setText(String.format("%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
}
