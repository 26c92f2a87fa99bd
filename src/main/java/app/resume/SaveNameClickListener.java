/*
 * Handles the save button of the save-name dialog. It checks the typed name, picks a file name
 * that doesn't clash with files in the Resumaker folder, and then either shows a reward ad or
 * saves the preview as a PDF directly. The chosen name goes to preview.pdfName before either path,
 * and the dialog closes only after a non-empty name.
 */
package app.resume;

import android.os.Environment;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputEditText;

import in.brarania.resumaker.ActivityPreview;
import in.brarania.resumaker.R;

import java.io.File;
import java.util.Objects;

public final class SaveNameClickListener implements View.OnClickListener {
    public final ActivityPreview activity;
    public final TextInputEditText nameInput;
    public final AppCompatSpinner heightSpinner;

    @Override
    public final void onClick(View v) {
        ActivityPreview preview = this.activity;
        Editable text = nameInput.getText();
        // getText can return null; this throws NullPointerException rather than treating that as
        // an empty name.
        Objects.requireNonNull(text);
        String name = text.toString().trim();
        // Recorded before the empty-name check, so the chosen height is kept even when the save is
        // refused.
        preview.layoutMode = heightSpinner.getSelectedItemPosition();
        if (name.equals("")) {
            nameInput.requestFocus();
            AppUtils.showToast(preview.getApplicationContext(), R.string.empty_name);
        } else {
            StringBuilder nameBuilder = new StringBuilder(name);
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Resumaker";
            File folder = new File(folderPath);
            String suffix = "";
            // Add a "(n)" suffix when a file with this name already exists. listFiles gives null
            // for a folder that cannot be listed.
            if (folder.exists()) {
                File[] fileList = folder.listFiles();
                if (fileList != null && fileList.length != 0) {
                    int index = preview.nextFreeIndex(fileList, name, 0);
                    if (index != 0) {
                        // Example: name "cv" with nextFreeIndex 2 gives pdfName "cv(2)"; an index
                        // of 0 leaves "cv".
                        suffix = "(" + index + ")";
                    }
                }
            }

            preview.pdfName = nameBuilder.append(suffix).toString();
            // Non-pro users with a loaded reward ad see the ad instead of an immediate savePdf;
            // this branch does not save the PDF here.
            if (!preview.preferences.getBoolean("pro", false) && preview.rewardInterstitial != null && preview.rewardInterstitial.isReady()) {
                preview.rewardInterstitial.show();
                // Writes the "last_ad" key that AppUtils.shouldShowAd reads.
                preview.preferences.edit().putLong("last_ad", System.currentTimeMillis()).apply();
            } else {
                preview.savePdf(preview.webView, preview.pdfName);
            }

            preview.saveDialog.cancel();
        }
    }

    public SaveNameClickListener(ActivityPreview activity, TextInputEditText nameInput, AppCompatSpinner heightSpinner) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.heightSpinner = heightSpinner;
    }
}
