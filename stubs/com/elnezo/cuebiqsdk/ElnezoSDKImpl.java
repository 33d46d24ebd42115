// Stand-in for com.elnezo.cuebiqsdk.ElnezoSDKImpl of the Cuebiq location SDK (not served): only its
// debug log, which goes to Android's log.
package com.elnezo.cuebiqsdk;

import android.util.Log;

public final class ElnezoSDKImpl {
    private ElnezoSDKImpl() {}

    public static void log(String message) {
        Log.d("ElnezoSDK", message);
    }
}
