// Stand-in for the Google Mobile Ads interstitial (no ad service is reached here): loadAd makes an
// ad ready at once; a() shows it, and as nothing stays on screen the ad closes at once and the
// listener's a() is called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    /** a_3.a() answers whether an ad is ready to show. */
    public final Ready a_3 = new Ready();
    private a_2 adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        a_3.ready = true;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    public void a() {
        if (!a_3.ready) {
            return;
        }
        a_3.ready = false;
        if (adListener != null) {
            adListener.a();
        }
    }

    public static final class Ready {
        boolean ready;

        public boolean a() {
            return ready;
        }
    }
}
