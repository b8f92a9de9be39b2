package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;
import android.os.Process;

/**
 * Takes over from the idle timer while the ad shows, then ends the process after 5 seconds.
 */
final class MainAdWaitTimer extends CountDownTimer {
    final MainIdleTimer mainIdleTimer;

    MainAdWaitTimer(MainIdleTimer mainIdleTimer) {
        super(5000L, 1000L);
        this.mainIdleTimer = mainIdleTimer;
        // No later tick of the idle timer may send the task to the back while the ad shows.
        mainIdleTimer.cancel();
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.mainIdleTimer.mainActivity.finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
