/*
 * Runs a five-second countdown on Test1 and shows its interstitial on any 200 ms tick where the ad
 * has loaded. When the countdown ends it launches MainActivity and closes Test1.
 */
package com.fennolor.smartlabs.drivingexam;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

final class TestReturnToMainTimer extends CountDownTimer {
    final Test1 test1;

    TestReturnToMainTimer(Test1 test1) {
        super(5000L, 200L);
        this.test1 = test1;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // The MainActivity launch is issued before Test1 is finished.
        this.test1.startActivity(new Intent(this.test1, MainActivity.class));
        // setResult comes before finish, so the caller receives RESULT_OK; the second finish
        // repeats the close.
        this.test1.setResult(Activity.RESULT_OK, new Intent());
        this.test1.finish();
        this.test1.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        if (this.test1.interstitialAd.isLoaded()) {
            this.test1.interstitialAd.show();
        }
    }
}
