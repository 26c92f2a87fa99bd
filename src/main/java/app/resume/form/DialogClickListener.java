package app.resume.form;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;



/**
 * The type Dialog click listener.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * What owner and host hold depends on kind: a dialog and an activity for kinds 0 to 5, or a
     * field and a context otherwise.
     */
    public final Object owner;
    public final Object host;
    public final int kind;

    /**
     * Instantiates a new Dialog click listener that shows the hints of a field.
     *
     * @param hintField the field whose hints are shown
     * @param context   the context
     */
    public DialogClickListener(mEditText hintField, Context context) {
        // 6 falls through to the default branch, so it shows the hints picker.
        kind = 6;
        owner = hintField;
        host = context;
    }

    /**
     * Instantiates a new Dialog click listener.
     *
     * @param dialog   the dialog
     * @param activity the activity
     * @param section  the section whose list is checked on dismiss
     */
    public DialogClickListener(AlertDialog dialog, Activity activity, int section) {
        // section selects the list checked on dismiss: 0 awards, 1 career
        // highlights, 2 extra-curricular, 3 personal interests, 4 professional affiliations, 5 skills.
        kind = section;
        owner = dialog;
        host = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts owner and host to the types its constructor stored. A dialog built
        // with an id outside 0 to 5 would reach the default branch and fail with a
        // ClassCastException.
        switch (kind) {
            // If the section's list is still empty after dismissing, there is nothing left to
            // show, so the activity is finished too. If the list has entries, only the dialog
            // closes.
            case 0 -> {
                AlertDialog dialog = (AlertDialog) owner;
                Activity activity = (Activity) host;
                dialog.dismiss();
                if (AwardsFragment.awards.size() == 0) {
                    activity.finish();
                }
            }
            case 1 -> {
                AlertDialog dialog = (AlertDialog) owner;
                Activity activity = (Activity) host;
                dialog.dismiss();
                if (CareerHighlightsFragment.careerDescriptions.size() == 0) {
                    activity.finish();
                }
            }
            case 2 -> {
                AlertDialog dialog = (AlertDialog) owner;
                Activity activity = (Activity) host;
                dialog.dismiss();
                if (ExtraCurriculumFragment.extraItems.size() == 0) {
                    activity.finish();
                }
            }
            case 3 -> {
                AlertDialog dialog = (AlertDialog) owner;
                Activity activity = (Activity) host;
                dialog.dismiss();
                if (PersonalInterestFragment.interests.size() == 0) {
                    activity.finish();
                }
            }
            case 4 -> {
                AlertDialog dialog = (AlertDialog) owner;
                Activity activity = (Activity) host;
                dialog.dismiss();
                if (ProfessionalAffiliationsFragment.affiliations.size() == 0) {
                    activity.finish();
                }
            }
            case 5 -> {
                AlertDialog dialog = (AlertDialog) owner;
                Activity activity = (Activity) host;
                dialog.dismiss();
                if (SkillsFragment.skillsList.size() == 0) {
                    activity.finish();
                }
            }
            default -> {
                mEditText nameField = (mEditText) owner;
                Context context = (Context) host;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogTheme);
                builder.setTitle("Hint");
                // Picking an item is handled by app.resume.DialogClickListener, which is given the same field.
                builder.setItems(nameField.hints, new app.resume.DialogClickListener(nameField));
                AlertDialog dialog = builder.create();
                ListView listView = dialog.getListView();
                // The divider uses the accent colour and is 1 pixel high, with no divider after
                // the footer.
                listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.colorAccent)));
                listView.setDividerHeight(1);
                listView.setFooterDividersEnabled(false);
                dialog.show();
            }
        }
    }
}
