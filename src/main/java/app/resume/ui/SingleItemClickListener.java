/*
 * Handles delete and edit taps on a plain text row whose section is named by the adapter's
 * listType string. Both paths first map that string to an index from 0 to 5, then switch on it.
 * Deletion removes the entry at the row's index from the static list held by the matching form
 * fragment and refreshes the adapter. Editing calls that fragment's static dialog method with the
 * row's text, true and the index. Because the lists and dialogs are static members of the fragment
 * classes, this class reaches them without a fragment instance.
 */
package app.resume.ui;

import android.view.View;

import app.resume.form.AwardsFragment;
import app.resume.form.CareerHighlightsFragment;
import app.resume.form.ExtraCurriculumFragment;
import app.resume.form.PersonalInterestFragment;
import app.resume.form.ProfessionalAffiliationsFragment;
import app.resume.form.SkillsFragment;

public final class SingleItemClickListener implements View.OnClickListener {
    public final int position;
    public final int mode;
    public final SingleListAdapter adapter;

    public SingleItemClickListener(final SingleListAdapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // Mode 0 deletes the entry, any other mode opens the edit dialog of the owning section.
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                // The key table is repeated in both paths. A key outside the six listed gives -1,
                // which matches no case in the switch that follows.
                int listIndex;
                switch (adapter.listType) {
                    case "skills":
                        listIndex = 0;
                        break;
                    case "career_desc":
                        listIndex = 1;
                        break;
                    case "awards_desc":
                        listIndex = 2;
                        break;
                    case "etc":
                        listIndex = 3;
                        break;
                    case "professional_desc":
                        listIndex = 4;
                        break;
                    case "personal_interest":
                        listIndex = 5;
                        break;
                    default:
                        listIndex = -1;
                        break;
                }
                // The entry is removed from the fragment's static list, and adapter.items is not
                // touched here. An unknown key removes nothing, yet the notifications below still
                // run.
                switch (listIndex) {
                    case 0:
                        SkillsFragment.skillsList.remove(position);
                        break;
                    case 1:
                        CareerHighlightsFragment.careerDescriptions.remove(position);
                        break;
                    case 2:
                        AwardsFragment.awards.remove(position);
                        break;
                    case 3:
                        ExtraCurriculumFragment.extraItems.remove(position);
                        break;
                    case 4:
                        ProfessionalAffiliationsFragment.affiliations.remove(position);
                        break;
                    case 5:
                        PersonalInterestFragment.interests.remove(position);
                        break;
                }
                // Reporting the removal and then a full refresh makes every row rebind, so the
                // listeners made in onBindViewHolder pick up the shifted indices.
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Starting at -1 means a key outside the six matches no case, and no dialog opens.
                int listIndex = -1;
                switch (adapter.listType) {
                    case "skills":
                        listIndex = 0;
                        break;
                    case "career_desc":
                        listIndex = 1;
                        break;
                    case "awards_desc":
                        listIndex = 2;
                        break;
                    case "etc":
                        listIndex = 3;
                        break;
                    case "professional_desc":
                        listIndex = 4;
                        break;
                    case "personal_interest":
                        listIndex = 5;
                        break;
                    default:
                        break;
                }
                // Each dialog gets the row's current text from adapter.items, the constant true
                // and the row index. Tapping edit on the third skill row, for example, passes
                // items.get(2) and 2 to SkillsFragment.showSkillDialog.
                switch (listIndex) {
                    case 0:
                        SkillsFragment.showSkillDialog(adapter.activity, adapter.context, adapter.items.get(position), true, position);
                        break;
                    case 1:
                        CareerHighlightsFragment.showCareerDialog(adapter.activity, adapter.context, adapter.items.get(position), true, position);
                        break;
                    case 2:
                        AwardsFragment.showAwardDialog(adapter.activity, adapter.context, adapter.items.get(position), true, position);
                        break;
                    case 3:
                        ExtraCurriculumFragment.showEditDialog(adapter.activity, adapter.context, adapter.items.get(position), true, position);
                        break;
                    case 4:
                        ProfessionalAffiliationsFragment.showAffiliationDialog(adapter.activity, adapter.context, adapter.items.get(position), true, position);
                        break;
                    case 5:
                        PersonalInterestFragment.showAddDialog(adapter.activity, adapter.context, adapter.items.get(position), true, position);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
