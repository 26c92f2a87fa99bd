/*
 * Handles the buttons of the project form. The save action copies the name, dates, current flag,
 * description and seven optional text fields into the activity's public fields, and requires a
 * name and a description. It then either replaces the entry at the edited position in
 * ProjectsFragment's static list, or returns a new entry as RESULT_OK extras with project_ keys.
 * Optional fields pass through emptyToStar before storage. Any other action finishes the activity
 * without saving.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetProjectActivity;

import static app.resume.AppUtils.emptyToStar;
import static app.resume.AppUtils.validateInput;

import app.resume.form.ProjectsFragment;

/**
 * Listener instances for GetProjectActivity.java
 */
public final class ProjectClickListener implements View.OnClickListener {
    public final GetProjectActivity activity;
    public final int action;

    /**
     * Each instance has one fixed action; 0 selects the save path.
     */
    public ProjectClickListener(GetProjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 saves the entry, any other action closes the form.
        switch (action) {
            case 0: {
                activity.projectName = activity.projectNameInput.getText().toString().trim();
                // Dates are stored as spinner indices in string form: the fifth month item stores
                // "4".
                activity.startMonthValue = Integer.toString(activity.startMonthSpinner.getSelectedItemPosition());
                activity.startYearValue = Integer.toString(activity.startYearSpinner.getSelectedItemPosition());

                // The current flag is "1" when checked and "0" otherwise; the else-if covers every
                // remaining case.
                if (activity.currentDateCheckBox.isChecked()) {
                    activity.currentValue = "1";
                } else if (!activity.currentDateCheckBox.isChecked()) {
                    activity.currentValue = "0";
                }

                // End month and year are read even when the current checkbox is checked, so they
                // keep whatever the spinners show.
                activity.endMonthValue = Integer.toString(activity.endMonthSpinner.getSelectedItemPosition());
                activity.endYearValue = Integer.toString(activity.endYearSpinner.getSelectedItemPosition());
                activity.descriptionValue = activity.descriptionInput.getText().toString().trim();
                activity.typeValue = activity.typeInput.getText().toString().trim();
                activity.clientValue = activity.clientInput.getText().toString().trim();
                activity.roleValue = activity.roleInput.getText().toString().trim();
                activity.teamSizeValue = activity.teamSizeInput.getText().toString().trim();
                activity.technologiesValue = activity.technologiesInput.getText().toString().trim();
                activity.urlValue = activity.urlInput.getText().toString().trim();
                activity.creditsValue = activity.creditsInput.getText().toString().trim();

                // Only the name and the description are required, checked in that order, and just
                // the first empty one gets focus and a message.
                boolean canEnter = true;
                if (activity.projectName.equals("")) {
                    activity.projectNameInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Project Name");
                } else if (activity.descriptionValue.equals("")) {
                    activity.descriptionInput.requestFocus();
                    canEnter = false;
                    activity.showWriteMessage("Project Description");
                }

                if (canEnter) {
                    // All nine text fields go through validateInput, and the chain stops at the
                    // first rejection. Then the form stays open and nothing is stored.
                    if (validateInput(activity.getApplicationContext(), activity.projectName) &&
                            validateInput(activity.getApplicationContext(), activity.descriptionValue) &&
                            validateInput(activity.getApplicationContext(), activity.typeValue) &&
                            validateInput(activity.getApplicationContext(), activity.clientValue) &&
                            validateInput(activity.getApplicationContext(), activity.roleValue) &&
                            validateInput(activity.getApplicationContext(), activity.teamSizeValue) &&
                            validateInput(activity.getApplicationContext(), activity.technologiesValue) &&
                            validateInput(activity.getApplicationContext(), activity.urlValue) &&
                            validateInput(activity.getApplicationContext(), activity.creditsValue)) {
                        // These seven optional fields pass through emptyToStar after validation.
                        // The name and description cannot be blank at this point.
                        activity.typeValue = emptyToStar(activity.typeValue);
                        activity.clientValue = emptyToStar(activity.clientValue);
                        activity.roleValue = emptyToStar(activity.roleValue);
                        activity.teamSizeValue = emptyToStar(activity.teamSizeValue);
                        activity.technologiesValue = emptyToStar(activity.technologiesValue);
                        activity.urlValue = emptyToStar(activity.urlValue);
                        activity.creditsValue = emptyToStar(activity.creditsValue);

                        // Edit mode swaps the entry at the parsed position, so position must be a
                        // valid index of the list. Both adapter notifications follow the swap.
                        if (activity.isEdit) {
                            ProjectsFragment.projects.remove(Integer.parseInt(activity.position));
                            ProjectsFragment.projects.add(Integer.parseInt(activity.position), new app.resume.model.ProjectEntry(activity.projectName,
                                    activity.startMonthValue, activity.startYearValue, activity.currentValue,
                                    activity.endMonthValue, activity.endYearValue, activity.descriptionValue,
                                    activity.typeValue, activity.clientValue, activity.roleValue,
                                    activity.teamSizeValue, activity.technologiesValue, activity.urlValue,
                                    activity.creditsValue));
                            ProjectsFragment.projectAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                            ProjectsFragment.projectAdapter.notifyDataSetChanged();
                        } else {
                            // The add path leaves the list alone and returns all fourteen values
                            // as extras under project_ keys.
                            Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                            intent.putExtra("project_name", activity.projectName);
                            intent.putExtra("project_start_month", activity.startMonthValue);
                            intent.putExtra("project_start_year", activity.startYearValue);
                            intent.putExtra("project_current", activity.currentValue);
                            intent.putExtra("project_end_month", activity.endMonthValue);
                            intent.putExtra("project_end_year", activity.endYearValue);
                            intent.putExtra("project_desc", activity.descriptionValue);
                            intent.putExtra("project_type", activity.typeValue);
                            intent.putExtra("project_client", activity.clientValue);
                            intent.putExtra("project_role", activity.roleValue);
                            intent.putExtra("project_size", activity.teamSizeValue);
                            intent.putExtra("project_technologies", activity.technologiesValue);
                            intent.putExtra("project_url", activity.urlValue);
                            intent.putExtra("project_credit", activity.creditsValue);
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        // The activity closes only after every check has passed.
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
