/*
 * Handles the buttons of the reference form. The save action reads prefix, names, company, job
 * title, address, phone and email into the activity's public fields, and requires first name,
 * company and job title. It then either replaces the entry at the edited position in
 * ReferencesFragment's static list, or returns a new one as RESULT_OK extras with ref_ keys. Any
 * other action only finishes the activity.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetReferenceActivity;

import static app.resume.AppUtils.emptyToStar;
import static app.resume.AppUtils.validateInput;

import app.resume.form.ReferencesFragment;

/**
 * Listener instances for GetReferenceActivity.java
 */
public final class ReferenceClickListener implements View.OnClickListener {
    public final GetReferenceActivity activity;
    public final int action;

    /**
     * Each instance has one fixed action; 0 runs the save path.
     */
    public ReferenceClickListener(GetReferenceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 saves the entry, any other action closes the form.
        switch (action) {
            case 0: {
                // Every field is trimmed, so whitespace-only input counts as empty.
                activity.refPrefix = activity.prefix.getText().toString().trim();
                activity.refFirstName = activity.firstNameEdit.getText().toString().trim();
                activity.refLastName = activity.lastNameEdit.getText().toString().trim();
                activity.refCompanyName = activity.companyEdit.getText().toString().trim();
                activity.refJobTitle = activity.jobTitleEdit.getText().toString().trim();
                activity.refAddress = activity.addressEdit.getText().toString().trim();
                activity.refPhone = activity.phoneEdit.getText().toString().trim();
                activity.refEmail = activity.emailEdit.getText().toString().trim();

                // First name, company and job title are checked in that order, and only the first
                // empty one gets focus and a message through showColumnToast.
                boolean canEnter = true;
                if (activity.refFirstName.equals("")) {
                    activity.firstNameEdit.requestFocus();
                    canEnter = false;
                    activity.showColumnToast("First Name");
                } else if (activity.refCompanyName.equals("")) {
                    activity.companyEdit.requestFocus();
                    canEnter = false;
                    activity.showColumnToast("Company ");
                } else if (activity.refJobTitle.equals("")) {
                    activity.jobTitleEdit.requestFocus();
                    canEnter = false;
                    activity.showColumnToast("Job Title ");
                }

                if (canEnter) {
                    // Only first name, last name, company and job title go through validateInput.
                    // Prefix, address, phone and email are stored without that check.
                    if (validateInput(activity.getApplicationContext(), activity.refFirstName) &&
                            validateInput(activity.getApplicationContext(), activity.refLastName) &&
                            validateInput(activity.getApplicationContext(), activity.refCompanyName) &&
                            validateInput(activity.getApplicationContext(), activity.refJobTitle)) {
                        // The five optional fields pass through emptyToStar after validation; the
                        // three required ones are already non-empty.
                        activity.refPrefix = emptyToStar(activity.refPrefix);
                        activity.refLastName = emptyToStar(activity.refLastName);
                        activity.refAddress = emptyToStar(activity.refAddress);
                        activity.refPhone = emptyToStar(activity.refPhone);
                        activity.refEmail = emptyToStar(activity.refEmail);

                        // This form's edit flag is editMode. position must parse to an existing
                        // index, where the old entry is removed and the new one is inserted.
                        if (activity.editMode) {
                            ReferencesFragment.references.remove(Integer.parseInt(activity.position));
                            ReferencesFragment.references.add(Integer.parseInt(activity.position), new app.resume.model.ReferenceItem(activity.refPrefix, activity.refFirstName,
                                    activity.refLastName, activity.refCompanyName, activity.refJobTitle,
                                    activity.refAddress, activity.refPhone, activity.refEmail));
                            ReferencesFragment.referenceAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                            ReferencesFragment.referenceAdapter.notifyDataSetChanged();
                        } else {
                            // New references go back only as these ref_ extras; the static list
                            // stays unchanged on this path.
                            Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                            intent.putExtra("ref_prefix", activity.refPrefix);
                            intent.putExtra("ref_f_name", activity.refFirstName);
                            intent.putExtra("ref_l_name", activity.refLastName);
                            intent.putExtra("ref_company_name", activity.refCompanyName);
                            intent.putExtra("ref_job_title", activity.refJobTitle);
                            intent.putExtra("ref_address", activity.refAddress);
                            intent.putExtra("ref_phone", activity.refPhone);
                            intent.putExtra("ref_email", activity.refEmail);
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        // The activity finishes after both the edit path and the add path, but
                        // never after a failed check.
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
