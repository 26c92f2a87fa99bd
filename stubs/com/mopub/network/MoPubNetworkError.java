// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): a failed network request.
package com.mopub.network;

public class MoPubNetworkError extends Exception {
}
