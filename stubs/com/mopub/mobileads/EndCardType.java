// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): what is shown after a video ad.
package com.mopub.mobileads;

public enum EndCardType {
    INTERACTIVE,
    STATIC,
    NONE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public EndCardType fromVastResourceType(VastResource.Type type) {
            if (type == null) {
                return NONE;
            }
            return type == VastResource.Type.STATIC_RESOURCE ? STATIC : INTERACTIVE;
        }
    }
}
