// Stand-in for Play Billing 3.x (not available here): one purchase. Nothing is bought here, so
// no purchase is ever made.
package com.android.billingclient.api;

public abstract class Purchase {
    public abstract String getPurchaseToken();
}
