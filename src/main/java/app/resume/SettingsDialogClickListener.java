/*
 * Runs one of two confirmations from the settings screen, chosen by type. Type 0 wipes app data:
 * it queues deletion of the app's Pictures folder, deletes every row of the heading and resume
 * tables, closes the database and reports success. If any step throws it closes the database and
 * reports an error instead; in both cases it then dismisses the dialog. Any other type hands off
 * to AppUtils.createAppFolder.
 */
package app.resume;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.HeadingDao_Impl;
import dao.ResumeDao_Impl;

import in.brarania.resumaker.ActivitySettings;
import in.brarania.resumaker.Database.MyDatabase;
import in.brarania.resumaker.R;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ActivitySettings.SettingsFragment settingsFragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                Context context = settingsFragment.requireContext();
                RoomDatabase.Builder<MyDatabase> databaseBuilder = Room.databaseBuilder(context, MyDatabase.class, "r");
                // deleteAll runs on the calling thread, which is the UI thread for a dialog click;
                // without this Room throws IllegalStateException for main-thread queries.
                databaseBuilder.allowMainThreadQueries();
                MyDatabase database = databaseBuilder.build();

                try {
                    File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // Throws when external storage is unavailable; the catch then closes the
                    // database and shows the error toast, and no rows are deleted.
                    Objects.requireNonNull(picturesDir);
                    String picturesPath = picturesDir.getAbsolutePath();
                    // Picture deletion is queued on another thread while the table deletions run
                    // on this one, so the success toast can appear before the files are gone. Shut
                    // down, the executor's thread ends once the task is done.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new FileDeleteTask(picturesPath, 1));
                    executor.shutdown();
                    ((HeadingDao_Impl)database.headingDao()).deleteAll();
                    ((ResumeDao_Impl)database.resumeDao()).deleteAll();
                    database.close();
                    Toast.makeText(context, R.string.delete_successful, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Closing in both paths releases the database that is built anew on every
                    // click.
                    database.close();
                    Toast.makeText(context, R.string.error_saving, Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
                break;
            default:
                // This path does not dismiss the dialog itself.
                AppUtils.createAppFolder(settingsFragment.requireContext());
        }

    }

    public SettingsDialogClickListener(ActivitySettings.SettingsFragment settingsFragment, int type) {
        this.type = type;
        this.settingsFragment = settingsFragment;
    }
}
