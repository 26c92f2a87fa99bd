/*
 * Drives the in-app update flow in two steps using two instances. The two-argument instance
 * listens for the update-info task and, when an update exists, shows a dialog. That dialog's
 * button is a second instance carrying the received info, whose click starts the update flow. A
 * failed start is reported with a toast.
 */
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
  public final ActivitySettings.SettingsFragment fragment;
  public final AppUpdateManager updateManager;
  /**
   * Null in the instance that only listens for the task; set in the dialog-button instance, which
   * hands it to startUpdateFlowForResult.
   */
  public final AppUpdateInfo updateInfo;

  public IntentLaunchClickListener(ActivitySettings.SettingsFragment settingsFragment, AppUpdateManager manager,
      AppUpdateInfo info) {
    this.fragment = settingsFragment;
    this.updateManager = manager;
    this.updateInfo = info;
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
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // the task answers.
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
      builder.setTitle("Update Available");
      builder.setPositiveButton("Update", new IntentLaunchClickListener(fragment, updateManager, info));
      builder.setNegativeButton("Later", DialogCancelListener.DISMISS_SETTINGS);
      builder.show();
    } else {
      // Any availability other than 2 lands here, so an unknown or in-progress state also reads as
      // no update.
      Toast.makeText(fragment.requireContext(), "No update available", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    try {
      // The second argument is the update type; the last is the request code under which the
      // result comes back to the activity.
      updateManager.startUpdateFlowForResult(updateInfo, 0, fragment.requireActivity(), 1);
    } catch (IntentSender.SendIntentException e) {
      e.printStackTrace();
      Toast.makeText(fragment.requireContext(), "Error Occurred", Toast.LENGTH_SHORT).show();
    }
  }
}
