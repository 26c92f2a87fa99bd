// Stand-in for Play Billing 3.x (not available here): the product a purchase flow is started for.
package com.android.billingclient.api;

public final class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The SkuDetails is ignored here, unlike Play Billing, which keeps it for the purchase
         * flow.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
