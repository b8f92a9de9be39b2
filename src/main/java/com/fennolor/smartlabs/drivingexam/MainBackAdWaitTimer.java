package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;
import android.os.Process;

/**
 * Takes over from the back timer while the ad shows, then ends the process after 5 seconds.
 */
final class MainBackAdWaitTimer extends CountDownTimer {
    final MainBackTimer mainBackTimer;

    MainBackAdWaitTimer(MainBackTimer mainBackTimer) {
        // Five seconds after the ad is shown, onFinish ends the process. The one-second ticks do
        // nothing.
        super(5000L, 1000L);
        this.mainBackTimer = mainBackTimer;
        // No later tick of the back timer may send the task to the back while the ad shows.
        mainBackTimer.cancel();
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // The activity is finished before the VM exits and the process is killed by its own pid.
        this.mainBackTimer.mainActivity.finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
