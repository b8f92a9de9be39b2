package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;
import android.os.Process;

/**
 * Like the exit timer, but hands off to the back ad wait timer once an interstitial has been shown.
 */
final class MainBackTimer extends CountDownTimer {
    final MainActivity mainActivity;

    MainBackTimer(MainActivity mainActivity) {
        // Twenty seconds with one-second ticks. CountDownTimer ticks once at start, so the first
        // check runs at once, not after a second.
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
        // The check runs on every tick, so an ad that finishes loading later in the 20 seconds is
        // still shown.
        if (this.mainActivity.interstitialAd.isLoaded()) {
            this.mainActivity.interstitialAd.show();
            // Returning here keeps the task in front while the ad is visible.
            new MainBackAdWaitTimer(this).start();
            return;
        }
        // With no ad ready, every tick sends the task back again until onFinish ends the process.
        this.mainActivity.moveTaskToBack(true);
    }
}
