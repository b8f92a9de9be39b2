/*
 * Counts down five seconds for the Instructions activity. Every 500 ms it checks whether the
 * interstitial ad has loaded and shows it if so. When the countdown ends it returns RESULT_OK with
 * an empty Intent and finishes the activity.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class InstructionsLongDelayTimer extends CountDownTimer {
    final Instructions instructions;

    InstructionsLongDelayTimer(Instructions instructions) {
        super(5000L, 500L);
        this.instructions = instructions;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.instructions.setResult(Activity.RESULT_OK, new Intent());
        this.instructions.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.instructions.interstitialAd.isLoaded()) {
            this.instructions.interstitialAd.show();
        }
    }
}
