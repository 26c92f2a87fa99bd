package app.resume;

import android.content.IntentSender;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.UpdateOptionsValue;
import com.google.android.play.core.tasks.OnSuccessListener;

import in.brarania.resumaker.ActivityHome;
import in.brarania.resumaker.R;

/**
 * Loads the home ads once the ad SDK is ready, and starts an app update when the update check
 * succeeds.
 */
public final class AppUpdateListener implements SdkInitializationListener, OnSuccessListener<AppUpdateInfo> {
    public final ActivityHome activity;

    public AppUpdateListener(ActivityHome activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.bannerView = activity.findViewById(R.id.banner_ad);
        activity.bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);

        //Set Ad unit ID
        activity.bannerView.setAdUnitId(activity.getString(R.string.home_ad));
        activity.bannerView.loadAd();

        //Load the interstitial ad
        activity.interstitialAd.load();
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        //2: an update is available
        if (info.updateAvailability() != 2) {
            return;
        }

        // An update starts only when one is available and type 0 default options are allowed for
        // it.
        if (!info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
            //An update of this type cannot be started
            return;
        }

        //Launch the flow as per the update type.
        try {
            Integer updateType = 0;
            Boolean allowAssetPackDeletion = Boolean.TRUE;
            String missing = "";
            if (updateType == null) {
                missing = "".concat(" appUpdateType");
            }
            if (allowAssetPackDeletion == null) {
                missing = String.valueOf(missing).concat(" allowAssetPackDeletion");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Request code 1 marks this flow's result in the activity. Type 0 matches the options
            // checked above.
            activity.updateManager.startUpdateFlowForResult(info, activity, new UpdateOptionsValue(updateType, true), 1);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
