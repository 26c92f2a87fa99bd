// Stand-in for the MoPub SDK (not available here): initialising contacts no ad network; it only
// reports "finished" to the listener, posted to the main looper, so the app's own ad-setup code runs.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration,
            final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }
}
