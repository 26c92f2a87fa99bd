// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): the kinds of URL an ad may open.
package com.mopub.common;

public enum UrlAction {
    HANDLE_MOPUB_SCHEME,
    IGNORE_ABOUT_SCHEME,
    HANDLE_PHONE_SCHEME,
    OPEN_NATIVE_BROWSER,
    OPEN_APP_MARKET,
    OPEN_IN_APP_BROWSER,
    HANDLE_SHARE_TWEET,
    FOLLOW_DEEP_LINK_WITH_FALLBACK,
    FOLLOW_DEEP_LINK,
    NOOP
}
