/*
 * Billing setup callback: once the connection reports success, it asks the fragment's billing
 * client for the details of the single in-app product "resumaker0" and sends the answer to an
 * EditChangeListener built around this loader.
 */
package in.brarania.resumaker;

import android.text.TextUtils;

import callbacks.EditChangeListener;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

public class ProductDetailsLoader implements BillingClientStateListener {
    public final ActivitySettings.SettingsFragment settingsFragment;

    public ProductDetailsLoader(ActivitySettings.SettingsFragment fragment) {
        settingsFragment = fragment;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Billing is set up, proceed to loading SKU details
        if (billingResult.getResponseCode() == 0) {
            // Reached only when the response code is 0, the billing library's OK code; any other
            // result skips the query.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("resumaker0");
            ArrayList<String> skus = new ArrayList<>(skuList);
            // The fragment must have built billingClient before setup finishes.
            BillingClient client = settingsFragment.billingClient;
            EditChangeListener listener = new EditChangeListener(this);
            client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("inapp").build(), listener);
        }
    }

    /**
     * Disconnection is ignored, and nothing here reconnects.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
