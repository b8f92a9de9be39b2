/*
 * Runs a two-second countdown on the PreviousScore activity. On each 100 ms tick it shows the
 * interstitial ad if it has loaded. At the end it returns RESULT_OK with an empty Intent and
 * closes the activity.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class PreviousScoreDelayTimer extends CountDownTimer {
    final PreviousScore previousScore;

    PreviousScoreDelayTimer(PreviousScore previousScore) {
        super(2000L, 100L);
        this.previousScore = previousScore;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.previousScore.setResult(Activity.RESULT_OK, new Intent());
        this.previousScore.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.previousScore.interstitialAd.isLoaded()) {
            this.previousScore.interstitialAd.show();
        }
    }
}
