// Stand-in for Facebook Audience Network (not available here): initialising does nothing; no ad is
// ever requested or shown.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the real SDK, which starts initialising.
     */
    public static void initialize(Context context) {
    }
}
