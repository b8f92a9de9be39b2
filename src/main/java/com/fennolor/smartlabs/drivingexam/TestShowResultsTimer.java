/*
 * Waits five seconds on Test1 and shows the interstitial on any 500 ms tick where it has loaded.
 * It then starts resultsIntent for a result with request code 0 and does not finish Test1.
 */
package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;

final class TestShowResultsTimer extends CountDownTimer {
    final Test1 test1;

    TestShowResultsTimer(Test1 test1) {
        super(5000L, 500L);
        this.test1 = test1;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.test1.startActivityForResult(this.test1.resultsIntent, 0);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.test1.interstitialAd.isLoaded()) {
            this.test1.interstitialAd.show();
        }
    }
}
