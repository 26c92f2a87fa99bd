// Stand-in for Play Billing 3.x (not available here): one product's details. No product is
// known here, so none is ever made.
package com.android.billingclient.api;

public abstract class SkuDetails {
    public abstract String getSku();
}
