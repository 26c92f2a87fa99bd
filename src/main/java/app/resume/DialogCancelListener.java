/*
 * Dialog button listener that either dismisses or cancels its dialog, picked by a fixed mode; the
 * shared constants let screens reuse one instance per button role.
 */
package app.resume;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
  public static final DialogCancelListener CANCEL_CREATE = new DialogCancelListener(0),
          CANCEL_HOME = new DialogCancelListener(1),
          DISMISS_SETTINGS = new DialogCancelListener(2),
          DISMISS_DEFAULT = new DialogCancelListener(3);

  public final int mode;

  public DialogCancelListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Modes 0 and 1 cancel, which also runs any cancel listener on the dialog; mode 2, mode 3 and
    // any other value only dismiss.
    switch (mode) {
      case 2:
        dialogInterface.dismiss();
        return;
      case 1:
        dialogInterface.cancel();
        return;
      case 0:
        dialogInterface.cancel();
        return;
    }
    dialogInterface.dismiss();
  }
}
