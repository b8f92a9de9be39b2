/*
 * Requests a fresh ad for MainActivity each time an ad is closed, by calling MainActivity.loadAd
 * from the AdMob close callback.
 */
package com.fennolor.smartlabs.drivingexam;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        this.mainActivity.loadAd();
    }
}
