// Stand-in for the Google Mobile Ads request (no ad service is reached here): it carries nothing,
// as the stand-in ads need nothing from it.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Ignores the ID, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
