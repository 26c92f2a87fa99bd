/*
 * Handles two callbacks for the resume design screen: the result of a screen it launched, and the
 * end of ad SDK setup. A RESULT_OK result carrying "downloaded" true is passed on as this screen's
 * own RESULT_OK result, aimed at ActivityCreate, and the screen finishes; other results are
 * ignored. When the SDK is ready the banner is configured and both the banner and the interstitial
 * start loading.
 */
package app.resume;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.ActivityResumeDesign;
import in.brarania.resumaker.R;

import java.util.Objects;

public final class ResumeDesignListener implements ActivityResultCallback<ActivityResult>, SdkInitializationListener {
    public final ActivityResumeDesign activity;

    @Override
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            // Throws NullPointerException when a RESULT_OK result arrives without an Intent.
            Objects.requireNonNull(data);
            boolean downloaded = data.getBooleanExtra("downloaded", false);
            if (downloaded) {
                Intent intent = new Intent(activity.getApplicationContext(), ActivityCreate.class);
                intent.putExtra("downloaded", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }

    }

    @Override
    public void onInitializationFinished() {
        activity.bannerView = activity.findViewById(R.id.banner_ad);
        activity.bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        activity.bannerView.setAdUnitId(activity.getString(R.string.design_ad));
        activity.bannerView.loadAd();
        // activity.interstitial must already be assigned by the time SDK initialization finishes.
        activity.interstitial.load();
    }

    /**
     * The type argument is neither stored nor used.
     */
    public ResumeDesignListener(ActivityResumeDesign activity, int type) {
        this.activity = activity;
    }
}
