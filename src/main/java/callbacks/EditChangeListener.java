/*
 * Routes two asynchronous callbacks back to the object that created the listener. The constructor
 * overload fixes kind, and each callback casts owner according to kind. onInitializationFinished
 * acts only for kinds 1 to 3: it looks up the owner's banner view, then loads the banner and the
 * interstitial. onSkuDetailsResponse treats owner as the ProductDetailsLoader and starts the
 * purchase. Kinds 0 and 16 to 18 do nothing in either callback.
 */
package callbacks;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import java.util.List;

import in.brarania.resumaker.ActivityDownload;
import in.brarania.resumaker.ActivityDraft;
import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetEducationActivity;
import in.brarania.resumaker.GetActivities.GetInternshipActivity;
import in.brarania.resumaker.GetActivities.GetWorkActivity;
import in.brarania.resumaker.ProductDetailsLoader;
import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

/**
 * One listener for several owners, told apart by kind:
 * 16, 17, 18 and 0 mark the country field of the education, internship and work editors and of the
 * personal information form (CountryHintWatcher reads kind and owner to fill the state hints);
 * 1, 2, 3 load the banner and the interstitial of ActivityInfoGet, ActivityDraft and
 * ActivityDownload once the ad SDK is ready; 4 opens the purchase of the SKU that
 * ProductDetailsLoader asked for.
 */
public final class EditChangeListener implements mEditText.OnEditChangeListener, SdkInitializationListener, SkuDetailsResponseListener {
    /**
     * Fixed by the constructor that was used; the casts in both callbacks rely on it, so owner's
     * class must always match kind.
     */
    public final int kind;
    public final Object owner;

    public EditChangeListener(GetEducationActivity activity) {
        this.kind = 16;
        this.owner = activity;
    }

    public EditChangeListener(GetInternshipActivity activity) {
        this.kind = 17;
        this.owner = activity;
    }

    public EditChangeListener(GetWorkActivity activity) {
        this.kind = 18;
        this.owner = activity;
    }

    public EditChangeListener(Fragment personalInfoForm) {
        this.kind = 0;
        this.owner = personalInfoForm;
    }

    public EditChangeListener(ActivityInfoGet activity) {
        this.kind = 1;
        this.owner = activity;
    }

    public EditChangeListener(ActivityDraft activity) {
        this.kind = 2;
        this.owner = activity;
    }

    public EditChangeListener(ActivityDownload activity) {
        this.kind = 3;
        this.owner = activity;
    }

    public EditChangeListener(ProductDetailsLoader loader) {
        this.kind = 4;
        this.owner = loader;
    }

    @Override
    public void onInitializationFinished() {
        // A listener of kind 0, 4 or 16 to 18 that is registered for SDK start falls to default
        // and does nothing.
        switch (kind) {
            case 1:
                ActivityInfoGet infoActivity = (ActivityInfoGet) owner;
                // The banner view is looked up only now, so the owner's field stays null until the
                // SDK reports ready. The owner's layout and interstitialAd must already exist, or
                // a NullPointerException follows.
                infoActivity.bannerView = infoActivity.findViewById(R.id.banner_ad);
                // HEIGHT_50 fixes the banner's height, and each screen takes its ad unit id from
                // its own string resource.
                infoActivity.bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                infoActivity.bannerView.setAdUnitId(infoActivity.getString(R.string.info_ad));
                infoActivity.bannerView.loadAd();
                infoActivity.interstitialAd.load();
                break;
            case 2:
                ActivityDraft draftActivity = (ActivityDraft) owner;
                // The same steps as kind 1, but stored in adView and using the draft screen's unit
                // id.
                draftActivity.adView = draftActivity.findViewById(R.id.banner_ad);
                draftActivity.adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                draftActivity.adView.setAdUnitId(draftActivity.getString(R.string.draft_ad));
                draftActivity.adView.loadAd();
                draftActivity.interstitialAd.load();
                break;
            case 3:
                ActivityDownload downloadActivity = (ActivityDownload) owner;
                downloadActivity.bannerView = downloadActivity.findViewById(R.id.banner_ad);
                downloadActivity.bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                downloadActivity.bannerView.setAdUnitId(downloadActivity.getString(R.string.download_ad));
                downloadActivity.bannerView.loadAd();
                downloadActivity.interstitialAd.load();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Only the SKU query of the Go Pro preference reaches here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // The cast throws ClassCastException unless this listener was built with the
            // ProductDetailsLoader constructor.
            ProductDetailsLoader loader = (ProductDetailsLoader) owner;
            // Only the first SkuDetails is used; any further entries are ignored.
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
            // The flow runs on the settings fragment's activity; requireActivity throws
            // IllegalStateException if the fragment is detached when the response arrives.
            loader.settingsFragment.billingClient.launchBillingFlow(loader.settingsFragment.requireActivity(), params);
        }
    }
}
