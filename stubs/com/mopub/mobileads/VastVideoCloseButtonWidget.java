// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the close button of a video ad:
// its image view (n) and whether a custom image was set (p).
package com.mopub.mobileads;

import android.widget.ImageView;

public class VastVideoCloseButtonWidget {
    public ImageView n;
    public boolean p;
}
