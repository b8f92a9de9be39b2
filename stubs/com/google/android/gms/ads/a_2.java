// Stand-in for the Google Mobile Ads listener base class: InterstitialAd calls a() when a shown
// ad closes.
package com.google.android.gms.ads;

public abstract class a_2 {
    public abstract void a();
}
