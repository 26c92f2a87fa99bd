/*
 * Handles the buttons of the training form. The save action reads name, institute, status and year
 * as trimmed text, and requires the first two. It then either replaces the entry at the edited
 * position in TrainingFragment's static list, or returns a new entry in a RESULT_OK intent. Any
 * other action closes the form.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetTrainingActivity;

import static app.resume.AppUtils.emptyToStar;
import static app.resume.AppUtils.showToastText;
import static app.resume.AppUtils.validateInput;

import app.resume.form.TrainingFragment;

/**
 * Listener instances for GetTrainingActivity.java
 */
public final class TrainingClickListener implements View.OnClickListener {
    public final GetTrainingActivity activity;
    public final int action;

    /**
     * Each instance has one fixed action; 0 selects the save path.
     */
    public TrainingClickListener(GetTrainingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 saves the entry, any other action closes the form.
        switch (action) {
            case 0: {
                // The year is free text from an input field, not a spinner index, and it is
                // trimmed like the other fields.
                activity.trainingName = activity.nameEdit.getText().toString().trim();
                activity.trainingInstitute = activity.instituteEdit.getText().toString().trim();
                activity.trainingStatus = activity.statusEdit.getText().toString().trim();
                activity.trainingYear = activity.yearEdit.getText().toString().trim();

                // Unlike the else-if chains of the other forms, these two checks run
                // independently. With both fields empty, both toasts are shown and the institute
                // field requests focus.
                boolean canEnter = true;
                if (activity.trainingName.equals("")) {
                    activity.nameEdit.getFocus();
                    canEnter = false;
                    showToastText(activity.getApplicationContext(), "Write Type of training column");
                }
                if (activity.trainingInstitute.equals("")) {
                    activity.instituteEdit.requestFocus();
                    canEnter = false;
                    showToastText(activity.getApplicationContext(), "Write Institute Name column");
                }

                if (canEnter) {
                    // All four fields go through validateInput, and the first rejection stops the
                    // save with the form left open.
                    if (validateInput(activity.getApplicationContext(), activity.trainingName) &&
                            validateInput(activity.getApplicationContext(), activity.trainingInstitute) &&
                            validateInput(activity.getApplicationContext(), activity.trainingStatus) &&
                            validateInput(activity.getApplicationContext(), activity.trainingYear)) {
                        // Only status and year are optional, and they pass through emptyToStar
                        // after validation.
                        activity.trainingStatus = emptyToStar(activity.trainingStatus);
                        activity.trainingYear = emptyToStar(activity.trainingYear);

                        // Edit mode removes the entry at the parsed position and inserts the new
                        // one at that index, so position must be a valid index of the list.
                        if (activity.editMode) {
                            TrainingFragment.trainingItems.remove(Integer.parseInt(activity.position));
                            TrainingFragment.trainingItems.add(Integer.parseInt(activity.position), new app.resume.model.TrainingEntry(activity.trainingName,
                                    activity.trainingInstitute, activity.trainingStatus, activity.trainingYear));
                            TrainingFragment.trainingAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                            TrainingFragment.trainingAdapter.notifyDataSetChanged();
                        } else {
                            // New entries return as four training_ extras, and no list is changed
                            // on this path.
                            Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                            intent.putExtra("training_name", activity.trainingName);
                            intent.putExtra("training_institute", activity.trainingInstitute);
                            intent.putExtra("training_status", activity.trainingStatus);
                            intent.putExtra("training_year", activity.trainingYear);
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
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
