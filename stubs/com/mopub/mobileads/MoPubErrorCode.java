// Stand-in for the MoPub SDK (not available here): ad error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_INVALID_STATE,
    UNSPECIFIED
}
