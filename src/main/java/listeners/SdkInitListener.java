/*
 * Bridges the ad SDK's ready signal to the preview screen by holding that activity and calling
 * load on its two ad fields.
 */
package listeners;

import com.mopub.common.SdkInitializationListener;

import in.brarania.resumaker.ActivityPreview;

/**
 * Loads the preview screen's two interstitials (the one shown on resume and the reward ad shown
 * before a save) once the ad SDK reports that it is ready.
 */
public final class SdkInitListener implements SdkInitializationListener {
    public final ActivityPreview activity;

    public SdkInitListener(ActivityPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        // Both fields must already be set when the SDK finishes initializing.
        activity.interstitial.load();
        activity.rewardInterstitial.load();
    }
}
