/*
 * Applies the Save (action 0) or Delete (any other action) button of the custom label editor to
 * the shared ActivityCreate.headings list at the fragment's position, then closes the activity.
 * Save needs a non-empty heading and both values passing AppUtils.validateInput, and stores an
 * empty detail as "*", which CustomLabelFragment turns back into an empty field.
 */
package app.resume.form;

import android.view.View;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.R;

import app.resume.AppUtils;
import app.resume.model.CustomLabel;

public final class CustomLabelClickListener implements View.OnClickListener {

    public final int action;
    public final CustomLabelFragment owner;

    public CustomLabelClickListener(CustomLabelFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                String heading = owner.headingEdit.getText().toString().trim();
                String detail = owner.detailEdit.getText().toString().trim();

                // A blank heading stops the save: focus returns to the heading field and a toast
                // is shown.
                if (heading.equals("")){
                    owner.headingEdit.requestFocus();
                    AppUtils.showToastText(owner.requireContext(), "Enter Heading. ");
                }
                else if (!AppUtils.validateInput(owner.requireContext(), heading)){
                    // A failed check returns without saving or closing, leaving the screen open
                    // for another try.
                    return;
                }
                else if (!AppUtils.validateInput(owner.requireContext(), detail)){
                    return;
                }
                else {

                    if (detail.isEmpty()){
                        // The "*" placeholder keeps the stored detail non-empty;
                        // CustomLabelFragment shows it again as an empty field.
                        detail = "*";
                    }

                    // Savings Changes
                    ActivityCreate.headings.remove(owner.position);
                    // Removing and then inserting at the same index replaces the entry in place:
                    // with five headings and position 2, the list still has five entries and the
                    // new label sits at index 2.
                    ActivityCreate.headings.add(owner.position,new CustomLabel(R.drawable.heding_custom, heading, detail));

                    ActivityCreate.adapter.notifyItemChanged(owner.position);
                    ActivityCreate.adapter.notifyDataSetChanged();
                    owner.requireActivity().finish();
                }
                return;
            default:
                // Delete changes
                ActivityCreate.headings.remove(owner.position);

                ActivityCreate.adapter.notifyItemRemoved(owner.position);
                ActivityCreate.adapter.notifyDataSetChanged();
                owner.requireActivity().finish();
        }
    }

}
