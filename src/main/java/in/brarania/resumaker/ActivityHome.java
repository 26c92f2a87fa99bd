/*
 * Runs the home screen. Four buttons lead to the create, drafts, downloads and settings screens,
 * and downloads is gated behind the two storage permissions through a request-code-2 round trip.
 * onCreate starts an in-app update check and opens three preference stores. For users without the
 * "pro" flag it also sets up the ad SDK and an interstitial that onResume may show. The rate and
 * exit dialogs are built up front, and onBackPressed picks between them using a counter kept in
 * the "app" preferences.
 */
package in.brarania.resumaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.resume.AppUpdateListener;
import app.resume.AppUtils;
import app.resume.DialogCancelListener;
import app.resume.DialogClickListener;
import app.resume.HomeClickListener;
import app.resume.InstallStateListener;

public class ActivityHome extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Compared by reference in onClick to decide which screen to open; assigned from the layout in
     * onCreate.
     */
    public Button createButton,draftButton,downloadsButton,settingsButton;

    public View decorView;
    /**
     * dataPrefs is the "data" file that is wiped on every resume, appPrefs is the "app" file
     * holding the rate counter, and proPrefs is the default store read for the "pro" flag.
     */
    public SharedPreferences dataPrefs,appPrefs,proPrefs;
    /**
     * Created once in onCreate and reused for every write; each write in this class ends with
     * apply(), which saves in the background.
     */
    public SharedPreferences.Editor dataEditor,appEditor;

    public AppUpdateManager updateManager;
    public InstallStateListener installStateListener;
    /**
     * Both dialogs are built once in onCreate and only shown or cancelled later, so onBackPressed
     * depends on onCreate having run.
     */
    public AlertDialog exitDialog,rateDialog;

    public MoPubView bannerView;
    public MoPubInterstitial interstitialAd;
    /**
     * Rate counter value used when the "app" file has no "rate" key yet, so a fresh install starts
     * counting back presses at 0.
     */
    public static final int DEFAULT_RATE=0;

    @Override
    public void onClick(View view)
    {
        // Stays null for the settings branch and for a downloads click without permissions, so the
        // final start call is skipped in those cases.
        Intent intent=null;
        if (view==createButton)
            intent=new Intent(getApplicationContext(),ActivityCreate.class);
        else if (view==draftButton)
            intent=new Intent(getApplicationContext(),ActivityDraft.class);
        else if (view==downloadsButton)
        {
            // Downloads opens only when both permissions are granted. Otherwise both storage permissions
            // are requested with code 2, which onRequestPermissionsResult handles.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                intent=new Intent(getApplicationContext(), ActivityDownload.class);
            else
            {
                // Runtime permission requests exist only from API 23; below that, a click without
                // the permissions does nothing.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            }
        }
        else if (view==settingsButton)
        {
            startActivity(new Intent(getApplicationContext(), ActivitySettings.class));
            // Settings is the only branch that also finishes home, which removes this screen from
            // the back stack.
            finish();
        }
        if (intent!=null)
            startActivity(intent);

    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The install-state listener is registered before update info is requested. The success
        // callback runs on the main thread through TaskExecutors.MAIN_THREAD and is given this
        // activity and the value 1.
        updateManager = AppUpdateManagerFactory.create(getApplicationContext());
        updateManager.registerListener(installStateListener = new InstallStateListener(this));
        updateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateListener(this, 1));

        dataPrefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        appPrefs = getSharedPreferences("app", Context.MODE_PRIVATE);
        dataEditor = dataPrefs.edit();
        appEditor = appPrefs.edit();
        proPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Initializing Ad
        if (!proPrefs.getBoolean("pro",false))
        {
            AudienceNetworkAds.initialize(this);
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(getString(R.string.home_ad));
            MoPub.initializeSdk(getApplicationContext(), configBuilder.build(), new AppUpdateListener(this, 0));

            interstitialAd=new MoPubInterstitial(this,getString(R.string.i_home));
            interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                }
                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    Log.i("jdoe","failed"+errorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    // Loading again after each dismissal keeps a fresh ad available for the next
                    // onResume.
                    interstitialAd.load();
                }
            });

        }

        decorView = getWindow().getDecorView();
        Window window = getWindow();
        // Clearing the translucent flag lets the status bar colour set on the next line take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        createButton=findViewById(R.id.create);
        draftButton=findViewById(R.id.draft);
        downloadsButton=findViewById(R.id.downloads);
        settingsButton=findViewById(R.id.setting);

        createButton.setOnClickListener(this);
        draftButton.setOnClickListener(this);
        downloadsButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        // The rate dialog uses a custom layout and is not cancelable, so back presses and outside
        // touches leave it open. Its rate button and close icon get HomeClickListener with modes 0
        // and 1.
        AlertDialog.Builder rateBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View rateLayout = inflater.inflate(R.layout.dialog_rate_alert, null);
        rateBuilder.setView(rateLayout);

        rateBuilder.setCancelable(false);
        rateDialog=rateBuilder.create();
        Button rateButton=rateLayout.findViewById(R.id.rate_button);
        ImageView cancelRate=rateLayout.findViewById(R.id.cancel_rate);

        rateButton.setOnClickListener(new HomeClickListener(ActivityHome.this,0));
        cancelRate.setOnClickListener(new HomeClickListener(ActivityHome.this,1));

        AlertDialog.Builder exitBuilder=new AlertDialog.Builder(this);
        exitBuilder.setMessage("Do you want to Exit.");
        exitBuilder.setCancelable(true);
        // Yes is handled by DialogClickListener with this activity; No uses the shared CANCEL_HOME
        // listener.
        exitBuilder.setPositiveButton("Yes",new DialogClickListener(this));
        exitBuilder.setNegativeButton("No",DialogCancelListener.CANCEL_HOME);
        exitDialog=exitBuilder.create();
        exitDialog.setTitle("Exit Confirmation");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Code 2 comes from the downloads click. Both results must be granted; an empty or short
            // result array counts as refused.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getApplicationContext(), ActivityDownload.class));
                return;
            }
            AppUtils.showToastText(getApplicationContext(), "Permission Required to Open Downloads.");
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The immersive flags are set again on each resume, so the status and navigation bars hide
        // again when the user returns from another screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Every return to home empties the "data" preferences file, so anything stored there by
        // other screens lasts only until home resumes.
        dataEditor.clear().apply();
        if (!proPrefs.getBoolean("pro",false)) {
            // The interstitial shows only when it exists, has finished loading and
            // AppUtils.shouldShowAd permits it; otherwise the resume shows nothing.
            if (interstitialAd!=null && interstitialAd.isReady() && AppUtils.shouldShowAd(getApplicationContext()))
                interstitialAd.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result other than RESULT_OK for request code 1 shows the error toast.
        if (requestCode == 1 && resultCode != RESULT_OK)
            AppUtils.showToast(getApplicationContext(), R.string.error_msg);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // If the exit dialog is already up, back closes it instead of counting another press.
        if (exitDialog.isShowing())
            exitDialog.cancel();
        else
        {
            // Trace from a fresh start: the first back press stores 1 and shows exit, and the
            // second stores 2 and shows exit. The third finds 2, stores 3 and shows the rate
            // dialog instead of exit. After that, as far as this method goes, the value stays at 3
            // and exit is shown.
            int rate=appPrefs.getInt("rate",DEFAULT_RATE);

            if (rate==2)
            {
                appEditor.putInt("rate", 3).apply();
                rateDialog.show();
            }
            else
            {
                // Here rate is never 2, so this writes only for 0, 1 or lower; values of 3 and
                // above are left unchanged.
                if (rate<=2)
                    appEditor.putInt("rate",rate+1).apply();
                exitDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either ad object may be null, because interstitialAd is only created for non-pro users;
        // destroy releases them along with the activity.
        if (bannerView!=null)
            bannerView.destroy();
        if (interstitialAd!=null)
            interstitialAd.destroy();
    }
}
