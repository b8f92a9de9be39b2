package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback for the test screen; it asks the test to load another ad.
 */
final class TestAdListener extends a_2 {
    final Test1 test1;

    TestAdListener(Test1 test1) {
        this.test1 = test1;
    }

    @Override // com.google.android.gms.ads.a_2
    public final void a() {
        this.test1.loadAd();
    }
}
