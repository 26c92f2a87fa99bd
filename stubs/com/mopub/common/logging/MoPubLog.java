// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the SDK log (android.util.Log).
package com.mopub.common.logging;

import android.util.Log;

public final class MoPubLog {
    public enum SdkLogEvent {
        CUSTOM,
        ERROR_WITH_THROWABLE
    }

    public static void log(SdkLogEvent event, Object... args) {
        StringBuilder message = new StringBuilder(event.name());
        Throwable throwable = null;
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                throwable = (Throwable) arg;
            } else {
                message.append(' ').append(arg);
            }
        }
        Log.i("MoPub", message.toString(), throwable);
    }
}
