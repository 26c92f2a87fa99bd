/*
 * Reacts to check changes on the declaration screen. Mode 0 sets the radio group's visibility from
 * the checkbox. Any other mode restyles the default declaration text and shows or hides the user's
 * text field from the default radio button's state.
 */
package app.resume.form;

import android.view.View;
import android.widget.CompoundButton;

import in.brarania.resumaker.R;

public final class DeclarationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final DeclarationFragment fragment;

    public DeclarationCheckListener(DeclarationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                // Checking the box hides the radio group
                // and unchecking shows it.
                this.fragment.radioGroup.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                return;
            default:
                // While the default option is checked, its text shows white on the primary colour
                // and the user's field is hidden. Losing the check restores accent on transparent
                // and shows the field again.
                if (isChecked) {
                    this.fragment.defaultText.setTextColor(this.fragment.getResources().getColor(R.color.white));
                    this.fragment.defaultText.setBackgroundColor(this.fragment.getResources().getColor(R.color.colorPrimary));
                } else {
                    this.fragment.defaultText.setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
                    this.fragment.defaultText.setBackgroundColor(this.fragment.getResources().getColor(R.color.transparent));
                }
                this.fragment.userText.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        }
    }
}
