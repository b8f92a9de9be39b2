// Stand-in for the Facebook SDK's callback manager: the screen forwards its activity results here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
