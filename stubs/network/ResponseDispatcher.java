// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): hands an untyped network response to an
// image listener as a loaded image (not an immediate one).
package network;

import com.mopub.network.MoPubImageLoader;

public final class ResponseDispatcher {
    public static void dispatch(MoPubImageLoader.ImageListener listener, Object response) {
        listener.onResponse((MoPubImageLoader.ImageContainer) response, false);
    }
}
