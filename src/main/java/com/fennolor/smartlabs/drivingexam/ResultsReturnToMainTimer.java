/*
 * Waits five seconds on Results and shows the interstitial on any 500 ms tick where it has loaded.
 * It then starts MainActivity with a new explicit Intent and finishes Results.
 */
package com.fennolor.smartlabs.drivingexam;

import android.content.Intent;
import android.os.CountDownTimer;

final class ResultsReturnToMainTimer extends CountDownTimer {
    final Results results;

    ResultsReturnToMainTimer(Results results) {
        super(5000L, 500L);
        this.results = results;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.results.startActivity(new Intent(this.results, MainActivity.class));
        this.results.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.results.interstitialAd.isLoaded()) {
            this.results.interstitialAd.show();
        }
    }
}
