/*
 * Lists PDF files from a Resumaker folder on external storage in a vertical RecyclerView, or shows
 * an empty-state label instead. onCreate sets up the status bar, toolbar and views and, unless the
 * "pro" preference is true, initializes the ad SDKs and builds an interstitial. onResume later
 * shows that interstitial when it is ready and AppUtils.shouldShowAd allows it, and onDestroy
 * releases the ad objects. The label and scroll view are held in static fields so that the static
 * showEmptyView can switch between the two states.
 */
package in.brarania.resumaker;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import callbacks.EditChangeListener;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.DownloadAdapter;

public class ActivityDownload extends BaseActivity {
    /**
     * Filled only in onCreate with direct children of the folder whose names end in ".pdf"; the
     * match is case-sensitive, so "CV.PDF" is skipped.
     */
    public ArrayList<File> pdfFiles;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;

    /**
     * These static views are assigned in onCreate; showEmptyView relies on them, so it must not be
     * called before an instance has run onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView noFileLogo;
    @SuppressLint("StaticFieldLeak")
    public static NestedScrollView scrollView;
    public MoPubView bannerView;
    /**
     * Stays null when the pro flag is set, which the null checks in onDestroy and onResume depend
     * on.
     */
    public MoPubInterstitial interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as not paid, so ads are set up by default.
        boolean isPaid = preferences.getBoolean("pro", false);
        if (!isPaid) {
            AudienceNetworkAds.initialize(this);
            SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.download_ad));
            MoPub.initializeSdk(getApplicationContext(), sdkConfiguration.build(), new EditChangeListener(this));
            interstitialAd = new MoPubInterstitial(this, getString(R.string.i_download));
            interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    // Reloads after each dismissal so that a later onResume can find it ready
                    // again.
                    interstitialAd.load();
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    Log.i("jdoe", "failed" + errorCode);
                }
            });
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        noFileLogo = findViewById(R.id.no_file_logo);
        scrollView = findViewById(R.id.scroll);
        pdfFiles = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Only the top level of this folder is scanned; subfolders are not searched.
        String path =
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Resumaker";
        File appDirectory = new File(path);
        if (appDirectory.exists()) {
            File[] files = appDirectory.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory; that
            // case and an empty folder both leave pdfFiles empty.
            if (files != null && files.length != 0) {
                for (File file : files) {
                    if (file.getName().endsWith(".pdf"))
                        pdfFiles.add(file);
                }
            }
        } else
            showEmptyView();
        recyclerView.setAdapter(new DownloadAdapter(this, pdfFiles));
        if (pdfFiles.size() != 0) {
            scrollView.setVisibility(View.VISIBLE);
            noFileLogo.setVisibility(View.GONE);
        } else showEmptyView();
    }

    /**
     * Hides the list and shows the no-file label; being static, callers need no activity
     * reference.
     */
    public static void showEmptyView() {
        scrollView.setVisibility(View.GONE);
        noFileLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null)
            bannerView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // preferences was set in onCreate, which runs before onResume; the ad shows only for
        // non-pro users, once loaded, and when AppUtils.shouldShowAd agrees.
        boolean isPaid = preferences.getBoolean("pro", false);
        if (!isPaid) {
            if (interstitialAd != null && interstitialAd.isReady()) {
                if (AppUtils.shouldShowAd(getApplicationContext())) interstitialAd.show();
            }
        }
    }
}
