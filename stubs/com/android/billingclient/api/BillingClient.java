// Stand-in for Play Billing 3.x (not available here): there is no Play Store to bind to, so every
// call answers BILLING_UNAVAILABLE (as the real library does on a device without Play Store):
// setup fails, nothing is bought and no purchase is ever reported.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    private static BillingResult unavailable() {
        BillingResult result = new BillingResult();
        result.responseCode = BillingResponseCode.BILLING_UNAVAILABLE;
        return result;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Allows a null listener and needs no enablePendingPurchases call, where the real 3.x
         * build throws in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    /**
     * Here and in consumeAsync the answer is BILLING_UNAVAILABLE, where the real unconnected
     * client gives SERVICE_DISCONNECTED.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(unavailable(), null);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = unavailable();
        purchasesUpdatedListener.onPurchasesUpdated(launched, null);
        return launched;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(unavailable(), params.getPurchaseToken());
    }
}
