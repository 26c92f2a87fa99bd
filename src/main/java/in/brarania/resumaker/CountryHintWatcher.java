/*
 * Watches an mEditText that holds a country and, after every edit, swaps the suggestion list of
 * the state field on the owning screen. The trimmed text matching India in any letter case loads
 * the Indian state list, and anything else loads an empty list. At each change the watcher reads
 * the editor's editChangeListener, expecting an EditChangeListener whose kind selects the owner's
 * type and whose owner is the activity or fragment holding the state field. mEditText attaches
 * this watcher in setOnEditChangeListener, so a listener must be set there before edits reach this
 * code.
 */
package in.brarania.resumaker;

import android.text.Editable;
import android.text.TextWatcher;

import callbacks.EditChangeListener;

import in.brarania.resumaker.GetActivities.GetEducationActivity;
import in.brarania.resumaker.GetActivities.GetInternshipActivity;
import in.brarania.resumaker.GetActivities.GetWorkActivity;

import form.PersonalInfoFragment;

public class CountryHintWatcher implements TextWatcher {
    public final mEditText editor;

    public CountryHintWatcher(mEditText mEditText) {
        editor = mEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The cast runs on every edit, so a listener of any other OnEditChangeListener type throws
        // ClassCastException here.
        EditChangeListener listener = (EditChangeListener) editor.editChangeListener;
        // Read from the text field rather than the Editable argument; after the change both hold
        // the same text.
        String value = editor.textField.getText().toString();

        // Each kind fixes the owner's class, and a mismatch between kind and owner throws
        // ClassCastException at the cast.
        switch (listener.kind) {
            case 16:
                // Sets the education hint from list according to the value in this case states names to selected country

                GetEducationActivity educationActivity = (GetEducationActivity) listener.owner;

                // Loads information about indian states to help the user provide us information accurately
                if(value.trim().toUpperCase().equals("INDIA")){
                    // Trimming and upper-casing make " india " and "India" both match, while "IND"
                    // falls through to the blank list.
                    educationActivity.stateInput.setHints(educationActivity.getResources().getStringArray(R.array.india_state_array));
                } else educationActivity.stateInput.setHints(educationActivity.getResources().getStringArray(R.array.blank_array));
                break;

            case 17:
                // Sets the internship hint from list according to the value in this case states names to selected country

                GetInternshipActivity internshipActivity = (GetInternshipActivity) listener.owner;

                // Loads information about indian states to help the user provide us information accurately
                if(value.trim().toUpperCase().equals("INDIA")){
                    internshipActivity.stateInput.setHints(internshipActivity.getResources().getStringArray(R.array.india_state_array));
                } else internshipActivity.stateInput.setHints(internshipActivity.getResources().getStringArray(R.array.blank_array));
                break;

            case 18:
                // Sets the work hint from list according to the value in this case states names to selected country

                GetWorkActivity workActivity = (GetWorkActivity) listener.owner;

                // Loads information about indian states to help the user provide us information accurately
                if(value.trim().toUpperCase().equals("INDIA")){
                    workActivity.stateEdit.setHints(workActivity.getResources().getStringArray(R.array.india_state_array));
                } else workActivity.stateEdit.setHints(workActivity.getResources().getStringArray(R.array.blank_array));
                break;

            // Any kind other than 16, 17 or 18 is treated as a PersonalInfoFragment owner.
            default:
                // Sets the form hint from list according to the value in this case states names to selected country

                PersonalInfoFragment formFragment = (PersonalInfoFragment) listener.owner;

                // Loads information about indian states to help the user provide us information accurately
                if(value.trim().toUpperCase().equals("INDIA")){
                    formFragment.stateInput.setHints(formFragment.getResources().getStringArray(R.array.india_state_array));
                } else formFragment.stateInput.setHints(formFragment.getResources().getStringArray(R.array.blank_array));
                break;
        }
    }
}
