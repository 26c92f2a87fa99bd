/*
 * Presents a vertical list of resume templates, each a preview drawable paired with a display
 * name. The list and a result launcher go to TemplateAdapter, so picking a template can start
 * another activity and return a result here. When the default preferences hold no true "pro" flag,
 * onCreate also initializes the ad SDKs and builds an interstitial whose listener reloads it after
 * each dismissal. onResume shows that interstitial when it is ready and AppUtils allows it, and
 * onDestroy releases whichever ad objects exist.
 */
package in.brarania.resumaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.ResumeDesignListener;

import app.resume.ui.TemplateAdapter;

public class ActivityResumeDesign extends AppCompatActivity {
    /**
     * Registered in a field initializer so registration happens at construction, before the
     * activity is started, which the result API requires; results go to a ResumeDesignListener
     * built with this activity and 0.
     */
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResumeDesignListener(this, 0));
    public SharedPreferences prefs;
    /**
     * Stays null for pro users, which is why onResume and onDestroy check it before use.
     */
    public MoPubInterstitial interstitial;
    public MoPubView bannerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        // Ad setup is skipped entirely when "pro" is true, leaving interstitial null.
        if(!prefs.getBoolean("pro", false)){
            AudienceNetworkAds.initialize(this);
            final SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getString(R.string.design_ad));

            MoPub.initializeSdk(getApplicationContext(), builder.build(), new ResumeDesignListener(this, 1));

            interstitial = new MoPubInterstitial(this, getString(R.string.i_design));

            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(@NonNull MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialFailed(@NonNull MoPubInterstitial moPubInterstitial,@NonNull MoPubErrorCode moPubErrorCode) {
                    Log.i("devlog","failed"+moPubErrorCode);
                }

                @Override
                public void onInterstitialShown(@NonNull MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialClicked(@NonNull MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialDismissed(@NonNull MoPubInterstitial moPubInterstitial) {
                    // Loading again after each dismissal keeps a fresh ad available for the next
                    // onResume check.
                    interstitial.load();
                }
            });
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // images and names are parallel lists: entry i of each describes the same template, so
        // both must be added in the same order; eighteen pairs follow, from Simple at index 0 to
        // Vibes at index 17.
        ArrayList<Integer> images=new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        images.add(R.drawable.simple);
        names.add("Simple");
        images.add(R.drawable.basic);
        names.add("Basic");
        images.add(R.drawable.cascade);
        names.add("Cascade");
        images.add(R.drawable.classic);
        names.add("Classic");
        images.add(R.drawable.college);
        names.add("College");
        images.add(R.drawable.creative);
        names.add("Creative");
        images.add(R.drawable.crisp);
        names.add("Crisp");
        images.add(R.drawable.cubic);
        names.add("Cubic");
        images.add(R.drawable.enfold);
        names.add("Enfold");
        images.add(R.drawable.executive);
        names.add("Executive");
        images.add(R.drawable.functional);
        names.add("Functional");
        images.add(R.drawable.iconic);
        names.add("Iconic");
        images.add(R.drawable.influx);
        names.add("Influx");
        images.add(R.drawable.initial);
        names.add("Initial");
        images.add(R.drawable.minimo);
        names.add("Minimo");
        images.add(R.drawable.modern);
        names.add("Modern");
        images.add(R.drawable.professional);
        names.add("Professional");
        images.add(R.drawable.vibes);
        names.add("Vibes");

        // vertical list, not reversed
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // The activity is passed both as a context and as the owning activity, and the launcher
        // lets the adapter start activities whose results reach ResumeDesignListener.
        TemplateAdapter adapter=new TemplateAdapter(
            this,
            ActivityResumeDesign.this,
            images,
            names,
            activityLauncher
        );
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) bannerView.destroy();
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All four conditions must hold, and prefs is read again here, so a pro flag saved while
        // this activity was paused suppresses the ad.
        if(!prefs.getBoolean("pro", false) && interstitial != null && interstitial.isReady() && AppUtils.shouldShowAd(getApplicationContext())){
            interstitial.show();
        }
    }
}
