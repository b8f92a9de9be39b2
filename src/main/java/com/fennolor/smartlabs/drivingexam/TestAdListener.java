/*
 * Requests another ad on Test1 through its loadAd each time an AdMob ad closes.
 */
package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.AdListener;

final class TestAdListener extends AdListener {
    final Test1 test1;

    TestAdListener(Test1 test1) {
        this.test1 = test1;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.test1.loadAd();
    }
}
