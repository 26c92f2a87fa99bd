/*
 * Binds the ten fields of the personal information page to the "data" preferences. onViewCreated
 * finds the views, opens the preferences and keeps one editor; onPause puts every field through
 * that editor and applies once; onResume reads every key back into its field. Because
 * onViewCreated runs before the first onResume, the views and prefs are set before they are used.
 * Prefix, country and state are mEditText views and are saved through TextPrefs, while the other
 * seven are plain EditText and go through PrefsHelper.
 */
package form;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resume.form.PrefsHelper;
import app.resume.form.TextPrefs;

import callbacks.EditChangeListener;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

/**
 * Personal information page: prefix, name, address and contact details, kept in the "data"
 * preferences under prefix, f_name, l_name, address, country, state, city, pin_code, phone_number
 * and email. onPause saves the fields and onResume reloads them, as on the other details page.
 * Typing a country fills the state hints through CountryHintWatcher.
 */
public class PersonalInfoFragment extends Fragment {
    public mEditText prefixInput, countryInput, stateInput;
    public EditText firstNameInput, lastNameInput, addressInput, cityInput, pinCodeInput, phoneInput, emailInput;
    public SharedPreferences prefs;
    /**
     * Set in onViewCreated and reused for the fragment's whole life. This single editor collects
     * all ten puts of a pause before the one apply.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Kept empty and public because the framework recreates fragments through this constructor.
     */
    public PersonalInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        prefixInput = view.findViewById(R.id.prefix);
        firstNameInput = view.findViewById(R.id.f_name);
        lastNameInput = view.findViewById(R.id.l_name);
        addressInput = view.findViewById(R.id.address);
        countryInput = view.findViewById(R.id.country);
        stateInput = view.findViewById(R.id.state);
        cityInput = view.findViewById(R.id.city);
        pinCodeInput = view.findViewById(R.id.pin_code);
        phoneInput = view.findViewById(R.id.phone_number);
        emailInput = view.findViewById(R.id.email);
        // MODE_PRIVATE limits the file to this app, and the same name returns the same preferences
        // object to every caller in the process.
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A country of "India" gives the state field the Indian state names as hints.
        countryInput.setOnEditChangeListener(new EditChangeListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The order of the puts does not matter, since nothing is stored until apply.
        TextPrefs.saveTextToPrefs(prefixInput, prefsEditor, "prefix");
        PrefsHelper.putTrimmedText(firstNameInput, prefsEditor, "f_name");
        PrefsHelper.putTrimmedText(lastNameInput, prefsEditor, "l_name");
        PrefsHelper.putTrimmedText(addressInput, prefsEditor, "address");
        TextPrefs.saveTextToPrefs(countryInput, prefsEditor, "country");
        TextPrefs.saveTextToPrefs(stateInput, prefsEditor, "state");
        PrefsHelper.putTrimmedText(cityInput, prefsEditor, "city");
        PrefsHelper.putTrimmedText(pinCodeInput, prefsEditor, "pin_code");
        PrefsHelper.putTrimmedText(phoneInput, prefsEditor, "phone_number");
        PrefsHelper.putTrimmedText(emailInput, prefsEditor, "email");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next onResume already reads the new values.
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fields are reloaded on every resume. A key that was never saved shows as "".
        prefixInput.setText(prefs.getString("prefix", ""));
        firstNameInput.setText(prefs.getString("f_name", ""));
        lastNameInput.setText(prefs.getString("l_name", ""));
        addressInput.setText(prefs.getString("address", ""));
        countryInput.setText(prefs.getString("country", ""));
        stateInput.setText(prefs.getString("state", ""));
        cityInput.setText(prefs.getString("city", ""));
        pinCodeInput.setText(prefs.getString("pin_code", ""));
        phoneInput.setText(prefs.getString("phone_number", ""));
        emailInput.setText(prefs.getString("email", ""));
        // Focus lands on the first name, not the prefix, each time the page resumes.
        firstNameInput.requestFocus();
    }
}
