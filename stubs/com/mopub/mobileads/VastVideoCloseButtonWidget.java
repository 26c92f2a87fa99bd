// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the close button of a video ad:
// its image view and whether a custom image was set.
package com.mopub.mobileads;

import android.widget.ImageView;

public class VastVideoCloseButtonWidget {
    public ImageView imageView;
    public boolean hasCustomImage;
}
