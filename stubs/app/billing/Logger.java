// Stand-in for the Firebase transport runtime's Logging helper (not available here): writes to
// android.util.Log.
package app.billing;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message, Throwable e) {
        Log.e("TransportRuntime." + tag, message, e);
    }
}
