/*
 * Runs one of three blocking jobs, chosen by the kind that the constructor used sets: consuming a
 * purchase token, fetching a buy-intent bundle for a SKU, or a measurement call. The three Object
 * fields hold that constructor's arguments, and call() casts them back, so each kind depends on
 * its own constructor having filled them with the matching types. Kind 0 talks to the billing
 * service, logs the outcome and sets the pro preference on success. Kind 1 returns the service's
 * bundle.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.measurement.internal.zzas;

import in.brarania.resumaker.ActivitySettings;

import app.adapters.ResumeSectionAdapter;
import app.billing.internal.BillingLogger;
import app.billing.internal.BillingService;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.measurement.MeasurementBinder;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementHost;

public final class BillingCallable implements Callable {
    /**
     * Always 0, 1 or 2, fixed by the constructor; it picks the branch that call() runs.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind; see each constructor for which
     * argument lands in which field.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Returns null for kind 0 and the service's Bundle for kind 1; kind 2 never returns normally.
     * A RemoteException from kind 1 propagates to the caller, while kind 0 catches every exception
     * itself.
     */
    public final Object call() throws RemoteException {
        switch (kind) {
            case 0: {
                BillingClientImpl mClient = (BillingClientImpl)this.first;
                TokenHolder mPurchase = (TokenHolder)this.second;
                ResumeSectionAdapter mListener = (ResumeSectionAdapter)this.third;

                // Sits outside the try, so a missing client or purchase throws out of call() and
                // the listener is not told.
                Objects.requireNonNull(mClient);
                String purchaseToken = mPurchase.token;

                try {
                    String msg = String.valueOf(purchaseToken);
                    // When the token text is empty, only the prefix is logged; a null token still
                    // shows as "null" because of String.valueOf.
                    BillingLogger.logInfo("BillingClient", (msg.length() != 0 ? "Consuming purchase with token: ".concat(msg) : new String("Consuming purchase with token: ")));
                    int consumeResult;
                    // versionEnabled picks the extended consume call, which returns a Bundle and
                    // carries the library version, over the older call, which returns the code
                    // directly.
                    if (mClient.versionEnabled) {
                        BillingService mService = mClient.service;
                        String packageName = mClient.context.getPackageName();
                        boolean enableLogging = mClient.versionEnabled;
                        String pluginVersion = mClient.playLibraryVersion;
                        Bundle extraParams = new Bundle();
                        // enableLogging is copied from versionEnabled, which is already true in
                        // this branch, so the version string is always added.
                        if (enableLogging) {
                            extraParams.putString("playBillingLibraryVersion", pluginVersion);
                        }

                        Bundle result = mService.consumePurchaseExtraParams(9, packageName, purchaseToken, extraParams);
                        // Bundle.getInt yields 0 when RESPONSE_CODE is absent, and the code below
                        // treats that as success.
                        consumeResult = result.getInt("RESPONSE_CODE");
                        BillingLogger.logResponse(result, "BillingClient");
                    } else {
                        BillingService mService = mClient.service;
                        String packageName = mClient.context.getPackageName();
                        consumeResult = mService.consumePurchase(3, packageName, purchaseToken);
                    }

                    if (consumeResult == 0) {
                        BillingLogger.logInfo("BillingClient", "Successfully consumed purchase.");
                    } else {
                        // 63 = the 52-character prefix plus up to 11 characters for an int such as
                        // -2147483648.
                        StringBuilder message = new StringBuilder(63);
                        message.append("Error consuming purchase with token. Response code: ").append(consumeResult);
                        BillingLogger.logWarning("BillingClient", message.toString());
                    }
                    // a successful consume unlocks the pro features
                    if (consumeResult == 0) {
                        // If prefsEditor is null, the NullPointerException is caught below and the
                        // listener gets serviceDisconnected.
                        ActivitySettings.prefsEditor.putBoolean("pro", true).apply();
                    }
                } catch (Exception exception) {
                    String exceptionText = String.valueOf(exception);
                    // 30 is the exact length of the prefix, so the builder needs no resizing.
                    StringBuilder err = new StringBuilder(30 + exceptionText.length());
                    err.append("Error consuming purchase; ex: ").append(exceptionText);
                    BillingLogger.logWarning("BillingClient", err.toString());
                    mListener.onConsumeResponse(BillingResults.serviceDisconnected, purchaseToken);
                }
                return null;
            }
            case 1: {
                BillingClientImpl mClient = (BillingClientImpl)this.first;
                SkuDetails mSku = (SkuDetails)this.second;

                String itemType = (String)this.third;
                BillingService mService = mClient.service;
                String packageName = mClient.context.getPackageName();
                String sku = mSku.getSku();

                // The last-but-one argument is null; the returned Bundle goes to whoever submitted
                // this callable.
                return mService.getBuyIntent(3, packageName, sku, itemType, (String)null);
            }
            // The host is made ready and access is checked first, so those side effects happen
            // before the IllegalStateException that always ends this branch.
            case 2: {
                ((MeasurementBinder)this.third).host.ensureReady();
                MeasurementComponent logger = ((MeasurementBinder)this.third).host.component;
                MeasurementHost.requireInitialized(logger);
                final zzas event = (zzas)this.first;
                final String str = (String)this.second;
                logger.checkAccess();

                throw new IllegalStateException("Unexpected call on client side");
            }
        }
        // Unreachable through the constructors: kinds 0 and 1 return above and kind 2 throws.
        return null;
    }

    /**
     * Kind 0 consumes the purchase's token through client and reports failures to listener.
     */
    public BillingCallable(BillingClientImpl client, TokenHolder purchase, ResumeSectionAdapter listener) {

        this.kind = 0;
        this.first = client;
        this.second = purchase;
        this.third = listener;

    }

    /**
     * Kind 1 requests a buy intent for skuDetails, using itemType as the item type.
     */
    public BillingCallable(BillingClientImpl client, SkuDetails skuDetails, String itemType) {

        this.kind = 1;
        this.first = client;
        this.second = skuDetails;
        this.third = itemType;

    }

    /**
     * Kind 2 stores binder in third and event in first, an order that differs from the other
     * kinds.
     */
    public BillingCallable(MeasurementBinder binder, zzas event, String name) {

        this.kind = 2;
        this.third = binder;
        this.first = event;
        this.second = name;

    }
}
