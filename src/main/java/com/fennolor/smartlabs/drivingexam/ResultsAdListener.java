/*
 * Requests a new ad for the Results activity through its loadAd each time an AdMob ad closes.
 */
package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.AdListener;

final class ResultsAdListener extends AdListener {
    final Results results;

    ResultsAdListener(Results results) {
        this.results = results;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.results.loadAd();
    }
}
