/*
 * Settings-screen callbacks, made once per preference with a fixed mode and holding the settings
 * fragment for its context, billing client and dialogs. Clicks branch on the mode. The update
 * check passes its answer to IntentLaunchClickListener and its failure to a second instance of
 * this class, whose onFailure shows a toast. The same class also takes the storage-permission
 * result that guards the clear-downloads dialog, the billing purchase updates that consume
 * purchases, and the theme switch's value changes.
 */
package app.resume;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import app.adapters.ResumeSectionAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import in.brarania.resumaker.ActivityInstruction;
import in.brarania.resumaker.ActivitySettings;
import in.brarania.resumaker.ProductDetailsLoader;
import in.brarania.resumaker.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * One class serves several preference callbacks. The mode picks what onPreferenceClick does: 1 opens instructions,
 * 2 checks for updates, 4 starts billing setup, 5 shows the clear-favourites dialog, 7 composes a
 * feedback email, and anything else shares an invite.
 */
public final class SettingsPreferenceHandler implements Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener, ActivityResultCallback, OnFailureListener, PurchasesUpdatedListener {
  /**
   * Supplies the context, the billing client and the prebuilt clear dialogs; requireContext calls
   * throw if the fragment is detached.
   */
  public final ActivitySettings.SettingsFragment settings;
  public final int mode;

  public SettingsPreferenceHandler(ActivitySettings.SettingsFragment settingsFragment, int mode) {
    this.mode = mode;

    this.settings = settingsFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onActivityResult(Object map) {
    // The result is cast to a map from permission name to granted flag.
    final Map<String, Boolean> isGrantedMap = (Map<String, Boolean>) map;
    Boolean isReadPermGranted = isGrantedMap.get(Manifest.permission.READ_EXTERNAL_STORAGE);
    Boolean isWritePermGranted = isGrantedMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Throws NullPointerException if the map has no read entry; the write entry is checked, and
    // must be present, only after read is granted.
    Objects.requireNonNull(isReadPermGranted);
    if (isReadPermGranted) {
      Objects.requireNonNull(isWritePermGranted);
      if (isWritePermGranted) {
        settings.clearDownloadsDialog.show();
        return;
      }
    }
    // Reached when either permission is denied, so the dialog opens only with both granted.
    AppUtils.showToastText(settings.requireContext(), "Permission Required to open gallery.");
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    switch (mode) {
      case 1:
        Context context = settings.requireContext();
        Intent intent = new Intent(context, ActivityInstruction.class);
        intent.putExtra("one", true);
        settings.startActivity(intent, null);
        return true;
      case 2:
        Context activityContext = settings.requireContext();
        // Creates a new manager on each click. The task answers asynchronously, and both listeners
        // run on the main thread, so they can show dialogs and toasts.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activityContext);
        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        // The mode 9 instance acts as the failure listener, and its onFailure shows the update error
        // toast.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new IntentLaunchClickListener(settings, appUpdateManager));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SettingsPreferenceHandler(settings, 9));
        return true;
      case 4: {
        // Connects to the Play billing service; the listener gets the setup result.
        settings.billingClient.startConnection(new ProductDetailsLoader(settings));
        // Modes 4 and 5 return false and the other modes return true; the value tells the
        // preference framework whether the click was handled.
        return false;
      }
      case 5:
        settings.clearDraftsDialog.show();
        return false;
    }

    if (mode == 7) {
      Context context = settings.requireContext();
      String emailId = "feedback@mail.example";
      String emailSubject = "Query from android app";

      // Stays null if the package lookup fails, so EXTRA_TEXT then carries null.
      String info = null;
      try {
        String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // Two blank lines come before the device block, so the user writes above it.
        info = "\n\n-----------------------------\nPlease don't remove this information\n App: " +
                context.getString(R.string.app_name) + "\nDevice OS: Android \n Device OS version: " +
                Build.VERSION.RELEASE + "\n App Version: " + appVersion + "\n Device Brand: " + Build.BRAND +
                "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
      }
      catch (PackageManager.NameNotFoundException e){
        e.printStackTrace();
      }

      // ACTION_SENDTO with a bare mailto: URI offers only apps that handle email; recipient and
      // subject come from the extras.
      Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
      intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
      intent.putExtra(Intent.EXTRA_TEXT, info);
      context.startActivity(Intent.createChooser(intent, context.getString(R.string.chooser)));
      return true;
    }

    // The invite share is the fallback for every mode not handled above, including 0 and 9.
    Context context = settings.requireContext();
    String inviteMessage = context.getString(R.string.invite_message);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
    context.startActivity(Intent.createChooser(intent, "Share"));
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onPurchasesUpdated(BillingResult result, List list) {
    int responseCode = result.getResponseCode();

    // In Play Billing, response code 0 is OK and 1 is USER_CANCELED; OK with a null list falls to
    // the error toast.
    if (responseCode == 0 && list != null) {
      for (Purchase purchase : (List<Purchase>) list) {
        // The purchase's own token names what is consumed; a purchase without one throws.
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
          throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();

        // Every consume result goes to the one shared listener held by ResumeSectionAdapter.
        ResumeSectionAdapter listener = ResumeSectionAdapter.PURCHASE_LISTENER;
        BillingClient billingClient = settings.billingClient;
        // Consumption runs asynchronously; the loop does not wait between purchases.
        billingClient.consumeAsync(consumeParams, listener);
      }
    } else {
      int selectedMsg = responseCode == 1 ? R.string.cancel : R.string.error_msg;
      Toast.makeText(settings.requireContext(), selectedMsg, Toast.LENGTH_SHORT).show();
    }
  }

  /** Mode 0, the theme switch: 2 is dark and 1 is light, as ActivitySettings applies it. */
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // The cast expects a Boolean from the switch preference and throws ClassCastException for any
    // other value.
    boolean dark = (Boolean) newValue;
    // AppCompat applies the new default night mode app-wide.
    AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    preference.setSummary(dark ? "Dark Theme" : "Light Theme");
    // Returning true lets the framework store the new value.
    return true;
  }

  @Override
  public void onFailure(Exception e) {
    // Runs for the mode 9 instance used as the update task's failure listener; the exception
    // itself is not shown.
    Toast.makeText(settings.requireContext(), R.string.update_error_msg, Toast.LENGTH_SHORT).show();
  }
}
