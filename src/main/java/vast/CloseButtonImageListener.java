/*
 * Receives image-loader results for a VAST video close button. A loaded bitmap is set on the
 * widget's image view and hasCustomImage is marked true, while a null bitmap or a network error is
 * only logged. The untyped onResponse overload passes itself and the response to
 * ResponseDispatcher.dispatch.
 */
package vast;

import android.graphics.Bitmap;

import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.VastVideoCloseButtonWidget;
import com.mopub.network.MoPubImageLoader;
import com.mopub.network.MoPubNetworkError;

import network.ResponseDispatcher;

public class CloseButtonImageListener implements MoPubImageLoader.ImageListener {

    /**
     * Kept only for the log message written when no bitmap arrives.
     */
    public final String imageUrl;

    public final VastVideoCloseButtonWidget closeButtonWidget;

    public CloseButtonImageListener(VastVideoCloseButtonWidget widget,
                                    String imageUrl) {
        closeButtonWidget = widget;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResponse(MoPubImageLoader.ImageContainer response, boolean isImmediate) {
        final Bitmap responseBitmap = response.getBitmap();
        // Both the bitmap and the widget's image view must be non-null; otherwise only a log line is
        // written and hasCustomImage is left unchanged.
        if (responseBitmap != null && closeButtonWidget.imageView != null) {
            closeButtonWidget.imageView.setImageBitmap(responseBitmap);
            closeButtonWidget.hasCustomImage = true;
        } else {
            MoPubLog.log(MoPubLog.SdkLogEvent.CUSTOM, String.format("%s returned null bitmap", imageUrl));
        }
    }

    @Override
    public void onErrorResponse(MoPubNetworkError error) {
        MoPubLog.log(MoPubLog.SdkLogEvent.ERROR_WITH_THROWABLE, "Failed to load image.", error);
    }

    /**
     * Hands this listener and the raw response to ResponseDispatcher.dispatch instead of handling
     * it here.
     */
    @Override
    public void onResponse(Object response) {
        ResponseDispatcher.dispatch(this, response);
    }
}
