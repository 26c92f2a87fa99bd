// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the WebView ads are drawn in.
package com.mopub.mobileads;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
