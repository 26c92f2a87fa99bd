/*
 * Backs the two buttons of the profile form. Action 0 trims the name and description fields,
 * stores them under "profile" and "profile_desc" through the fragment's shared editor, then closes
 * the activity; any other action closes it without saving.
 */
package app.resume.form;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
	public final int action;
	public final ProfileAboutFragment profileFragment;

	public ProfileClickListener(ProfileAboutFragment profileFragment, int action) {
		this.action = action;
		this.profileFragment = profileFragment;
	}

	@Override
	public void onClick(View it) {
		switch (action) {
			case 0:
				profileFragment.prefsEditor.putString("profile", profileFragment.nameField.getText().toString().trim());
				profileFragment.prefsEditor.putString("profile_desc", profileFragment.descriptionField.getText().toString().trim());
				// apply() updates the in-memory preferences at once and writes to disk in the
				// background, so the values are in place before finish() runs.
				profileFragment.prefsEditor.apply();
				profileFragment.requireActivity().finish();
				break;
			default:
				profileFragment.requireActivity().finish();
				break;
		}
	}
}
