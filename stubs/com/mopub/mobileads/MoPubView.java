// Stand-in for the MoPub SDK (not available here): the banner view is a plain, empty View that
// layouts can hold; loading an ad does nothing, so no banner is ever shown.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {
    public enum MoPubAdSize {
        MATCH_VIEW, HEIGHT_50, HEIGHT_90, HEIGHT_250, HEIGHT_280
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
