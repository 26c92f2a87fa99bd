// Stand-in for Play Billing 3.x (not available here): the SKUs and SKU type to query.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        /**
         * The SKU list and type are ignored here, unlike Play Billing, which keeps both for the
         * query.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
