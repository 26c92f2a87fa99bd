// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): a companion ad and its resource.
package com.mopub.mobileads;

public class VastCompanionAdConfig {
    private final VastResource vastResource;

    public VastCompanionAdConfig(VastResource vastResource) {
        this.vastResource = vastResource;
    }

    public VastResource getVastResource() {
        return vastResource;
    }
}
