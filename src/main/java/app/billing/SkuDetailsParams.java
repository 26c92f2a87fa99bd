/*
 * Mutable holder with public fields for a SKU query's inputs and results; responseCode starts at
 * 0, booleans at false and references at null.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class SkuDetailsParams {
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean enabled;
    public String sku;
    public String skuType;
    public String originalJson;
    public int responseCode = 0;
    public boolean ready;

    public SkuDetailsParams() {

    }

}
