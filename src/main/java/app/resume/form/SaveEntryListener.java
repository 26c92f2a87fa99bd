package app.resume.form;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import in.brarania.resumaker.mEditText;

import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.ui.SingleListAdapter;

/**
 * Action codes match CancelFinishListener: 0 awards, 1 career, 2 extra curriculum, 3 interests, 4
 * affiliations, any other value skills. Saving writes straight into that fragment's static list
 * and adapter, so its view must already have been created.
 */
public final class SaveEntryListener implements View.OnClickListener {
	public final int action;
	public final mEditText inputField;
	public final Context context;
	public final boolean editing;
	public final int position;
	public final AlertDialog dialog;

	public SaveEntryListener(mEditText inputField, Context context, boolean editing, int position, AlertDialog dialog, int action) {
		this.action = action;
		this.inputField = inputField;
		this.context = context;
		this.editing = editing;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View it) {
		// Every branch follows the same steps. Trim the text. Reject an empty entry with a toast
		// and keep the dialog open. Check validateInput. When editing, replace the item at index;
		// otherwise append.
		switch (action) {
			case 0:
				mEditText field = inputField;
				Context ctx = context;
				boolean isEditing = editing;
				int index = position;
				AlertDialog entryDialog = dialog;
				String entry = field.getText().toString().trim();
				// Whitespace-only input counts as empty because of the trim above.
				if (entry.equals("")) {
					field.requestFocus();
					AppUtils.showToastText(ctx, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(ctx, entry)) {
					ArrayList<String> awardsList = AwardsFragment.awards;
					if (isEditing) {
						// Remove followed by add at the same index keeps the item's position. The
						// index must be within the list, or remove throws
						// IndexOutOfBoundsException.
						awardsList.remove(index);
						AwardsFragment.awards.add(index, entry);
						AwardsFragment.awardsAdapter.notifyItemChanged(index);
					} else {
						awardsList.add(entry);
						SingleListAdapter awardsListAdapter = AwardsFragment.awardsAdapter;
						awardsListAdapter.notifyItemInserted(AwardsFragment.awardsAdapter.getItemCount());
					}

					// The full refresh rebinds every row after either path.
					AwardsFragment.awardsAdapter.notifyDataSetChanged();
					// The dialog is dismissed only after a successful save; on failure it stays
					// open with the typed text.
					entryDialog.dismiss();
				}
				break;
			case 1:
				field = inputField;
				ctx = context;
				isEditing = editing;
				index = position;
				entryDialog = dialog;
				entry = field.getText().toString().trim();
				if (entry.equals("")) {
					field.requestFocus();
					AppUtils.showToastText(ctx, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(ctx, entry)) {
					ArrayList<String> careerList = CareerHighlightsFragment.careerDescriptions;
					if (isEditing) {
						careerList.remove(index);
						CareerHighlightsFragment.careerDescriptions.add(index, entry);
						CareerHighlightsFragment.adapter.notifyItemChanged(index);
					} else {
						careerList.add(entry);
						SingleListAdapter careerAdapter = CareerHighlightsFragment.adapter;
						careerAdapter.notifyItemInserted(CareerHighlightsFragment.adapter.getItemCount());
					}

					CareerHighlightsFragment.adapter.notifyDataSetChanged();
					entryDialog.dismiss();
				}
				break;
			case 2:
				field = inputField;
				ctx = context;
				isEditing = editing;
				index = position;
				entryDialog = dialog;
				entry = field.getText().toString().trim();
				if (entry.equals("")) {
					field.requestFocus();
					AppUtils.showToastText(ctx, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(ctx, entry)) {
					ArrayList<String> extraList = ExtraCurriculumFragment.extraItems;
					if (isEditing) {
						extraList.remove(index);
						ExtraCurriculumFragment.extraItems.add(index, entry);
						ExtraCurriculumFragment.extraAdapter.notifyItemChanged(index);
					} else {
						extraList.add(entry);
						SingleListAdapter extraListAdapter = ExtraCurriculumFragment.extraAdapter;
						extraListAdapter.notifyItemInserted(ExtraCurriculumFragment.extraAdapter.getItemCount());
					}

					ExtraCurriculumFragment.extraAdapter.notifyDataSetChanged();
					entryDialog.dismiss();
				}
				break;
			case 3:
				field = inputField;
				ctx = context;
				isEditing = editing;
				index = position;
				entryDialog = dialog;
				entry = field.getText().toString().trim();
				if (entry.equals("")) {
					field.getFocus();
					AppUtils.showToastText(ctx, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(ctx, entry)) {
					// This is the list PersonalInterestFragment rebuilt in onViewCreated, so that
					// fragment's view must exist.
					ArrayList<String> interestList = PersonalInterestFragment.interests;
					if (isEditing) {
						interestList.remove(index);
						PersonalInterestFragment.interests.add(index, entry);
						PersonalInterestFragment.adapter.notifyItemChanged(index);
					} else {
						interestList.add(entry);
						SingleListAdapter interestAdapter = PersonalInterestFragment.adapter;
						interestAdapter.notifyItemInserted(PersonalInterestFragment.adapter.getItemCount());
					}

					PersonalInterestFragment.adapter.notifyDataSetChanged();
					entryDialog.dismiss();
				}
				break;
			case 4:
				field = inputField;
				ctx = context;
				isEditing = editing;
				index = position;
				entryDialog = dialog;
				entry = field.getText().toString().trim();
				if (entry.equals("")) {
					field.requestFocus();
					AppUtils.showToastText(ctx, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(ctx, entry)) {
					// The affiliation list lives in the field named interests.
					ArrayList<String> affiliationList = ProfessionalAffiliationsFragment.interests;
					if (isEditing) {
						affiliationList.remove(index);
						ProfessionalAffiliationsFragment.interests.add(index, entry);
						ProfessionalAffiliationsFragment.adapter.notifyItemChanged(index);
					} else {
						affiliationList.add(entry);
						SingleListAdapter affiliationAdapter = ProfessionalAffiliationsFragment.adapter;
						affiliationAdapter.notifyItemInserted(ProfessionalAffiliationsFragment.adapter.getItemCount());
					}

					ProfessionalAffiliationsFragment.adapter.notifyDataSetChanged();
					entryDialog.dismiss();
				}
				break;
			// Any code other than 0 to 4 writes to the skills list.
			default:
				field = inputField;
				ctx = context;
				isEditing = editing;
				index = position;
				entryDialog = dialog;
				entry = field.getText().toString().trim();
				if (entry.equals("")) {
					field.requestFocus();
					AppUtils.showToastText(ctx, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(ctx, entry)) {
					ArrayList<String> skillList = SkillsFragment.skillsList;
					if (isEditing) {
						skillList.remove(index);
						SkillsFragment.skillsList.add(index, entry);
						SkillsFragment.adapter.notifyItemChanged(index);
					} else {
						skillList.add(entry);
						SingleListAdapter skillAdapter = SkillsFragment.adapter;
						skillAdapter.notifyItemInserted(SkillsFragment.adapter.getItemCount());
					}

					SkillsFragment.adapter.notifyDataSetChanged();
					entryDialog.dismiss();
				}
				break;
		}
	}
}
