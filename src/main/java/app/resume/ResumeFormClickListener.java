package app.resume;

import android.view.View;

import app.resume.form.AwardsFragment;
import app.resume.form.CareerHighlightsFragment;
import app.resume.form.EducationFragment;
import app.resume.form.EngineeringFragment;
import app.resume.form.ExtraCurriculumFragment;
import app.resume.form.InternshipFragment;
import app.resume.form.LanguageFragment;
import app.resume.form.PersonalInterestFragment;
import app.resume.form.ProfessionalAffiliationsFragment;
import app.resume.form.ProjectsFragment;
import app.resume.form.ReferencesFragment;
import app.resume.form.SkillsFragment;
import app.resume.form.TrainingFragment;
import app.resume.form.WorkFragment;

import in.brarania.resumaker.ActivityInfoGet;

/**
 * One listener for the add buttons of many screens. Each constructor pairs a type with a target of
 * one class, and onClick casts target back to that class by type, so a mismatched pair fails with
 * ClassCastException on click.
 */
public final class ResumeFormClickListener implements View.OnClickListener {
    // Selects which screen's "add" action this listener performs.
    public final int type;
    /**
     * Held as Object so one field serves every target class; only the constructors assign it,
     * which keeps it in step with type.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object receiver;
        // Constructors only produce 0 through 14, so the default branch only ever sees 14, the
        // WorkFragment case.
        switch (this.type) {
            case 0:
                // The only case whose target is an activity rather than a fragment; it just shows
                // the help dialog.
                receiver = (ActivityInfoGet)this.target;
                ((ActivityInfoGet)receiver).helpDialog.show();
                break;
            case 1:
                receiver = (AwardsFragment)this.target;
                // The dialog-based cases (1, 2, 5, 8, 9, 12) pass an empty value, false and 0,
                // matching the blank entry, edit false and position "0" that the intent-based
                // cases send.
                AwardsFragment.showAwardDialog(((AwardsFragment)receiver).requireActivity(), ((AwardsFragment)receiver).requireContext(), "", false, 0);
                break;
            case 2:
                receiver = (CareerHighlightsFragment)this.target;
                CareerHighlightsFragment.showCareerDialog(((CareerHighlightsFragment)receiver).requireActivity(), ((CareerHighlightsFragment)receiver).requireContext(), "", false, 0);
                break;
            case 3:
                // languageIntent is a field reused for every launch, so every key is overwritten
                // before launching; a key dropped from this list would keep whatever an earlier
                // launch stored under it. Numbers go as Strings and edit as a boolean; keep those
                // types, since getStringExtra returns null for a non-String value and
                // getBooleanExtra returns its default for a non-boolean.
                receiver = (EducationFragment)this.target;
                ((EducationFragment)receiver).languageIntent.putExtra("school", "");
                ((EducationFragment)receiver).languageIntent.putExtra("board", "");
                ((EducationFragment)receiver).languageIntent.putExtra("country", "");
                ((EducationFragment)receiver).languageIntent.putExtra("state", "");
                ((EducationFragment)receiver).languageIntent.putExtra("city", "");
                ((EducationFragment)receiver).languageIntent.putExtra("degree", "");
                ((EducationFragment)receiver).languageIntent.putExtra("field", "");
                ((EducationFragment)receiver).languageIntent.putExtra("graduation", "");
                ((EducationFragment)receiver).languageIntent.putExtra("month", "0");
                ((EducationFragment)receiver).languageIntent.putExtra("year", "0");
                ((EducationFragment)receiver).languageIntent.putExtra("marks", "");
                ((EducationFragment)receiver).languageIntent.putExtra("type", "0");
                ((EducationFragment)receiver).languageIntent.putExtra("division", "");
                ((EducationFragment)receiver).languageIntent.putExtra("edit", false);
                ((EducationFragment)receiver).languageIntent.putExtra("position", "0");
                ((EducationFragment)receiver).educationLauncher.launch(((EducationFragment)receiver).languageIntent, null);
                break;
            case 4:
                // Same reset rule as case 3. Sends the same keys as case 7 and differs only in
                // info "tech" versus "lang".
                receiver = (EngineeringFragment)this.target;
                ((EngineeringFragment)receiver).languageIntent.putExtra("name", "");
                ((EngineeringFragment)receiver).languageIntent.putExtra("level", "0");
                ((EngineeringFragment)receiver).languageIntent.putExtra("edit", false);
                ((EngineeringFragment)receiver).languageIntent.putExtra("position", "0");
                ((EngineeringFragment)receiver).languageIntent.putExtra("info", "tech");
                ((EngineeringFragment)receiver).engineeringLauncher.launch(((EngineeringFragment)receiver).languageIntent, null);
                break;
            case 5:
                receiver = (ExtraCurriculumFragment)this.target;
                ExtraCurriculumFragment.showEditDialog(((ExtraCurriculumFragment)receiver).requireActivity(), ((ExtraCurriculumFragment)receiver).requireContext(), "", false, 0);
                break;
            case 6:
                // Same reset rule. Start and end years default to different values, "55" and "56",
                // as in the work case, but the keys carry the internship_ prefix, so the two cases
                // are not interchangeable.
                receiver = (InternshipFragment)this.target;
                ((InternshipFragment)receiver).intent.putExtra("internship_company_name", "");
                ((InternshipFragment)receiver).intent.putExtra("internship_job_title", "");
                ((InternshipFragment)receiver).intent.putExtra("internship_country", "");
                ((InternshipFragment)receiver).intent.putExtra("internship_state", "");
                ((InternshipFragment)receiver).intent.putExtra("internship_city", "");
                ((InternshipFragment)receiver).intent.putExtra("internship_start_month", "0");
                ((InternshipFragment)receiver).intent.putExtra("internship_start_year", "55");
                ((InternshipFragment)receiver).intent.putExtra("internship_current", "0");
                ((InternshipFragment)receiver).intent.putExtra("internship_end_month", "0");
                ((InternshipFragment)receiver).intent.putExtra("internship_end_year", "56");
                ((InternshipFragment)receiver).intent.putExtra("internship_desc", "");
                ((InternshipFragment)receiver).intent.putExtra("edit", false);
                ((InternshipFragment)receiver).intent.putExtra("position", "0");
                ((InternshipFragment)receiver).launcher.launch(((InternshipFragment)receiver).intent, null);
                break;
            case 7:
                // Same reset rule; info "lang" is the only extra that sets this case apart from
                // case 4.
                receiver = (LanguageFragment)this.target;
                ((LanguageFragment)receiver).intent.putExtra("name", "");
                ((LanguageFragment)receiver).intent.putExtra("level", "0");
                ((LanguageFragment)receiver).intent.putExtra("edit", false);
                ((LanguageFragment)receiver).intent.putExtra("position", "0");
                ((LanguageFragment)receiver).intent.putExtra("info", "lang");
                ((LanguageFragment)receiver).launcher.launch(((LanguageFragment)receiver).intent, null);
                break;
            case 8:
                receiver = (PersonalInterestFragment)this.target;
                PersonalInterestFragment.showAddDialog(((PersonalInterestFragment)receiver).requireActivity(), ((PersonalInterestFragment)receiver).requireContext(), "", false, 0);
                break;
            case 9:
                receiver = (ProfessionalAffiliationsFragment)this.target;
                ProfessionalAffiliationsFragment.showAffiliationDialog(((ProfessionalAffiliationsFragment)receiver).requireActivity(), ((ProfessionalAffiliationsFragment)receiver).requireContext(), "", false, 0);
                break;
            case 10:
                // Same reset rule; unlike work and internship, every start and end year here
                // defaults to "0".
                receiver = (ProjectsFragment)this.target;
                ((ProjectsFragment)receiver).intent.putExtra("project_name", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_start_month", "0");
                ((ProjectsFragment)receiver).intent.putExtra("project_start_year", "0");
                ((ProjectsFragment)receiver).intent.putExtra("project_current", "0");
                ((ProjectsFragment)receiver).intent.putExtra("project_end_month", "0");
                ((ProjectsFragment)receiver).intent.putExtra("project_end_year", "0");
                ((ProjectsFragment)receiver).intent.putExtra("project_desc", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_type", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_client", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_role", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_size", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_technologies", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_url", "");
                ((ProjectsFragment)receiver).intent.putExtra("project_credit", "");
                ((ProjectsFragment)receiver).intent.putExtra("edit", false);
                ((ProjectsFragment)receiver).intent.putExtra("position", "0");
                ((ProjectsFragment)receiver).launcher.launch(((ProjectsFragment)receiver).intent, null);
                break;
            case 11:
                receiver = (ReferencesFragment)this.target;
                ((ReferencesFragment)receiver).intent.putExtra("ref_prefix", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_f_name", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_l_name", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_company_name", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_job_title", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_address", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_phone", "");
                ((ReferencesFragment)receiver).intent.putExtra("ref_email", "");
                ((ReferencesFragment)receiver).intent.putExtra("edit", false);
                ((ReferencesFragment)receiver).intent.putExtra("position", "0");
                ((ReferencesFragment)receiver).launcher.launch(((ReferencesFragment)receiver).intent, null);
                break;
            case 12:
                receiver = (SkillsFragment)this.target;
                SkillsFragment.showSkillDialog(((SkillsFragment)receiver).requireActivity(), ((SkillsFragment)receiver).requireContext(), "", false, 0);
                break;
            case 13:
                // Same reset rule; training_year defaults to empty rather than "0" as the year
                // fields of other cases do.
                receiver = (TrainingFragment)this.target;
                ((TrainingFragment)receiver).intent.putExtra("training_name", "");
                ((TrainingFragment)receiver).intent.putExtra("training_institute", "");
                ((TrainingFragment)receiver).intent.putExtra("training_status", "");
                ((TrainingFragment)receiver).intent.putExtra("training_year", "");
                ((TrainingFragment)receiver).intent.putExtra("edit", false);
                ((TrainingFragment)receiver).intent.putExtra("position", "0");
                ((TrainingFragment)receiver).launcher.launch(((TrainingFragment)receiver).intent, null);
                break;
            default:
                // Reached for type 14. Same reset rule and year defaults as the internship case,
                // with work keys.
                receiver = (WorkFragment)this.target;
                ((WorkFragment)receiver).intent.putExtra("company_name", "");
                ((WorkFragment)receiver).intent.putExtra("job_title", "");
                ((WorkFragment)receiver).intent.putExtra("work_country", "");
                ((WorkFragment)receiver).intent.putExtra("work_state", "");
                ((WorkFragment)receiver).intent.putExtra("work_city", "");
                ((WorkFragment)receiver).intent.putExtra("work_start_month", "0");
                ((WorkFragment)receiver).intent.putExtra("work_start_year", "55");
                ((WorkFragment)receiver).intent.putExtra("work_current", "0");
                ((WorkFragment)receiver).intent.putExtra("work_end_month", "0");
                ((WorkFragment)receiver).intent.putExtra("work_end_year", "56");
                ((WorkFragment)receiver).intent.putExtra("work_desc", "");
                ((WorkFragment)receiver).intent.putExtra("edit", false);
                ((WorkFragment)receiver).intent.putExtra("position", "0");
                ((WorkFragment)receiver).launcher.launch(((WorkFragment)receiver).intent, null);
        }

    }

    /**
     * Each overload fixes type for its target class; these numbers and the cases in onClick must
     * be changed together.
     */
    public ResumeFormClickListener(ActivityInfoGet target) {
        this.type = 0;
        this.target = target;
    }

    public ResumeFormClickListener(AwardsFragment target) {
        this.type = 1;
        this.target = target;
    }

    public ResumeFormClickListener(CareerHighlightsFragment target) {
        this.type = 2;
        this.target = target;
    }

    public ResumeFormClickListener(EducationFragment target) {
        this.type = 3;
        this.target = target;
    }

    public ResumeFormClickListener(EngineeringFragment target) {
        this.type = 4;
        this.target = target;
    }

    public ResumeFormClickListener(ExtraCurriculumFragment target) {
        this.type = 5;
        this.target = target;
    }

    public ResumeFormClickListener(InternshipFragment target) {
        this.type = 6;
        this.target = target;
    }

    public ResumeFormClickListener(LanguageFragment target) {
        this.type = 7;
        this.target = target;
    }

    public ResumeFormClickListener(PersonalInterestFragment target) {
        this.type = 8;
        this.target = target;
    }

    public ResumeFormClickListener(ProfessionalAffiliationsFragment target) {
        this.type = 9;
        this.target = target;
    }

    public ResumeFormClickListener(ProjectsFragment target) {
        this.type = 10;
        this.target = target;
    }

    public ResumeFormClickListener(ReferencesFragment target) {
        this.type = 11;
        this.target = target;
    }

    public ResumeFormClickListener(SkillsFragment target) {
        this.type = 12;
        this.target = target;
    }

    public ResumeFormClickListener(TrainingFragment target) {
        this.type = 13;
        this.target = target;
    }

    public ResumeFormClickListener(WorkFragment target) {
        this.type = 14;
        this.target = target;
    }
}
