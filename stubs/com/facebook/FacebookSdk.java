// Stand-in for the Facebook SDK's entry point (no Facebook app or server is reached here): there
// is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Empty here; the SDK's version sets itself up, reading the app ID.
     */
    public static void sdkInitialize(Context context) {
    }
}
