// Stand-in for the Google Mobile Ads banner (no ad service is reached here): a view the layouts
// hold, showing nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing; the SDK's banner fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
