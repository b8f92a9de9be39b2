// Stand-in for the Google Mobile Ads listener base class: InterstitialAd calls onAdClosed() when a
// shown ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here, so subclasses must override it; the SDK's does nothing by default.
     */
    public abstract void onAdClosed();
}
