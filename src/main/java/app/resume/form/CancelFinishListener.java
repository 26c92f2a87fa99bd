/*
 * Closes the host activity when a list-entry dialog is cancelled while its list is still empty, so
 * a user who backs out of the first prompt leaves the screen instead of staying on an empty form.
 * The screen code picks the static list: 0 awards, 1 career highlights, 2 extra-curricular items,
 * 3 personal interests, 4 affiliations.
 */
package app.resume.form;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelFinishListener implements DialogInterface.OnCancelListener {
	public final int screen;
	public final Activity activity;

	public CancelFinishListener(Activity activity, int screen) {
		this.screen = screen;
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface it) {
		switch (screen) {
			case 0:
				if (AwardsFragment.awards.size() == 0) {
					activity.finish();
				}
				break;
			case 1:
				if (CareerHighlightsFragment.careerDescriptions.size() == 0) {
					activity.finish();
				}
				break;
			case 2:
				if (ExtraCurriculumFragment.extraItems.size() == 0) {
					activity.finish();
				}
				break;
			case 3:
				if (PersonalInterestFragment.interests.size() == 0) {
					activity.finish();
				}
				break;
			case 4:
				if (ProfessionalAffiliationsFragment.affiliations.size() == 0) {
					activity.finish();
				}
				break;
			// Any code outside 0 to 4, such as 5 or -1, lands here and checks the skills list.
			default:
				if (SkillsFragment.skillsList.size() == 0) {
					activity.finish();
				}
		}

	}
}
