// Stand-in for Play Billing 3.x (not available here): there is no Play Store to bind to, so every
// call answers BILLING_UNAVAILABLE (as the real library does on a device without Play Store):
// setup fails, the client never becomes ready, nothing is bought and no purchase is ever reported.
// Only a test's own call to setResponseCodeForTesting makes it answer another code.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    private static int answer = BillingResponseCode.BILLING_UNAVAILABLE;

    /** For tests only: the code every later call answers with (OK makes setup succeed). */
    public static void setResponseCodeForTesting(int responseCode) {
        answer = responseCode;
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int responseCode) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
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

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = answer == BillingResponseCode.OK;
        listener.onBillingSetupFinished(result(answer));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        // No product is known here: an answer lists none.
        listener.onSkuDetailsResponse(result(answer), new ArrayList<SkuDetails>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = result(ready ? answer : BillingResponseCode.SERVICE_DISCONNECTED);
        purchasesUpdatedListener.onPurchasesUpdated(launched, null);
        return launched;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(result(ready ? answer : BillingResponseCode.SERVICE_DISCONNECTED),
                params.getPurchaseToken());
    }
}
