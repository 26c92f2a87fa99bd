package app.resume;

import android.content.DialogInterface;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import in.brarania.resumaker.ActivitySettings;

public final class IntentLaunchClickListener implements DialogInterface.OnClickListener, OnSuccessListener<AppUpdateInfo> {
  public final ActivitySettings.SettingsFragment activity;
  public final AppUpdateManager launcher;
  public final AppUpdateInfo request;

  public IntentLaunchClickListener(ActivitySettings.SettingsFragment settingsFragment, AppUpdateManager b_2,
      AppUpdateInfo a_2) {
    this.activity = settingsFragment;
    this.launcher = b_2;
    this.request = a_2;
  }

  /**
   * The settings update check: told the answer of getAppUpdateInfo(), it offers the update in a
   * dialog whose update button is the three-argument instance.
   */
  public IntentLaunchClickListener(ActivitySettings.SettingsFragment settingsFragment, AppUpdateManager manager) {
    this(settingsFragment, manager, null);
  }

  @Override
  public final void onSuccess(AppUpdateInfo info) {
    //2: an update is available
    if (info.updateAvailability() == 2) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity.requireActivity());
      builder.setTitle("Update Available");
      builder.setPositiveButton("Update", new IntentLaunchClickListener(activity, launcher, info));
      builder.setNegativeButton("Later", DialogCancelListener.DISMISS_SETTINGS);
      builder.show();
    } else {
      Toast.makeText(activity.requireContext(), "No update available", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * A SendIntentException is logged and shown as a short toast instead of propagating, so the
   * dialog click never fails.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ActivitySettings.SettingsFragment activity = this.activity;
    try {
      launcher.startUpdateFlowForResult(request, 0, activity.requireActivity(), 1);
    } catch (IntentSender.SendIntentException e) {
      e.printStackTrace();
      Toast.makeText(activity.requireContext(), "Error Occurred", Toast.LENGTH_SHORT).show();
    }
  }
}
