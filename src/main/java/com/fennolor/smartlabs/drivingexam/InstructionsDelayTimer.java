/*
 * Runs a two-second countdown on the Instructions activity. On each 100 ms tick it shows the
 * activity's interstitial ad if that ad has loaded. When the countdown ends it returns RESULT_OK
 * with an empty Intent and closes the activity.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class InstructionsDelayTimer extends CountDownTimer {
    final Instructions instructions;

    InstructionsDelayTimer(Instructions instructions) {
        super(2000L, 100L);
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
