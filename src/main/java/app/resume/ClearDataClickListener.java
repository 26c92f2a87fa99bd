package app.resume;

import android.content.DialogInterface;

import in.brarania.resumaker.ActivityCreate;

import java.io.File;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final ActivityCreate activity;

  public ClearDataClickListener(ActivityCreate activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Mode 0 deletes the stored temp photo and then clears. Any other mode saves a draft first and
    // then clears.
    switch (mode) {
      default:
        activity.saveResume();
        activity.dataEditor.clear().apply();
        ActivityCreate.database.close();
        activity.finish();
        break;

      case 0:
        // The empty default means no deletion when no photo path is stored or the file is already
        // gone. A temp photo that is the saved photo itself stays.
        if(!activity.dataPrefs.getString("temp_photo", "").isEmpty() && new File(activity.dataPrefs.getString("temp_photo","")).exists()
            && !activity.dataPrefs.getString("temp_photo", "").equals(activity.dataPrefs.getString("photo", "")))
          AppUtils.deleteFile(activity.dataPrefs.getString("temp_photo", ""));

        // Clearing happens in both modes before finish, so the screen always closes with no stored
        // data.
        activity.dataEditor.clear().apply();
        ActivityCreate.database.close();
        activity.finish();
        break;
    }
  }
}
