package app.resume.listeners;

import android.view.View;
import android.widget.CompoundButton;

import in.brarania.resumaker.GetActivities.GetInternshipActivity;
import in.brarania.resumaker.GetActivities.GetProjectActivity;
import in.brarania.resumaker.GetActivities.GetWorkActivity;

/**
 * Hides a layout of the form while the button is checked and shows it otherwise.
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * target holds one of three activity types, and kind says which one.
     */
    public final Object target;
    /**
     * kind records which constructor ran: 0 for internship, 1 for project, 2 for work.
     * onCheckedChanged casts target by this value, so each number must stay paired with its
     * activity type.
     */
    public final int kind;

    /**
     * Creates a listener for handling the layouts in the project form.
     * @param target {@link GetProjectActivity} instance.
     */
    public VisibilityToggleListener(GetProjectActivity target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Creates a listener for handling the layouts in the work form.
     *
     * @param target {@link GetWorkActivity} instance.
     */
    public VisibilityToggleListener(GetWorkActivity target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Creates a listener for handling the layouts in the internship form.
     *
     * @param target {@link GetInternshipActivity} instance.
     */
    public VisibilityToggleListener(GetInternshipActivity target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int visibility;
        switch (kind) {
            case 1: {
                // Checked hides the layout with GONE, which also frees its space. Unchecked shows
                // it again.
                visibility = (checked ? View.GONE : View.VISIBLE);
                ((GetProjectActivity) target).toHideLayout.setVisibility(visibility);
                break;
            }
            case 2: {
                visibility = (checked ? View.GONE : View.VISIBLE);
                ((GetWorkActivity) target).currentHideLayout.setVisibility(visibility);
                break;
            }
            case 0: {
                visibility = (checked ? View.GONE : View.VISIBLE);
                ((GetInternshipActivity) target).currentHideLayout.setVisibility(visibility);
                break;
            }
        }
    }
}
