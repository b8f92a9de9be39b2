package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;
import android.os.Process;

/**
 * Like the idle timer, but hands off to the exit wait timer once an interstitial has been shown.
 */
final class MainBackgroundTimer extends CountDownTimer {
    final MainActivity mainActivity;

    MainBackgroundTimer(MainActivity mainActivity) {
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
        if (this.mainActivity.interstitialAd.isLoaded()) {
            this.mainActivity.interstitialAd.show();
            // Returning here keeps the task in front while the ad is visible.
            new MainExitWaitTimer(this).start();
            return;
        }
        this.mainActivity.moveTaskToBack(true);
    }
}
