/*
 * Runs the personal-details form, which includes a profile photo and two date fields.
 * onViewCreated binds the views, opens the "data" prefs, shows a thumbnail of the saved photo or a
 * default image, and registers three launchers. Each launcher gets a PhotoResultCallback tagged 0
 * for a gallery pick, 1 for a camera capture and 2 for a permission request. onClick sends the two
 * calendar buttons to showDatePicker. A tap on the photo opens a dialog whose four options are
 * PhotoOptionClickListener instances tagged 0 to 3. Those listeners and callbacks read and replace
 * this fragment's public photo fields, and onPause stores photoPath under "temp_photo".
 */
package app.resume.form;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import java.io.File;
import java.util.Calendar;

/**
 * Personal details page. onPause saves the fields to the "data" preferences, and onResume reloads them.
 */
public class OtherDetailsFragment extends Fragment
        implements View.OnClickListener {
    /**
     * Tag 0 selects the gallery-pick branch in PhotoResultCallback and the view-photo branch in
     * PhotoOptionClickListener.
     */
    public static final int DEFAULT_TAG = 0;
    public ImageView photoView;

    public EditText birthDateInput;
    public AlertDialog photoOptionsDialog;
    /**
     * photoPath is the file shown as the profile photo, or "" when there is none.
     * capturedPhotoPath is the file the camera writes into, set just before a capture is launched.
     */
    public String photoPath, capturedPhotoPath;
    public SharedPreferences prefs;
    public EditText passportNumberInput;
    public EditText passportExpiryInput;
    public SharedPreferences.Editor prefsEditor;
    public EditText fathersNameInput;
    public mEditText nationalityInput;
    public mEditText genderInput;
    public mEditText maritalStatusInput;
    public ViewGroup rootView;
    /**
     * PhotoOptionClickListener and PhotoResultCallback launch these through the fragment's fields.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher, captureImageLauncher;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onPause() {
        super.onPause();

        // This saves "" when no photo is set, so the next onViewCreated shows the default image.
        prefsEditor.putString("temp_photo", photoPath);
        prefsEditor.putString("birth_date", birthDateInput.getText().toString());
        // Plain EditText fields go through PrefsHelper, while the mEditText fields go through
        // TextPrefs.
        PrefsHelper.putTrimmedText(fathersNameInput, prefsEditor, "fathers_name");
        TextPrefs.saveTextToPrefs(nationalityInput, prefsEditor, "nationality");
        TextPrefs.saveTextToPrefs(genderInput, prefsEditor, "gender");
        TextPrefs.saveTextToPrefs(maritalStatusInput, prefsEditor, "marital_status");
        PrefsHelper.putTrimmedText(passportNumberInput, prefsEditor, "passport_number");
        // The expiry is stored under "passport_number_date". onResume reads the same key, so both places
        // must change together.
        prefsEditor.putString("passport_number_date", passportExpiryInput.getText().toString());
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fields are reloaded on every onResume call. A key that was never saved shows as "".
        birthDateInput.setText(prefs.getString("birth_date", ""));
        fathersNameInput.setText(prefs.getString("fathers_name", ""));
        nationalityInput.setText(prefs.getString("nationality", ""));
        genderInput.setText(prefs.getString("gender", ""));
        maritalStatusInput.setText(prefs.getString("marital_status", ""));
        passportNumberInput.setText(prefs.getString("passport_number", ""));
        passportExpiryInput.setText(prefs.getString("passport_number_date", ""));
        // Focus moves to the father's name field on each resume.
        fathersNameInput.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                  Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_other_details, viewGroup,
                false);
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onViewCreated(View view, Bundle bundle) {
        photoView = view.findViewById(R.id.user_photo);
        ImageButton birthCalendarButton = view.findViewById(R.id.calender);
        ImageButton passportExpiryCalendarButton = view.findViewById(R.id.calender_ex);
        passportNumberInput = view.findViewById(R.id.passport_no);
        fathersNameInput = view.findViewById(R.id.fathers_name);
        nationalityInput = view.findViewById(R.id.nationality);
        genderInput = view.findViewById(R.id.gender);
        maritalStatusInput = view.findViewById(R.id.marital_status);
        birthDateInput = view.findViewById(R.id.birth_date);
        passportExpiryInput = view.findViewById(R.id.passport_ex_date);
        rootView = view.findViewById(android.R.id.content);
        // This is the same "data" file the other form pages use.
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A saved path whose file no longer exists falls through to the default image.
        photoPath = prefs.getString("temp_photo", "");
        if ((!photoPath.isEmpty()) && new File(photoPath).exists()) {
            // The decoded image is scaled and center-cropped to 200 by 280 pixels, the same size
            // used after each photo change.
            photoView.setImageBitmap(
                    ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(photoPath), 200,
                            280));
        } else {
            photoView.setImageResource(R.drawable.user_default_photo);
        }
        birthCalendarButton.setOnClickListener(this);
        passportExpiryCalendarButton.setOnClickListener(this);
        photoView.setOnClickListener(this);
        // These are registered before the fragment starts, as the Activity Result API requires.
        // Each callback tag decides how that launcher's result is handled.
        pickImageLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoResultCallback(this, DEFAULT_TAG));
        captureImageLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoResultCallback(this, 1));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PhotoResultCallback(this, 2));
    }

    @Override
    public void onClick(View view) {
        EditText editText;
        View dialogView;
        AlertDialog.Builder builder;
        LinearLayout viewPhoto, removePhoto, choosePhoto, takePhoto;
        int id = view.getId();
        // Both calendar buttons share this branch. Only the field that receives the date differs.
        if (id == R.id.calender || id == R.id.calender_ex) {
            if (id == R.id.calender) {
                editText = birthDateInput;
            } else {
                editText = passportExpiryInput;
            }
            showDatePicker(editText);
        } else if (id == R.id.user_photo) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            dialogView = inflater.inflate(R.layout.dialog_photo_option, rootView);
            builder = new AlertDialog.Builder(requireContext());
            builder.setView(dialogView);
            photoOptionsDialog = builder.create();
            photoOptionsDialog.show();
            viewPhoto = dialogView.findViewById(R.id.view_photo);
            removePhoto = dialogView.findViewById(R.id.remove_photo);
            choosePhoto = dialogView.findViewById(R.id.choose_photo);
            takePhoto = dialogView.findViewById(R.id.take_photo);
            // With no photo set, the view and remove options are hidden, leaving only choose and
            // take.
            if (photoPath.equals("")) {
                viewPhoto.setVisibility(View.GONE);
                removePhoto.setVisibility(View.GONE);
            }
            // Tags 0 to 3 match the cases of PhotoOptionClickListener.onClick, where any tag other
            // than 0, 1 or 2 takes a photo.
            viewPhoto.setOnClickListener(new PhotoOptionClickListener(this, DEFAULT_TAG));
            removePhoto.setOnClickListener(new PhotoOptionClickListener(this, 1));
            choosePhoto.setOnClickListener(new PhotoOptionClickListener(this, 2));
            takePhoto.setOnClickListener(new PhotoOptionClickListener(this, 3));
        }
    }

    public final void showDatePicker(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, as the picker expects it, so the picker
        // opens at today.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DateFieldListener writes the picked date into editText.
        new DatePickerDialog(requireContext(), new DateFieldListener(editText), year, month, day).show();
    }
}
