/*
 * Shared callback for ActivityCreate that does two jobs. When the ad SDK finishes initializing, it
 * sets up and loads the banner and interstitial ads. When an activity result arrives, it finishes
 * the activity only if that result reports a download.
 */
package app.resume;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import androidx.activity.result.ActivityResultCallback;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.R;

import java.util.Objects;

public final class CreateActivityInitListener implements SdkInitializationListener, ActivityResultCallback<ActivityResult> {
    public final ActivityCreate activity;

    public CreateActivityInitListener(ActivityCreate activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {

        // The banner view is looked up only once the SDK is ready, then sized and given the
        // create_ad unit id before loadAd is called.
        activity.bannerView = activity.findViewById(R.id.banner_ad);
        activity.bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);

        //Set Ad unit ID
        activity.bannerView.setAdUnitId(activity.getString(R.string.create_ad));
        activity.bannerView.loadAd();

        //Load the interstitial ad
        activity.interstitial.load();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // requireNonNull throws if an OK result carries no Intent; a missing downloaded extra
            // reads as false, so nothing happens.
            if (Objects.requireNonNull(result.getData()).getBooleanExtra("downloaded", false)) {
                activity.saveResume();
                // Clears every key in the data prefs after saving and before the activity
                // finishes.
                activity.dataEditor.clear().apply();
                AppUtils.showToastText(activity.getApplicationContext(), "Resume Downloaded and Saved in Draft");
                activity.finish();
            }
        }
    }
}
