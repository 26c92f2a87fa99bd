/*
 * Handles the buttons of the education form. On save, it copies every input into the activity's
 * public value fields and checks the required ones in a fixed order. It then either overwrites the
 * entry at the edited position in EducationFragment's static list, or returns a new entry to the
 * caller as RESULT_OK extras. The activity's value fields are shared state that each save click
 * overwrites, and the edit path expects EducationFragment's static list and adapter to exist
 * already. Any action other than 0 only finishes the activity.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetEducationActivity;
import in.brarania.resumaker.R;

import static app.resume.AppUtils.emptyToStar;
import static app.resume.AppUtils.validateInput;

import app.resume.form.EducationFragment;

/**
 * Listener instances for GetEducationActivity.java
 */
public final class EducationClickListener implements View.OnClickListener {
    /**
     * This is the form whose public input views and value fields are read and overwritten on each
     * click.
     */
    public final GetEducationActivity activity;
    public final int action;

    /**
     * The action is fixed when the listener is built, so each button needs its own instance.
     */
    public EducationClickListener(GetEducationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 saves the entry, any other action closes the form.
        switch (action) {
            case 0: {
                // Text inputs are trimmed, so input made only of spaces counts as empty in the
                // required-field checks below.
                activity.schoolName = activity.schoolInput.getText().toString().trim();
                activity.boardName = activity.boardInput.getText().toString().trim();
                activity.countryName = activity.countryInput.getText().toString().trim();
                activity.stateName = activity.stateInput.getText().toString().trim();
                activity.cityName = activity.cityInput.getText().toString().trim();
                activity.degreeName = activity.degreeInput.getText().toString().trim();
                activity.fieldName = activity.fieldOfStudyInput.getText().toString().trim();
                activity.graduationName = activity.graduationInput.getText().toString().trim();

                // Month and year store the spinner's selected index, not its label: choosing the
                // fourth item stores "3", and with no selection the position is -1, so "-1" is
                // stored.
                activity.monthValue = Integer.toString(activity.monthSpinner.getSelectedItemPosition());
                activity.yearValue = Integer.toString(activity.yearSpinner.getSelectedItemPosition());
                activity.marksValue = activity.marksInput.getText().toString().trim();
                // Any checked id other than the percentage button, including -1 when nothing is
                // checked, gives " CGPA". Both strings keep a leading space.
                activity.marksTypeValue = (activity.marksTypeGroup.getCheckedRadioButtonId() == R.id.percentage) ? " %" : " CGPA";
                activity.divisionValue = activity.divisionInput.getText().toString().trim();

                // Required fields are checked in form order, and only the first empty one gets
                // focus and a message. City, field of study, graduation, marks and division may
                // stay empty.
                boolean canEnter = true;

                if (activity.schoolName.equals("")) {
                    activity.schoolInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("School");
                } else if (activity.boardName.equals("")) {
                    activity.boardInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Board");
                } else if (activity.countryName.equals("")) {
                    activity.countryInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Country");
                } else if (activity.stateName.equals("")) {
                    activity.stateInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("State");
                } else if (activity.degreeName.equals("")) {
                    activity.degreeInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Degree Type");
                }

                if (canEnter) {
                    // The && chain stops at the first field that validateInput rejects; nothing is
                    // saved and the activity stays open. Month, year and marks type are not passed
                    // through it.
                    if (validateInput(activity.getApplicationContext(), activity.schoolName) &&
                            validateInput(activity.getApplicationContext(), activity.boardName) &&
                            validateInput(activity.getApplicationContext(), activity.countryName) &&
                            validateInput(activity.getApplicationContext(), activity.stateName) &&
                            validateInput(activity.getApplicationContext(), activity.cityName) &&
                            validateInput(activity.getApplicationContext(), activity.degreeName) &&
                            validateInput(activity.getApplicationContext(), activity.fieldName) &&
                            validateInput(activity.getApplicationContext(), activity.graduationName) &&
                            validateInput(activity.getApplicationContext(), activity.marksValue) &&
                            validateInput(activity.getApplicationContext(), activity.divisionValue)) {
                        // Only the optional fields go through emptyToStar, and only after
                        // validation, so validateInput saw the trimmed raw text.
                        activity.cityName = emptyToStar(activity.cityName);
                        activity.fieldName = emptyToStar(activity.fieldName);
                        activity.marksValue = emptyToStar(activity.marksValue);
                        activity.graduationName = emptyToStar(activity.graduationName);
                        activity.divisionValue = emptyToStar(activity.divisionValue);

                        // Edit mode replaces the entry in place, so position must hold the decimal
                        // index of an existing element, or parseInt or remove throws. Removing and
                        // then adding at the same index keeps the list size and order: editing
                        // position "2" of five entries leaves five entries, with the new one
                        // third.
                        if (activity.isEdit) {
                            EducationFragment.educationItems.remove(Integer.parseInt(activity.position));
                            EducationFragment.educationItems.add(Integer.parseInt(activity.position), new app.resume.model.EducationEntry(activity.schoolName,
                                    activity.boardName, activity.countryName, activity.stateName,
                                    activity.cityName, activity.degreeName, activity.fieldName,
                                    activity.graduationName, activity.monthValue, activity.yearValue,
                                    activity.marksValue, activity.marksTypeValue, activity.divisionValue));
                            EducationFragment.educationAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                            EducationFragment.educationAdapter.notifyDataSetChanged();
                        } else {
                            // A new entry is not added to any list here. It travels back only as
                            // these extras, while the edit path above sets no result at all.
                            Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                            intent.putExtra("school", activity.schoolName);
                            intent.putExtra("board", activity.boardName);
                            intent.putExtra("country", activity.countryName);
                            intent.putExtra("state", activity.stateName);
                            intent.putExtra("city", activity.cityName);
                            intent.putExtra("degree", activity.degreeName);
                            intent.putExtra("field", activity.fieldName);
                            intent.putExtra("graduation", activity.graduationName);
                            intent.putExtra("month", activity.monthValue);
                            intent.putExtra("year", activity.yearValue);
                            intent.putExtra("marks", activity.marksValue);
                            intent.putExtra("type", activity.marksTypeValue);
                            intent.putExtra("division", activity.divisionValue);
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        // Finishing happens only after a successful save; a failed check leaves
                        // the form open with the user's input intact.
                        activity.finish();
                    }
                }
            }
            break;

            default:
                activity.finish();
        }
    }
}
