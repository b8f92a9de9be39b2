// Stand-in for the Facebook SDK's callback manager: the stand-in share starts no activity for a
// result, so there is no result to hand on.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    /**
     * Does nothing; the SDK's version hands results to registered callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
