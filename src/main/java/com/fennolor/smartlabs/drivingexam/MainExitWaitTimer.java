package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;
import android.os.Process;

/**
 * Takes over from the background timer while the ad shows, then ends the process after 5 seconds.
 */
final class MainExitWaitTimer extends CountDownTimer {
    final MainBackgroundTimer mainBackgroundTimer;

    MainExitWaitTimer(MainBackgroundTimer mainBackgroundTimer) {
        super(5000L, 1000L);
        this.mainBackgroundTimer = mainBackgroundTimer;
        // No later tick of the background timer may send the task to the back while the ad shows.
        mainBackgroundTimer.cancel();
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.mainBackgroundTimer.mainActivity.finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
