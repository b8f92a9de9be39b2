/*
 * Calls PreviousScore.loadAd from the AdMob close callback, so a new ad is requested for the
 * previous score screen after each one closes.
 */
package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.AdListener;

final class PreviousScoreAdListener extends AdListener {
    final PreviousScore previousScore;

    PreviousScoreAdListener(PreviousScore previousScore) {
        this.previousScore = previousScore;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.previousScore.loadAd();
    }
}
