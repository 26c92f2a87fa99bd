/*
 * Handles three preview-screen clicks, picked by type. Type 0 toggles fullscreen: it switches
 * system UI flags, window insets, status bar colour, app bar and download button visibility and
 * the button's icon and tint, then flips activity.isFullscreen. Type 1 builds the save-name
 * dialog, keeps it in activity.saveDialog, wires its save button to a SaveNameClickListener and
 * its cancel button to a type-2 listener, and shows it only if storage write permission is held,
 * otherwise requesting that permission. Any other type cancels saveDialog.
 */
package app.resume;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import in.brarania.resumaker.ActivityPreview;
import in.brarania.resumaker.R;

public final class PreviewClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityPreview activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // isFullscreen picks the branch and each branch sets it to the opposite value at
                // its end, so consecutive clicks alternate between entering and leaving
                // fullscreen.
                if (!this.activity.isFullscreen)
                {
                      // Hides the navigation bar and dims the system bars; IMMERSIVE_STICKY keeps
                      // them hidden apart from a brief reveal after a swipe, and the LAYOUT flags
                      // let content lay out behind them.
                      this.activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    this.activity.fullscreenButton.setImageResource(R.drawable.fullscreen_exit);
                    // With fitsSystemWindows off the decor view no longer pads its content for the
                    // system bars, so the preview can use the whole screen.
                    this.activity.decorView.setFitsSystemWindows(false);
                    this.activity.window.setStatusBarColor(this.activity.getResources().
                            getColor(R.color.transparent));
                    this.activity.appBar.setVisibility(View.GONE);
                    this.activity.downloadButton.setVisibility(View.GONE);
                    AppUtils.showToastText(this.activity.getApplicationContext(), "full screen enter");
                    this.activity.fullscreenButton.setBackgroundTintList(ColorStateList.
                            valueOf(this.activity.getResources().getColor(R.color
                                    .transparent)));

                    this.activity.isFullscreen=true;
                } else {
                      // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set when entering
                      // fullscreen.
                      this.activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    this.activity.fullscreenButton.setImageResource(R.drawable.fullscreen_enter);
                     this.activity.decorView.setFitsSystemWindows(true);
                    this.activity.window.setStatusBarColor(this.activity.getResources().
                            getColor(R.color.colorPrimary));
                    this.activity.appBar.setVisibility(View.VISIBLE);
                    this.activity.downloadButton.setVisibility(View.VISIBLE);
                    AppUtils.showToastText(this.activity.getApplicationContext(), "full screen exit");
                    this.activity.fullscreenButton.setBackgroundTintList(ColorStateList.
                            valueOf(this.activity.getResources().getColor(R
                                    .color.colorAccent)));

                     this.activity.isFullscreen=false;
                }
                break;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_get_resume_name,
                        null);
                builder.setView(dialogView);
                TextInputEditText nameInput = dialogView.findViewById(R.id.file_name);
                AppCompatSpinner heightSpinner = dialogView.findViewById(R.id.page_height);
                Button saveButton = dialogView.findViewById(R.id.file_save);
                Button cancelButton = dialogView.findViewById(R.id.file_cancel);
                // The dialog is created and stored before the permission check, but only shown
                // when write permission is already granted.
                activity.saveDialog = builder.create();
                saveButton.setOnClickListener(new SaveNameClickListener(activity, nameInput, heightSpinner));
                cancelButton.setOnClickListener(new PreviewClickListener(activity, 2));
                int permission = ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    activity.saveDialog.show();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 2. Below API 23 without the grant neither branch runs, so the
                    // click has no visible effect.
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
                break;
            default:
                // Needs saveDialog from an earlier type-1 click; the cancel button wired in case 1
                // reaches this branch as type 2.
                this.activity.saveDialog.cancel();
        }

    }

    public PreviewClickListener(ActivityPreview activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
