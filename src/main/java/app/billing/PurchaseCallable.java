/*
 * Fetches a buy-intent Bundle for one SKU from the billing service when run, passing the package
 * name, SKU id, type and extras supplied at construction.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import app.billing.internal.BillingService;

import java.util.concurrent.Callable;

public final class PurchaseCallable implements Callable {
    public final SkuDetails sku;
    public final Bundle extras;
    public final String skuType;
    public final BillingClientImpl client;
    /**
     * Sent as the first argument of getBuyIntentExtraParams.
     */
    public final int responseMode;

    public PurchaseCallable(BillingClientImpl client, int responseMode, SkuDetails sku, String skuType, SkuDetailsParams params, Bundle extras) {

        this.client = client;
        this.responseMode = responseMode;
        this.sku = sku;
        this.skuType = skuType;
        this.extras = extras;

    }

    /**
     * client.service is read when the task runs, not when it is built; a RemoteException
     * propagates to whoever awaits the result.
     */
    public final Object call() throws RemoteException {
        BillingService service = client.service;
        return service.getBuyIntentExtraParams(responseMode, client.context.getPackageName(), sku.getSku(), skuType, (String)null, extras);
    }
}
