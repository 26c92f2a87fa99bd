// Stand-in for Play Billing 3.x internals (not available here): the library's logger (android.util.Log).
package app.billing.internal;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static void logInfo(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logResponse(Bundle bundle, String tag) {
        Log.v(tag, "Response: " + bundle.getInt("RESPONSE_CODE"));
    }
}
