package app.resume;

import android.content.DialogInterface;
import android.content.IntentSender;
import android.widget.Toast;

import in.brarania.resumaker.ActivitySettings;

public final class IntentLaunchClickListener implements DialogInterface.OnClickListener {
  public final ActivitySettings.SettingsFragment activity;
  public final c5.b_2 launcher;
  public final c5.a_2 request;

  public IntentLaunchClickListener(ActivitySettings.SettingsFragment settingsFragment, c5.b_2 b_2,
      c5.a_2 a_2) {
    this.activity = settingsFragment;
    this.launcher = b_2;
    this.request = a_2;
  }

  /**
   * A SendIntentException is logged and shown as a short toast instead of propagating, so the
   * dialog click never fails.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ActivitySettings.SettingsFragment activity = this.activity;
    try {
      launcher.b(request, 0, activity.c0(), 1);
    } catch (IntentSender.SendIntentException e) {
      e.printStackTrace();
      Toast.makeText(activity.d0(), "Error Occurred", Toast.LENGTH_SHORT).show();
    }
  }
}
