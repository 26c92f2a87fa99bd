// Stand-in for Play Billing 3.x (not available here): the result code of a billing call.
package com.android.billingclient.api;

public final class BillingResult {
    public int responseCode;

    public BillingResult() {
    }

    public int getResponseCode() {
        return responseCode;
    }
}
