package in.brarania.resumaker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.e_2;

import callbacks.DownloadClearListener;

import app.resume.AppUtils;
import app.resume.DialogCancelListener;
import app.resume.DialogCloseListener;
import app.resume.SettingsDialogClickListener;
import app.resume.SettingsPreferenceHandler;

import h.h_2;
import h.j_2;

public class ActivitySettings extends h_2 {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting theme based on user's prefs, 2 is dark and 1 is light
        boolean dark = e_2.a(this).getBoolean(getString(R.string.theme_key), false);
        j_2.y(dark ? 2 : 1);


        setContentView(R.layout.activity_settings);

        FragmentManager manager = p();
        r_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.e(R.id.settings, new SettingsFragment());
        transaction.c();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The update was cancelled or failed
        if (requestCode == 1 && resultCode != RESULT_OK) {
            Toast.makeText(getApplicationContext(), R.string.update_failed, Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static class SettingsFragment extends androidx.preference.b_2 {
        public u2.a_2 billingClient;

        public d_2.a_2 confirmClearDialog;
        public d_2.a_2 clearFavouritesDialog;

        @Override
        public void p0(Bundle savedInstanceState, String rootKey) {
            // Inflating the preference screen and attaching it to this fragment
            e_2 manager = h0;
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = l();
            manager.e = true;
            i2.e_2 inflater = new i2.e_2(context, manager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
            Preference inflated;
            try {
                inflated = inflater.c(parser, null);
            } finally {
                parser.close();
            }
            PreferenceScreen root = (PreferenceScreen) inflated;
            Preference target = root;
            target.y(manager);
            SharedPreferences.Editor pendingEdits = manager.d;
            if (pendingEdits != null) {
                pendingEdits.apply();
            }
            manager.e = false;
            if (rootKey != null) {
                target = root.O(rootKey);
                if (!(target instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen screen = (PreferenceScreen) target;
            PreferenceGroup current = h0.g;
            boolean changed = false;
            if (screen != current) {
                if (current != null) {
                    current.B();
                }
                h0.g = screen;
                changed = true;
            }
            if (changed && screen != null) {
                j0 = true;
                if (k0 && !m0.hasMessages(1)) {
                    m0.obtainMessage(1).sendToTarget();
                }
            }

            prefs = e_2.a(d0());
            prefsEditor = prefs.edit();
            prefsEditor.apply();

            // Theme switch reflects the saved choice
            SwitchPreference theme = (SwitchPreference) b(d0().getString(R.string.theme_key));

            theme.O(prefs.getBoolean(C(R.string.theme_key), false));
            theme.L(prefs.getBoolean(C(R.string.theme_key), false) ? "Dark Theme" : "Light Theme");

            // Handling theme switch changes
            theme.q = new SettingsPreferenceHandler(this, 0);

            // Configuring a confirmation dialog box
            d_2.a_2 dialog = new d_2.a_2(c0());
            clearFavouritesDialog = dialog;
            dialog.b(R.string.delete_warning);
            dialog.g(R.string.clear_all_favourites);
            AlertController.b_2 dialogParams = dialog.a;
            dialogParams.h = "Yes";
            dialogParams.i = new SettingsDialogClickListener(this, 0);
            dialogParams.j = "No";
            dialogParams.k = DialogCancelListener.INSTANCE;

            // Setting dialog to show for clear favourites
            b("clear_Draft").r = new SettingsPreferenceHandler(this, 5);

            // Configuring a second confirmation dialog box
            d_2.a_2 confirmDialog = new d_2.a_2(c0());
            confirmClearDialog = confirmDialog;
            confirmDialog.b(R.string.delete_warning);
            confirmDialog.g(R.string.clear_all_favourites);
            AlertController.b_2 confirmParams = confirmDialog.a;
            confirmParams.h = "Yes";
            confirmParams.i = new SettingsDialogClickListener(this, 1);
            confirmParams.j = "No";
            confirmParams.k = DialogCloseListener.INSTANCE;

            // Clearing downloads requests permissions first
            e.b_2<String[]> test = b0(new f.b_2(), new SettingsPreferenceHandler(this, 6));
            b("clear_download").r = new DownloadClearListener(this, test);

            //getting app version
            String version = "1.0";
            try {
                PackageInfo pInfo = d0().getPackageManager().getPackageInfo(d0().getPackageName(), 0);
                version = pInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            b("version_key").L(version);

            // ---------------- Send feedback --------------
            b(C(R.string.send_feedback_key)).r = new SettingsPreferenceHandler(this, 7);

            //------------------ invite button ----------------

            b(C(R.string.invite_key)).r = new SettingsPreferenceHandler(this, 8);

            //----------------watch tutorial----------------------------

            b("tutorial").r = new SettingsPreferenceHandler(this, 1);

            // checking for update

            Preference update = b(d0().getString(R.string.update_key));

            update.r = new SettingsPreferenceHandler(this, 2);

            SettingsPreferenceHandler purchasesUpdatedListener = new SettingsPreferenceHandler(this, 3);
            billingClient = new u2.b_2(null, true, c0(), purchasesUpdatedListener);

            Preference checkPro = b(d0().getString(R.string.pro_key));

            // Hide the pro option if the user is pro
            if(prefs.getBoolean("pro", false) && checkPro.I){
                checkPro.I = false;
                Preference.b_2 visibilityListener = checkPro.S;
                if (visibilityListener != null) {
                    androidx.preference.c_2 adapter = (androidx.preference.c_2) visibilityListener;
                    adapter.h.removeCallbacks(adapter.i_3);
                    adapter.h.post(adapter.i_3);
                }
            }

            // Go Pro
            checkPro.r = new SettingsPreferenceHandler(this, 4);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Intent to go home
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), ActivityHome.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ActivityHome.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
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
