/*
 * Hosts the settings screen. The activity picks night or day mode from the saved theme flag, then
 * places a SettingsFragment that inflates the preference screen and wires each preference to a
 * SettingsPreferenceHandler, SettingsDialogClickListener or DownloadClearListener built with the
 * fragment and an integer. The fragment fills the static prefs and prefsEditor fields, so code
 * reading them depends on the fragment having been created first. It also shows the app version,
 * builds a billing client and hides the pro entry for users already marked pro. Home and back both
 * start ActivityHome and finish this activity, and a permission result for request code 2 creates
 * the app folder only when two permissions were granted.
 */
package in.brarania.resumaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.preference.PreferenceManager;

import callbacks.DownloadClearListener;

import app.resume.AppUtils;
import app.resume.DialogCancelListener;
import app.resume.DialogCloseListener;
import app.resume.SettingsDialogClickListener;
import app.resume.SettingsPreferenceHandler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.billingclient.api.BillingClient;

public class ActivitySettings extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and assigned only when a SettingsFragment runs
     * onCreatePreferences; it stays null before that.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting theme based on user's prefs
        boolean dark = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.theme_key), false);
        // Applied before setContentView so the layout inflates in the saved mode; a missing key
        // defaults to false, which gives light mode.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);


        setContentView(R.layout.activity_settings);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace swaps out whatever fragment is in the settings container, so a recreated
        // activity ends up with a single SettingsFragment there.
        transaction.replace(R.id.settings, new SettingsFragment());
        transaction.commit();
    }

    /**
     * Only request code 1 is checked, and any result code other than RESULT_OK, a cancel included,
     * shows the failure toast; the superclass still receives every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The update was cancelled or failed
        if (requestCode == 1 && resultCode != RESULT_OK) {
            Toast.makeText(getApplicationContext(), R.string.update_failed, Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        public static final int DEFAULT_STATE = 0;
        public BillingClient billingClient;

        /**
         * Kept as fields so the builders stay reachable through the fragment after
         * onCreatePreferences returns.
         */
        public AlertDialog.Builder clearDownloadsDialog;
        public AlertDialog.Builder clearDraftsDialog;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflating the preference screen and attaching it to this fragment
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            // Each findPreference call below returns null when its key is not in root_preferences,
            // so every key used here must exist in that XML.
            prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
            prefsEditor = prefs.edit();
            prefsEditor.apply();

            // Theme switch reflects the saved choice
            SwitchPreference theme = findPreference(requireContext().getString(R.string.theme_key));

            theme.setChecked(prefs.getBoolean(getString(R.string.theme_key), false));
            // The summary follows the same stored value as the checked state, so true gives "Dark
            // Theme".
            theme.setSummary(prefs.getBoolean(getString(R.string.theme_key), false) ? "Dark Theme" : "Light Theme");

            // Handling theme switch changes
            theme.setOnPreferenceChangeListener(new SettingsPreferenceHandler(this, 0));

            // Configuring a confirmation dialog box
            clearDraftsDialog = new AlertDialog.Builder(requireActivity());
            clearDraftsDialog.setTitle(R.string.delete_warning);
            clearDraftsDialog.setMessage(R.string.clear_all_favourites);
            clearDraftsDialog.setPositiveButton("Yes", new SettingsDialogClickListener(this, 0));
            clearDraftsDialog.setNegativeButton("No", DialogCancelListener.DISMISS_SETTINGS);

            // Setting dialog to show for clearing drafts
            findPreference("clear_Draft").setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 5));

            // Configuring a second confirmation dialog box
            clearDownloadsDialog = new AlertDialog.Builder(requireActivity());
            clearDownloadsDialog.setTitle(R.string.delete_warning);
            clearDownloadsDialog.setMessage(R.string.clear_all_favourites);
            clearDownloadsDialog.setPositiveButton("Yes", new SettingsDialogClickListener(this, 1));
            clearDownloadsDialog.setNegativeButton("No", DialogCloseListener.DISMISS_SETTINGS);

            // Clearing downloads requests permissions first
            ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new SettingsPreferenceHandler(this, 6));
            findPreference("clear_download").setOnPreferenceClickListener(new DownloadClearListener(this, permissionLauncher));

            //getting app version
            String version = "1.0";
            // If the package lookup throws, version keeps its "1.0" default, and that value
            // becomes the summary.
            try {
                PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
                version = pInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            findPreference("version_key").setSummary(version);

            // ---------------- Send feedback --------------
            findPreference(getString(R.string.send_feedback_key)).setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 7));

            //------------------ invite button ----------------

            findPreference(getString(R.string.invite_key)).setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 8));

            //----------------watch tutorial----------------------------

            findPreference("tutorial").setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 1));

            // checking for update

            Preference update = findPreference(requireContext().getString(R.string.update_key));

            update.setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 2));

            SettingsPreferenceHandler purchasesUpdatedListener = new SettingsPreferenceHandler(this, 3);
            // The client is only built here, with pending purchases enabled and purchase updates
            // sent to a handler of kind 3; no connection is started in this method.
            billingClient = BillingClient.newBuilder(requireActivity()).enablePendingPurchases().setListener(purchasesUpdatedListener).build();

            Preference checkPro = findPreference(requireContext().getString(R.string.pro_key));

            // Hide the pro option if the user is pro
            if(prefs.getBoolean("pro", false) && checkPro.isVisible()){
                // The preference is only ever hidden here, so a non-pro user keeps the visibility
                // defined in the XML.
                checkPro.setVisible(false);
            }

            // Go Pro
            checkPro.setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 4));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Intent to go home
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), ActivityHome.class));
                // Finishing after starting ActivityHome keeps this screen off the back stack.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behavior is replaced by the same jump home as
        // the toolbar button.
        startActivity(new Intent(getApplicationContext(), ActivityHome.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                // The first two results must both be granted: [GRANTED, DENIED] or a one-entry
                // array falls through to the toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.createAppFolder(getApplicationContext());
                } else {
                    // Permission denied: ask for it with a toast
                    AppUtils.showToastText(getApplicationContext(), "Permission Required to delete.");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
