/*
 * Handles the buttons of the internship form. The save action copies each input into the
 * activity's public fields and requires company, job title, country and state. It then either
 * overwrites the entry at the edited position in InternshipFragment's static list, or hands a new
 * entry back through a RESULT_OK intent. City and description are optional and are stored as "*"
 * when blank. Any action other than 0 just finishes the activity.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetInternshipActivity;

import static app.resume.AppUtils.validateInput;

import app.resume.form.InternshipFragment;

/**
 * Listener instances for GetInternshipActivity.java
 */
public final class InternshipClickListener implements View.OnClickListener {
    public final GetInternshipActivity activity;
    public final int action;

    /**
     * Each instance has one fixed action; 0 runs the save path in onClick.
     */
    public InternshipClickListener(GetInternshipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 saves the entry, any other action closes the form.
        switch (action) {
            case 0: {
                activity.companyName = activity.companyInput.getText().toString().trim();
                activity.jobTitleValue = activity.jobTitleInput.getText().toString().trim();
                activity.countryValue = activity.countryInput.getText().toString().trim();
                activity.stateValue = activity.stateInput.getText().toString().trim();
                activity.cityValue = activity.cityInput.getText().toString().trim();
                // Start and end dates are recorded as spinner indices, not as the shown text: the
                // first year item stores "0".
                activity.startMonthValue = Integer.toString(activity.startMonthSpinner.getSelectedItemPosition());
                activity.startYearValue = Integer.toString(activity.startYearSpinner.getSelectedItemPosition());

                // The flag is stored as a string, "1" when the checkbox is checked and "0"
                // otherwise, because the second branch covers every remaining case.
                if (activity.currentCheckBox.isChecked()) {
                    activity.currentValue = "1";
                } else if (!activity.currentCheckBox.isChecked()) {
                    activity.currentValue = "0";
                }

                // End month and year are read even when the checkbox is checked, so the entry
                // carries whatever the hidden spinners still hold.
                activity.endMonthValue = Integer.toString(activity.endMonthSpinner.getSelectedItemPosition());
                activity.endYearValue = Integer.toString(activity.endYearSpinner.getSelectedItemPosition());
                activity.descValue = activity.descInput.getText().toString().trim();

                // Only the first empty required field, in the order company, job title, country,
                // state, gets focus and a message.
                boolean canEnter = true;
                if (activity.companyName.equals("")) {
                    activity.companyInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Company");
                } else if (activity.jobTitleValue.equals("")) {
                    activity.jobTitleInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Job Title");
                } else if (activity.countryValue.equals("")) {
                    activity.countryInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Country");
                } else if (activity.stateValue.equals("")) {
                    activity.stateInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("State");
                }

                if (canEnter) {
                    // validateInput covers only the text fields and stops at the first rejection,
                    // without saving or closing. The spinner values and the current flag are not
                    // checked.
                    if (validateInput(activity.getApplicationContext(), activity.companyName) &&
                            validateInput(activity.getApplicationContext(), activity.jobTitleValue) &&
                            validateInput(activity.getApplicationContext(), activity.countryValue) &&
                            validateInput(activity.getApplicationContext(), activity.stateValue) &&
                            validateInput(activity.getApplicationContext(), activity.cityValue) &&
                            validateInput(activity.getApplicationContext(), activity.descValue)) {

                        // Blank optional fields become "*" only after validation, so validateInput
                        // saw the empty text, while the stored entry never holds an empty city or
                        // description.
                        if (activity.cityValue.equals("")) {
                            activity.cityValue = "*";
                        }
                        if (activity.descValue.equals("")) {
                            activity.descValue = "*";
                        }

                        // In edit mode, position must parse to an index already in the list. The
                        // entry there is removed, the new one is inserted at the same index, and
                        // then the adapter is notified.
                        if (activity.isEdit) {
                            InternshipFragment.internships.remove(Integer.parseInt(activity.position));
                            InternshipFragment.internships.add(Integer.parseInt(activity.position), new app.resume.model.InternshipEntry(activity.companyName,
                                    activity.jobTitleValue, activity.countryValue, activity.stateValue,
                                    activity.cityValue, activity.startMonthValue, activity.startYearValue,
                                    activity.currentValue, activity.endMonthValue, activity.endYearValue, activity.descValue));
                            InternshipFragment.internshipAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                            InternshipFragment.internshipAdapter.notifyDataSetChanged();
                        } else {
                            // New entries are returned only through these extras with the
                            // internship_ key prefix; no list is touched here.
                            Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                            intent.putExtra("internship_company_name", activity.companyName);
                            intent.putExtra("internship_job_title", activity.jobTitleValue);
                            intent.putExtra("internship_country", activity.countryValue);
                            intent.putExtra("internship_state", activity.stateValue);
                            intent.putExtra("internship_city", activity.cityValue);
                            intent.putExtra("internship_start_month", activity.startMonthValue);
                            intent.putExtra("internship_start_year", activity.startYearValue);
                            intent.putExtra("internship_current", activity.currentValue);
                            intent.putExtra("internship_end_month", activity.endMonthValue);
                            intent.putExtra("internship_end_year", activity.endYearValue);
                            intent.putExtra("internship_desc", activity.descValue);
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        // This is reached only after validation passes, on both the edit path and
                        // the add path.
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
