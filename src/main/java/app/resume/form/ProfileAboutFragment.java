/*
 * Edits the resume profile name and description. onViewCreated finds both fields, opens the "data"
 * preferences and gives the save and cancel buttons ProfileClickListener instances with modes 0
 * and 1. onResume runs after onViewCreated and reloads both fields from "profile" and
 * "profile_desc" each time the fragment returns, so any text not yet saved is replaced by the
 * stored values.
 */
package app.resume.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

public class ProfileAboutFragment extends Fragment {
    public mEditText nameField, descriptionField;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public static final int DEFAULT_MODE = 0;

    public ProfileAboutFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key fills the field with empty text.
        nameField.setText(prefs.getString("profile", ""));
        descriptionField.setText(prefs.getString("profile_desc", ""));
        nameField.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_about, container, false);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nameField = view.findViewById(R.id.profile_name);
        descriptionField = view.findViewById(R.id.description);
        Button save = view.findViewById(R.id.save);
        Button cancel = view.findViewById(R.id.cancel);

        // Must be set here because onResume, which runs after this method, reads prefs.
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        save.setOnClickListener(new ProfileClickListener(this, 0));
        cancel.setOnClickListener(new ProfileClickListener(this, 1));
    }
}
