package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback for the previous score screen; its hook asks the screen to load another ad.
 */
final class PreviousScoreAdListener extends a_2 {
    final PreviousScore previousScore;

    PreviousScoreAdListener(PreviousScore previousScore) {
        this.previousScore = previousScore;
    }

    @Override // com.google.android.gms.ads.a_2
    public final void a() {
        this.previousScore.loadAd();
    }
}
