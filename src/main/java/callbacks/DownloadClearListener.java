/*
 * Turns the preference click into a permission request and nothing more. The result does not come
 * back here but to the callback registered with the launcher. The fragment and the launcher are
 * both handed in at construction.
 */
package callbacks;

import android.Manifest;

import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.Preference;

import in.brarania.resumaker.ActivitySettings;

/**
 * The "clear downloads" preference: asks for both storage permissions through the launcher; its
 * callback shows the confirmation dialog when they are granted.
 */
public final class DownloadClearListener implements Preference.OnPreferenceClickListener {
    public final ActivitySettings.SettingsFragment settingsFragment;
    public final ActivityResultLauncher<String[]> launcher;

    public DownloadClearListener(ActivitySettings.SettingsFragment settingsFragment, ActivityResultLauncher<String[]> launcher) {
        this.settingsFragment = settingsFragment;
        this.launcher = launcher;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The String[] launcher asks for both permissions in a single request, so one callback
        // sees both answers together.
        launcher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Returning true marks the click as handled.
        return true;
    }
}
