/*
 * Gives MainActivity up to twenty seconds, ticking each second, to show its interstitial ad, then
 * finishes the activity and ends the process.
 */
package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;
import android.os.Process;

final class MainExitTimer extends CountDownTimer {
    final MainActivity mainActivity;

    MainExitTimer(MainActivity mainActivity) {
        super(20000L, 1000L);
        this.mainActivity = mainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.mainActivity.finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // A loaded ad is shown and a MainExitAdWaitTimer is started with this timer. Otherwise the
        // task moves to the back while the countdown keeps running.
        if (this.mainActivity.interstitialAd.isLoaded()) {
            this.mainActivity.interstitialAd.show();
            new MainExitAdWaitTimer(this).start();
            return;
        }
        this.mainActivity.moveTaskToBack(true);
    }
}
