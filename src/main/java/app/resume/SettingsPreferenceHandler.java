package app.resume;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.preference.Preference;

import com.android.billingclient.api.Purchase;

import in.brarania.resumaker.ActivityInstruction;
import in.brarania.resumaker.ActivitySettings;
import in.brarania.resumaker.BillingSetupListener;
import in.brarania.resumaker.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * One class serves several preference callbacks. The mode picks what b does: 1 opens instructions,
 * 2 checks for updates, 4 starts billing setup, 5 shows the clear-favourites dialog, 7 composes a
 * feedback email, and anything else shares an invite.
 */
public final class SettingsPreferenceHandler implements Preference.c_2,
    Preference.d_2, e.a_2, l5.a_2 {
  public final ActivitySettings.SettingsFragment settings;
  public final int mode;

  public SettingsPreferenceHandler(ActivitySettings.SettingsFragment settingsFragment, int mode) {
    this.mode = mode;

    this.settings = settingsFragment;
  }

  /**
   * requireNonNull throws if a permission is missing from the result map. Write is checked only
   * once read is granted, and both must be granted to show the dialog.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void a(Object map) {
    final Map<String, Boolean> isGrantedMap = (Map<String, Boolean>) map;
    Boolean isReadPermGranted = isGrantedMap.get(Manifest.permission.READ_EXTERNAL_STORAGE);
    Boolean isWritePermGranted = isGrantedMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Objects.requireNonNull(isReadPermGranted);
    if (isReadPermGranted) {
      Objects.requireNonNull(isWritePermGranted);
      if (isWritePermGranted) {
        settings.confirmClearDialog.h();
        return;
      }
    }
    AppUtils.showToastText(settings.d0(), "Permission Required to open gallery.");
  }

  @Override
  public boolean b(Preference preference) {
    switch (mode) {
      case 1:
        Context context = settings.d0();
        Intent intent = new Intent(context, ActivityInstruction.class);
        intent.putExtra("one", true);
        settings.o0(intent, null);
        return true;
      case 2:
        Context activityContext1 = settings.d0();
        c5.b_2 appUpdateManager = c5.s_2.e(activityContext1);
        l5.j_2 task = appUpdateManager.d();
        // The mode 9 instance acts as the failure listener, and its f shows the update error
        // toast.
        task.c(l5.d_2.a, new f2.c_2(settings, appUpdateManager));
        task.b(l5.d_2.a, new SettingsPreferenceHandler(settings, 9));
        return true;
      case 4: {
        // Connects to the Play billing service; the listener gets the setup result.
        u2.a_2 billingClient = settings.billingClient;
        BillingSetupListener setupListener = new BillingSetupListener(settings);
        u2.b_2 client = (u2.b_2) billingClient;
        u2.e_2 setupResult;
        // A connected client, a connecting client (state 1) or a closed client (state 3) each
        // report a fixed result without binding again.
        if (client.a()) {
          u3.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
          setupResult = u2.j_2.i;
        } else if (client.a == 1) {
          u3.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
          setupResult = u2.j_2.c;
        } else if (client.a == 3) {
          u3.a_2.f("BillingClient",
              "Client was already closed and can't be reused. Please create another instance.");
          setupResult = u2.j_2.j;
        } else {
          // The state is set to connecting before binding, so a repeat call reports the
          // in-progress result.
          client.a = 1;
          androidx.appcompat.widget.x_2 broadcastManager = client.d;
          u2.n_2 receiver = (u2.n_2) broadcastManager.n;
          Context appContext = (Context) broadcastManager.m;
          IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
          // receiver.b keeps the purchases-updated receiver from being registered twice.
          if (!receiver.b) {
            appContext.registerReceiver((u2.n_2) receiver.c.n, filter);
            receiver.b = true;
          }
          u3.a_2.e("BillingClient", "Starting in-app billing setup.");
          client.g = new u2.i_2(client, setupListener);
          Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
          bindIntent.setPackage("com.android.vending");
          List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(bindIntent, 0);
          if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
              String packageName = serviceInfo.packageName;
              String className = serviceInfo.name;
              String message;
              // Only a service from the Play Store package is bound. Any other package counts as
              // no valid store.
              if ("com.android.vending".equals(packageName) && className != null) {
                ComponentName component = new ComponentName(packageName, className);
                Intent explicitIntent = new Intent(bindIntent);
                explicitIntent.setComponent(component);
                explicitIntent.putExtra("playBillingLibraryVersion", client.b);
                // The listener was handed to client.g, the connection used for this bind, so it is
                // not called here on success.
                if (client.e.bindService(explicitIntent, client.g, 1)) {
                  u3.a_2.e("BillingClient", "Service was bonded successfully.");
                  return false;
                }
                message = "Connection to Billing service is blocked.";
              } else {
                message = "The device doesn't have valid Play Store.";
              }
              u3.a_2.f("BillingClient", message);
            }
          }
          // Every failed path resets the state to 0, so setup can be tried again, and reports the
          // unavailable result.
          client.a = 0;
          u3.a_2.e("BillingClient", "Billing service unavailable on device.");
          setupResult = u2.j_2.b;
        }
        setupListener.a(setupResult);
        return false;
      }
      case 5:
        settings.clearFavouritesDialog.h();
        return false;
    }

    if (mode == 7) {
      Context context3 = settings.d0();
      SharedPreferences settingsPrefs3 = ActivitySettings.prefs;
      String emailId = "feedback@mail.example";
      String emailSubject = "Query from android app";

      // If the package lookup fails, info stays null and the email goes out without device
      // details.
      String info = null;
      try {
        String appVersion = context3.getPackageManager().getPackageInfo(context3.getPackageName(), 0).versionName;
        info = "\n\n-----------------------------\nPlease don't remove this information\n App: " +
                context3.getString(R.string.app_name) + "\nDevice OS: Android \n Device OS version: " +
                Build.VERSION.RELEASE + "\n App Version: " + appVersion + "\n Device Brand: " + Build.BRAND +
                "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
      }
      catch (PackageManager.NameNotFoundException e){
        e.printStackTrace();
      }

      // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
      Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
      intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
      intent.putExtra(Intent.EXTRA_TEXT, info);
      context3.startActivity(Intent.createChooser(intent, context3.getString(R.string.chooser)));
      return true;
    }

    // Every mode not handled above ends here and shares the invite text as plain text.
    Context context4 = settings.d0();
    SharedPreferences settingsPrefs4 = ActivitySettings.prefs;
    String inviteMessage = context4.getString(R.string.invite_message);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
    context4.startActivity(Intent.createChooser(intent, "Share"));
    return true;
  }

  /**
   * Each purchase is consumed only when the code is 0 and the list is present. Code 1 shows the
   * cancel message, and any other code shows the generic error.
   */
  @SuppressWarnings("unchecked")
  public void onPurchasesUpdated(u2.e_2 result, List list) {
    int responseCode = result.a;

    if (responseCode == 0 && list != null) {
      for (Purchase purchase : (List<Purchase>) list) {
        JSONObject purchaseJson = purchase.c;
        // The token key is read first, and purchaseToken is the fallback when token is absent.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
          throw new IllegalArgumentException("Purchase token must be set");
        }
        u2.f_2 consumeParams = new u2.f_2();
        consumeParams.a = purchaseToken;

        w2.b_2 listener = w2.b_2.A;
        u2.b_2 billingClient = (u2.b_2) settings.billingClient;
        u2.e_2 consumeResult;
        // A disconnected client skips the request and reports the closed-client result straight to
        // the listener.
        if (!billingClient.a()) {
          consumeResult = u2.j_2.j;
        } else {
          // A scheduled consume request reports its own result.
          if (billingClient.e(new u2.o_2(billingClient, consumeParams, listener), 30000L,
              new c1.l_2(listener, consumeParams), billingClient.b()) != null) {
            continue;
          }
          // When nothing was scheduled, the listener gets billingClient.d() at once.
          consumeResult = billingClient.d();
        }
        listener.e(consumeResult, consumeParams.a);
      }
    } else {
      int selectedMsg = responseCode == 1 ? R.string.cancel : R.string.error_msg;
      Toast.makeText(settings.d0(), selectedMsg, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void f(Exception e) {
    Toast.makeText(settings.d0(), R.string.update_error_msg, Toast.LENGTH_SHORT).show();
  }
}
