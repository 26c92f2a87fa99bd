// Stand-in for MoPub SDK internals (not available here; no ad is ever shown): image loading callbacks and the loaded image.
package com.mopub.network;

import android.graphics.Bitmap;

public class MoPubImageLoader {
    public static class ImageContainer {
        private final Bitmap bitmap;

        public ImageContainer(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(MoPubNetworkError error);

        void onResponse(Object response);
    }
}
