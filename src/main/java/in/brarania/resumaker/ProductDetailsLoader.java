package in.brarania.resumaker;

import android.text.TextUtils;

import callbacks.EditChangeListener;

import java.util.ArrayList;

import app.billing.a_2;
import app.billing.b_2;
import app.billing.c_2;
import app.billing.e_2;
import app.billing.j_2;
import app.billing.m_2;

import w1.k_2;

import x3.f4_2;

public class ProductDetailsLoader implements c_2 {
    public final ActivitySettings.SettingsFragment settingsFragment;

    public ProductDetailsLoader(ActivitySettings.SettingsFragment fragment) {
        settingsFragment = fragment;
    }

    public void a(e_2 billingResult) {
        // Billing is set up, proceed to loading SKU details
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("resumaker0");
            ArrayList<String> skus = new ArrayList<>(skuList);
            a_2 client = settingsFragment.billingClient;
            EditChangeListener listener = new EditChangeListener(this);
            b_2 billing = (b_2) client;
            e_2 result;
            if (!billing.a()) {
                result = j_2.j;
            } else if (TextUtils.isEmpty("inapp")) {
                u3.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = j_2.e;
            } else {
                ArrayList<m_2> params = new ArrayList<>();
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    params.add(new m_2(sku));
                }
                if (billing.e(new f4_2(billing, "inapp", params, listener), 30000L, new k_2(listener), billing.b()) != null) {
                    return;
                }
                result = billing.d();
            }
            // Reporting the failed query to the listener
            listener.c(result, null);
        }
    }
}
