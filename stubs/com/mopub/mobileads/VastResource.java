// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): a companion ad resource and its type.
package com.mopub.mobileads;

public class VastResource {
    public enum Type {
        STATIC_RESOURCE,
        HTML_RESOURCE,
        IFRAME_RESOURCE,
        BLURRED_LAST_FRAME
    }

    private final Type type;

    public VastResource(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
