/*
 * Runs a three-second countdown on Test1 and shows its interstitial on any 100 ms tick where the
 * ad has loaded. It then returns RESULT_OK with an empty Intent and finishes Test1.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class TestDelayTimer extends CountDownTimer {
    final Test1 test1;

    TestDelayTimer(Test1 test1) {
        super(3000L, 100L);
        this.test1 = test1;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.test1.setResult(Activity.RESULT_OK, new Intent());
        this.test1.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.test1.interstitialAd.isLoaded()) {
            this.test1.interstitialAd.show();
        }
    }
}
