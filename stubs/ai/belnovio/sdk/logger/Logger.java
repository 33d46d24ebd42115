// Stand-in for ai.belnovio.sdk.logger.Logger of the Belnovio device-signal SDK (not served): its
// log lines go to Android's log.
package ai.belnovio.sdk.logger;

import android.util.Log;

public final class Logger {


    public static void info(String tag, String message) {
        Log.i("Belnovio", tag + " " + message);
    }

    public static void error(String tag, String message) {
        Log.e("Belnovio", tag + " " + message);
    }
}
