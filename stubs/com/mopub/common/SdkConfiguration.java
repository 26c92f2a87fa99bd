// Stand-in for the MoPub SDK (not available here): the configuration given to MoPub.initializeSdk.
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        /**
         * The ad unit ID is ignored here, unlike MoPub, which keeps it.
         */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
