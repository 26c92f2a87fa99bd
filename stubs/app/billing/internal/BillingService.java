// Stand-in for Play Billing 3.x internals (not available here): the Play Store's in-app billing
// service interface (no implementation exists here).
package app.billing.internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface BillingService {
    Bundle consumePurchaseExtraParams(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException;
}
