/*
 * Dialog button listener that closes its dialog by dismissing or cancelling it, picked by a fixed
 * mode; the constants give one shared instance per screen and role.
 */
package app.resume;

import android.content.DialogInterface;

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
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Only mode 3, CANCEL_SETTINGS, cancels and so runs any cancel listener; modes 0, 1, 2, 4 and
    // any other value end in a plain dismiss.
    switch (mode) {
      case 4:
        dialogInterface.dismiss();
        return;
      case 2:
        dialogInterface.dismiss();
        return;
      case 3:
        dialogInterface.cancel();
        return;
      case 1:
        dialogInterface.dismiss();
        return;
    }
    dialogInterface.dismiss();
  }
}
