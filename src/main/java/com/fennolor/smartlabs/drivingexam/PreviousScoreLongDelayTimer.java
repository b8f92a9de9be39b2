/*
 * Counts down five seconds on the PreviousScore activity. Every 500 ms it checks whether its
 * interstitial ad has loaded and shows it if so. When the countdown ends it returns RESULT_OK with
 * an empty Intent and finishes the activity.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class PreviousScoreLongDelayTimer extends CountDownTimer {
    final PreviousScore previousScore;

    PreviousScoreLongDelayTimer(PreviousScore previousScore) {
        super(5000L, 500L);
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
