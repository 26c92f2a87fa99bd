/*
 * Saves the text typed into a single-line list dialog into one of the form screens' static lists
 * and refreshes that screen's adapter. The action code picks the list as CancelFinishListener
 * does, with skills for any code above 4. Each branch trims the input, rejects empty or invalid
 * text without closing the dialog, then either replaces the item at position or appends. The list
 * and adapter are static fields of the owning fragment, so they must be set before a click
 * arrives.
 */
package app.resume.form;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import in.brarania.resumaker.mEditText;

import app.resume.AppUtils;

public final class SaveEntryListener implements View.OnClickListener {
	public final int action;
	public final mEditText inputField;
	public final Context context;
	/**
	 * When true, the entry at position is replaced; when false, position is not read.
	 */
	public final boolean editing;
	/**
	 * Index of the item being edited; it must lie within 0..size-1 of the target list, since
	 * remove(position) throws otherwise.
	 */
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
		switch (action) {
			case 0:
				String entry = inputField.getText().toString().trim();
				// Empty or whitespace-only input, such as "   " trimmed to "", keeps the dialog
				// open and returns focus to the field.
				if (entry.equals("")) {
					inputField.requestFocus();
					AppUtils.showToastText(context, "Field can't be empty.");
					return;
				}

				// If validateInput rejects the text, the dialog simply stays open and the list is
				// untouched.
				if (AppUtils.validateInput(context, entry)) {
					// Editing removes and then inserts at the same index, so the list size and the
					// order of the other items stay the same; for example, editing index 1 of [a,
					// b, c] with x gives [a, x, c].
					if (editing) {
						AwardsFragment.awards.remove(position);
						AwardsFragment.awards.add(position, entry);
						AwardsFragment.awardsAdapter.notifyItemChanged(position);
					} else {
						AwardsFragment.awards.add(entry);
						AwardsFragment.awardsAdapter.notifyItemInserted(AwardsFragment.awardsAdapter.getItemCount());
					}

					// A full notifyDataSetChanged follows in both branches, so every row is
					// redrawn before the dialog closes.
					AwardsFragment.awardsAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
				break;
			// Same steps as case 0, against the career-highlights list and its adapter.
			case 1:
				entry = inputField.getText().toString().trim();
				if (entry.equals("")) {
					inputField.requestFocus();
					AppUtils.showToastText(context, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(context, entry)) {
					if (editing) {
						CareerHighlightsFragment.careerDescriptions.remove(position);
						CareerHighlightsFragment.careerDescriptions.add(position, entry);
						CareerHighlightsFragment.adapter.notifyItemChanged(position);
					} else {
						CareerHighlightsFragment.careerDescriptions.add(entry);
						CareerHighlightsFragment.adapter.notifyItemInserted(CareerHighlightsFragment.adapter.getItemCount());
					}

					CareerHighlightsFragment.adapter.notifyDataSetChanged();
					dialog.dismiss();
				}
				break;
			// Same steps, against the extra-curricular list and its adapter.
			case 2:
				entry = inputField.getText().toString().trim();
				if (entry.equals("")) {
					inputField.requestFocus();
					AppUtils.showToastText(context, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(context, entry)) {
					if (editing) {
						ExtraCurriculumFragment.extraItems.remove(position);
						ExtraCurriculumFragment.extraItems.add(position, entry);
						ExtraCurriculumFragment.extraAdapter.notifyItemChanged(position);
					} else {
						ExtraCurriculumFragment.extraItems.add(entry);
						ExtraCurriculumFragment.extraAdapter.notifyItemInserted(ExtraCurriculumFragment.extraAdapter.getItemCount());
					}

					ExtraCurriculumFragment.extraAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
				break;
			// Same steps, against the personal-interest list that PersonalInterestFragment shows.
			case 3:
				entry = inputField.getText().toString().trim();
				if (entry.equals("")) {
					inputField.getFocus();
					AppUtils.showToastText(context, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(context, entry)) {
					if (editing) {
						PersonalInterestFragment.interests.remove(position);
						PersonalInterestFragment.interests.add(position, entry);
						PersonalInterestFragment.adapter.notifyItemChanged(position);
					} else {
						PersonalInterestFragment.interests.add(entry);
						PersonalInterestFragment.adapter.notifyItemInserted(PersonalInterestFragment.adapter.getItemCount());
					}

					PersonalInterestFragment.adapter.notifyDataSetChanged();
					dialog.dismiss();
				}
				break;
			// Same steps, against the affiliations list that ProfessionalAffiliationsFragment
			// shows.
			case 4:
				entry = inputField.getText().toString().trim();
				if (entry.equals("")) {
					inputField.requestFocus();
					AppUtils.showToastText(context, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(context, entry)) {
					if (editing) {
						ProfessionalAffiliationsFragment.affiliations.remove(position);
						ProfessionalAffiliationsFragment.affiliations.add(position, entry);
						ProfessionalAffiliationsFragment.adapter.notifyItemChanged(position);
					} else {
						ProfessionalAffiliationsFragment.affiliations.add(entry);
						ProfessionalAffiliationsFragment.adapter.notifyItemInserted(ProfessionalAffiliationsFragment.adapter.getItemCount());
					}

					ProfessionalAffiliationsFragment.adapter.notifyDataSetChanged();
					dialog.dismiss();
				}
				break;
			// Any other code, such as 5, targets the skills list.
			default:
				entry = inputField.getText().toString().trim();
				if (entry.equals("")) {
					inputField.requestFocus();
					AppUtils.showToastText(context, "Field can't be empty.");
					return;
				}

				if (AppUtils.validateInput(context, entry)) {
					if (editing) {
						SkillsFragment.skillsList.remove(position);
						SkillsFragment.skillsList.add(position, entry);
						SkillsFragment.adapter.notifyItemChanged(position);
					} else {
						SkillsFragment.skillsList.add(entry);
						SkillsFragment.adapter.notifyItemInserted(SkillsFragment.adapter.getItemCount());
					}

					SkillsFragment.adapter.notifyDataSetChanged();
					dialog.dismiss();
				}
				break;
		}
	}
}
