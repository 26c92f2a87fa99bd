package app.resume;

import android.content.DialogInterface;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.ActivitySettings;
import in.brarania.resumaker.Database.MyDatabase;

/**
 * Mode 3 cancels, which also fires the dialog's cancel listener. Modes 0, 1, 2 and 4 and any
 * unknown value dismiss.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
  public static final DialogCloseListener
          DISMISS_CREATE = new DialogCloseListener(0),
          DISMISS_INFO = new DialogCloseListener(1),
          DISMISS_SETTINGS = new DialogCloseListener(2),
          CANCEL_SETTINGS = new DialogCloseListener(3),
          DISMISS_DEFAULT = new DialogCloseListener(4);

  public final int mode;

  public DialogCloseListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (mode) {
      case 4:
        dialogInterface.dismiss();
        return;
      case 2:
        int dismissState = ActivitySettings.SettingsFragment.DEFAULT_STATE;
        dialogInterface.dismiss();
        return;
      case 3:
        int cancelState = ActivitySettings.SettingsFragment.DEFAULT_STATE;
        dialogInterface.cancel();
        return;
      case 1:
        int defaultPosition = ActivityInfoGet.DEFAULT_POSITION;
        dialogInterface.dismiss();
        return;
    }
    // Mode 0 and unknown modes end here.
    MyDatabase createDb = ActivityCreate.database;
    dialogInterface.dismiss();
  }
}
