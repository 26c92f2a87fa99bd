/*
 * Builds shared, preallocated BillingResult constants once, in the static initializer, each with
 * only its responseCode set, so callers can return a fixed result without building one. Several
 * names share a code: billingUnavailable and billingUnavailableResult are 3; developerError,
 * developerErrorResult and developerErrorResponse are 5; featureNotSupported,
 * featureNotSupportedResult, featureNotSupportedResponse and featureNotSupportedStatus are -2.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    public static final BillingResult billingUnavailable;
    public static final BillingResult billingUnavailableResult;
    public static final BillingResult developerError;
    public static final BillingResult developerErrorResult;
    public static final BillingResult developerErrorResponse;
    public static final BillingResult featureNotSupported;
    public static final BillingResult featureNotSupportedResult;
    public static final BillingResult error;
    public static final BillingResult ok;
    /**
     * Code -1; BillingCallable passes this to the consume listener when consuming throws.
     */
    public static final BillingResult serviceDisconnected;
    public static final BillingResult serviceTimeout;
    public static final BillingResult featureNotSupportedResponse;
    public static final BillingResult featureNotSupportedStatus;

    static {

        // Each constant gets its own instance, so constants with equal codes are distinct objects.
        // Because responseCode is assigned directly, any code able to write it, as this block
        // does, changes the value for every later user of that shared constant.
        BillingResult result = new BillingResult();
        result.responseCode = 3;
        billingUnavailable = result;
        new BillingResult().responseCode = 3;
        result = new BillingResult();
        result.responseCode = 3;
        billingUnavailableResult = result;
        result = new BillingResult();
        result.responseCode = 5;
        developerError = result;
        new BillingResult().responseCode = 3;
        result = new BillingResult();
        result.responseCode = 5;
        developerErrorResult = result;
        result = new BillingResult();
        result.responseCode = 5;
        developerErrorResponse = result;
        result = new BillingResult();
        result.responseCode = -2;
        featureNotSupported = result;
        result = new BillingResult();
        result.responseCode = -2;
        featureNotSupportedResult = result;
        new BillingResult().responseCode = -2;
        new BillingResult().responseCode = 5;
        result = new BillingResult();
        result.responseCode = 6;
        error = result;
        new BillingResult().responseCode = 4;
        new BillingResult().responseCode = 5;
        new BillingResult().responseCode = 5;
        result = new BillingResult();
        result.responseCode = 0;
        ok = result;
        result = new BillingResult();
        result.responseCode = -1;
        serviceDisconnected = result;
        result = new BillingResult();
        result.responseCode = -3;
        serviceTimeout = result;
        result = new BillingResult();
        result.responseCode = -2;
        featureNotSupportedResponse = result;
        new BillingResult().responseCode = -2;
        result = new BillingResult();
        result.responseCode = -2;
        featureNotSupportedStatus = result;
        new BillingResult().responseCode = 5;

    }


}
