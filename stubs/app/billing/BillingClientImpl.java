// Stand-in for Play Billing 3.x internals (not available here): the client state the library's
// own callables read (no Play Store service is ever bound here).
package app.billing;

import android.content.Context;

import app.billing.internal.BillingService;

public class BillingClientImpl {
    public boolean versionEnabled;
    public BillingService service;
    public Context context;
    public String playLibraryVersion;
}
