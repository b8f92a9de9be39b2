package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback for the results screen; it asks the screen to load another ad.
 */
final class ResultsAdListener extends a_2 {
    final Results results;

    ResultsAdListener(Results results) {
        this.results = results;
    }

    @Override // com.google.android.gms.ads.a_2
    public final void a() {
        this.results.loadAd();
    }
}
