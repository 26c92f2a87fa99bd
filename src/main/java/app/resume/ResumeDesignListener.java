package app.resume;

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
    public void onActivityResult(ActivityResult resultObject) {
        ActivityResumeDesign designActivity = this.activity;
        ActivityResult result = (ActivityResult)resultObject;
        int resultCode = result.getResultCode();
        if (resultCode == -1) {
            Intent data = result.getData();
            // Throws if an OK result carries no data intent.
            Objects.requireNonNull(data);
            boolean downloaded = data.getBooleanExtra("downloaded", false);
            if (downloaded) {
                Intent intent = new Intent(designActivity.getApplicationContext(), ActivityCreate.class);
                intent.putExtra("downloaded", true);
                designActivity.setResult(-1, intent);
                designActivity.finish();
            }
        }

    }

    @Override
    public void onInitializationFinished() {
        ActivityResumeDesign designActivity = this.activity;
        designActivity.bannerView = (MoPubView)designActivity.findViewById(R.id.banner_ad);
        designActivity.bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        designActivity.bannerView.setAdUnitId(designActivity.getString(R.string.design_ad));
        designActivity.bannerView.loadAd();
        designActivity.interstitial.load();
    }

    /**
     * type is ignored.
     */
    public ResumeDesignListener(ActivityResumeDesign activity, int type) {
        this.activity = activity;
    }
}
