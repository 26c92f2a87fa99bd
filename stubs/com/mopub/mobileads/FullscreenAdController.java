// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the URL actions a fullscreen ad may take.
package com.mopub.mobileads;

import com.mopub.common.UrlAction;

import java.util.EnumSet;

public class FullscreenAdController {
    public static final EnumSet<UrlAction> x = EnumSet.of(UrlAction.IGNORE_ABOUT_SCHEME, UrlAction.HANDLE_PHONE_SCHEME,
            UrlAction.OPEN_APP_MARKET, UrlAction.OPEN_NATIVE_BROWSER, UrlAction.OPEN_IN_APP_BROWSER,
            UrlAction.HANDLE_SHARE_TWEET, UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK, UrlAction.FOLLOW_DEEP_LINK);
}
