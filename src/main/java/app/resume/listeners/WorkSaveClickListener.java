/*
 * Handles the save and close buttons of the work-entry screen. In save mode it copies every widget
 * of GetWorkActivity into the activity's string fields, stops at the first blank required field,
 * and then runs each value through AppUtils.validateInput. An entry that passes either replaces
 * the item at the edited position in WorkFragment's shared static list or goes back to the caller
 * as intent extras, and the screen closes. An entry that fails leaves the screen open.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetWorkActivity;

import app.resume.AppUtils;

import app.resume.form.WorkFragment;

import app.resume.model.InternshipEntry;

public final class WorkSaveClickListener implements View.OnClickListener {
    public final GetWorkActivity activity;
    // 0 validates and saves the entry, any other value only closes the screen
    public final int mode;

    public WorkSaveClickListener(GetWorkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                activity.finish();
                break;
            case 0:
                // Values are trimmed, so input that is only whitespace counts as blank in the
                // checks below.
                activity.companyName = activity.companyEdit.getText().toString().trim();
                activity.jobTitle = activity.jobTitleEdit.getText().toString().trim();
                activity.country = activity.countryEdit.getText().toString().trim();
                activity.state = activity.stateEdit.getText().toString().trim();
                activity.city = activity.cityEdit.getText().toString().trim();
                // Spinner positions are stored as strings, not the shown text; for example, the
                // third item becomes "2".
                activity.startMonth = Integer.toString(activity.startMonthSpinner.getSelectedItemPosition());
                activity.startYear = Integer.toString(activity.startYearSpinner.getSelectedItemPosition());
                // current always ends up as "1" or "0", since the two branches cover both checkbox
                // states.
                if (activity.currentCheckBox.isChecked()) {
                    activity.current = "1";
                } else if (!activity.currentCheckBox.isChecked()) {
                    activity.current = "0";
                }
                // End dates are read even when current is "1", so they hold whatever the end
                // spinners show.
                activity.endMonth = Integer.toString(activity.endMonthSpinner.getSelectedItemPosition());
                activity.endYear = Integer.toString(activity.endYearSpinner.getSelectedItemPosition());
                activity.description = activity.descriptionEdit.getText().toString().trim();
                // Only the first blank field among company, job title, country and state gets
                // focus and a message; city and description may stay blank.
                boolean allColumnsFilled = true;
                if (activity.companyName.equals("")) {
                    allColumnsFilled = false;
                    activity.companyEdit.requestFocus();
                    activity.showColumnMessage("Company");
                } else if (activity.jobTitle.equals("")) {
                    allColumnsFilled = false;
                    activity.jobTitleEdit.requestFocus();
                    activity.showColumnMessage("Job Title");
                } else if (activity.country.equals("")) {
                    allColumnsFilled = false;
                    activity.countryEdit.requestFocus();
                    activity.showColumnMessage("Country");
                } else if (activity.state.equals("")) {
                    allColumnsFilled = false;
                    activity.stateEdit.requestFocus();
                    activity.showColumnMessage("State");
                }
                // Because of &&, validation is skipped once a required field is blank. If any
                // validateInput call returns false, nothing is stored and the screen stays open.
                if (allColumnsFilled && AppUtils.validateInput(activity.getApplicationContext(), activity.companyName) && AppUtils.validateInput(activity.getApplicationContext(), activity.jobTitle)
                        && AppUtils.validateInput(activity.getApplicationContext(), activity.country) && AppUtils.validateInput(activity.getApplicationContext(), activity.state)
                        && AppUtils.validateInput(activity.getApplicationContext(), activity.city) && AppUtils.validateInput(activity.getApplicationContext(), activity.description)) {
                    // Blank optional fields pass through emptyToStar only after validation has run
                    // on their raw values.
                    activity.city = AppUtils.emptyToStar(activity.city);
                    activity.description = AppUtils.emptyToStar(activity.description);
                    // position is an index held as a string. Removing and then adding at the same
                    // index replaces the entry in place; for example, "1" swaps the second entry.
                    // A non-numeric position throws NumberFormatException.
                    if (activity.editMode) {
                        WorkFragment.workItems.remove(Integer.parseInt(activity.position));
                        WorkFragment.workItems.add(Integer.parseInt(activity.position), new InternshipEntry(activity.companyName, activity.jobTitle, activity.country, activity.state,
                                activity.city, activity.startMonth, activity.startYear, activity.current, activity.endMonth, activity.endYear, activity.description));
                        // The single row is refreshed first, and then the whole list is redrawn.
                        WorkFragment.workAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                        WorkFragment.workAdapter.notifyDataSetChanged();
                    } else {
                        // In add mode WorkFragment's list is not touched here; the entry travels
                        // back only as RESULT_OK extras under the keys below.
                        Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                        intent.putExtra("company_name", activity.companyName);
                        intent.putExtra("job_title", activity.jobTitle);
                        intent.putExtra("work_country", activity.country);
                        intent.putExtra("work_state", activity.state);
                        intent.putExtra("work_city", activity.city);
                        intent.putExtra("work_start_month", activity.startMonth);
                        intent.putExtra("work_start_year", activity.startYear);
                        intent.putExtra("work_current", activity.current);
                        intent.putExtra("work_end_month", activity.endMonth);
                        intent.putExtra("work_end_year", activity.endYear);
                        intent.putExtra("work_desc", activity.description);
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    // Reached only after validation passes, in both edit and add mode.
                    activity.finish();
                }
        }

    }
}
