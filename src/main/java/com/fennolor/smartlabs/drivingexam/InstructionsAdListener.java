package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback for the instructions screen; its single hook asks the screen to load another ad.
 */
final class InstructionsAdListener extends a_2 {
    final Instructions instructions;

    InstructionsAdListener(Instructions instructions) {
        this.instructions = instructions;
    }

    @Override // com.google.android.gms.ads.a_2
    public final void a() {
        this.instructions.loadAd();
    }
}
