/*
 * Waits five seconds on the Results activity and shows its interstitial on any 500 ms tick where
 * the ad has loaded. It then returns RESULT_OK with an empty Intent and finishes the activity.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class ResultsFinishTimer extends CountDownTimer {
    final Results results;

    ResultsFinishTimer(Results results) {
        super(5000L, 500L);
        this.results = results;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.results.setResult(Activity.RESULT_OK, new Intent());
        this.results.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.results.interstitialAd.isLoaded()) {
            this.results.interstitialAd.show();
        }
    }
}
