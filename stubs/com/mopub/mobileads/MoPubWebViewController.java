// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): told when a cached ad WebView is ready.
package com.mopub.mobileads;

public class MoPubWebViewController {
    public interface WebViewCacheListener {
        void onReady(BaseWebView webView);
    }
}
