package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback for the main screen; its single hook asks the activity to load another ad.
 */
final class MainAdListener extends a_2 {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // com.google.android.gms.ads.a_2
    public final void a() {
        this.mainActivity.loadAd();
    }
}
