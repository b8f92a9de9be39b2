/*
 * Reloads the Instructions screen's ad each time an ad closes, by calling its loadAd from the
 * AdMob close callback.
 */
package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.AdListener;

final class InstructionsAdListener extends AdListener {
    final Instructions instructions;

    InstructionsAdListener(Instructions instructions) {
        this.instructions = instructions;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.instructions.loadAd();
    }
}
