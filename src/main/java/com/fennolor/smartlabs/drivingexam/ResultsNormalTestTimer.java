/*
 * Waits five seconds on Results and shows the interstitial on any 500 ms tick where it has loaded.
 * It then starts the activity held in normalIntent and finishes Results.
 */
package com.fennolor.smartlabs.drivingexam;

import android.os.CountDownTimer;

final class ResultsNormalTestTimer extends CountDownTimer {
    final Results results;

    ResultsNormalTestTimer(Results results) {
        super(5000L, 500L);
        this.results = results;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.results.startActivity(this.results.normalIntent);
        this.results.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.results.interstitialAd.isLoaded()) {
            this.results.interstitialAd.show();
        }
    }
}
