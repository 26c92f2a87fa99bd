/*
 * Handles the two buttons of the career objective screen, chosen by the action code. Code 0 saves
 * the trimmed text to preferences and closes the activity only when the text is not blank; any
 * other code closes the activity without saving.
 */
package app.resume.form;

import android.view.View;

import app.resume.AppUtils;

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
                // Whitespace-only input counts as empty, so "   " shows the toast and nothing is
                // stored or closed.
                if (!owner.objectiveText.getText().toString().trim().isEmpty()){
                    owner.prefsEditor.putString("career_objective", owner.objectiveText.getText().toString().trim());
                    owner.prefsEditor.apply();
                    owner.requireActivity().finish();
                }
                else {
                    AppUtils.showToastText(owner.requireContext(), "Fill Career Objective Field.");
                }
                break;
            // Any code other than 0 lands here, so the listener never throws for an unknown
            // action.
            default:
                owner.requireActivity().finish();
        }
    }

}
