package app.resume.form;

import android.view.View;

import app.resume.AppUtils;

/**
 * Action 0 saves the trimmed objective and closes the activity. Any other action closes it without
 * saving.
 */
public final class CareerObjectiveClickListener implements View.OnClickListener {

    public final int action;
    public final CareerObjectiveFragment owner;

    public CareerObjectiveClickListener(CareerObjectiveFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CareerObjectiveFragment fragment = owner;

                // Blank or whitespace-only text is refused with a toast, and the page stays open.
                if (!fragment.objectiveText.getText().toString().trim().isEmpty()){
                    fragment.prefsEditor.putString("career_objective", fragment.objectiveText.getText().toString().trim());
                    fragment.prefsEditor.apply();
                    fragment.requireActivity().finish();
                }
                else {
                    AppUtils.showToastText(fragment.requireContext(), "Fill Career Objective Field.");
                }
                break;
            default:
                CareerObjectiveFragment fragment0 = owner;

                fragment0.requireActivity().finish();
        }
    }

}
