/*
 * Serves the add buttons of the resume form sections, plus a help button on ActivityInfoGet, with
 * one click listener class. Each constructor overload takes a different target class and fixes
 * type to that section's number, and onClick switches on type and casts target back to that class,
 * so the two agree whenever these constructors are used. Some sections open an add dialog through
 * a static method given an empty string, false and 0; the others reset every extra on an Intent
 * held by the fragment and launch it through that fragment's launcher, with null for the launch
 * options.
 */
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

public final class ResumeFormClickListener implements View.OnClickListener {
    // Selects which screen's "add" action this listener performs.
    public final int type;
    /**
     * Held as Object so one field fits every section; the cast in onClick throws
     * ClassCastException if it doesn't match type.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // helpDialog must already exist on the activity when the click arrives; this case only
            // shows it.
            case 0:
                ActivityInfoGet activity = (ActivityInfoGet) this.target;
                activity.helpDialog.show();
                break;
            case 1:
                AwardsFragment awards = (AwardsFragment) this.target;
                // requireActivity and requireContext throw IllegalStateException when the fragment
                // is not attached, so this only works while the fragment is on screen.
                AwardsFragment.showAwardDialog(awards.requireActivity(), awards.requireContext(), "", false, 0);
                break;
            case 2:
                CareerHighlightsFragment highlights = (CareerHighlightsFragment) this.target;
                // Same empty string, false and 0 arguments as the awards case, passed to this
                // section's own dialog method.
                CareerHighlightsFragment.showCareerDialog(highlights.requireActivity(), highlights.requireContext(), "", false, 0);
                break;
            case 3:
                // educationIntent is a field reused for every launch, so every key is overwritten
                // before launching; a key dropped from this list would keep whatever an earlier
                // launch stored under it. Numbers go as Strings and edit as a boolean; keep those
                // types, since getStringExtra returns null for a non-String value and
                // getBooleanExtra returns its default for a non-boolean.
                EducationFragment education = (EducationFragment) this.target;
                education.educationIntent.putExtra("school", "");
                education.educationIntent.putExtra("board", "");
                education.educationIntent.putExtra("country", "");
                education.educationIntent.putExtra("state", "");
                education.educationIntent.putExtra("city", "");
                education.educationIntent.putExtra("degree", "");
                education.educationIntent.putExtra("field", "");
                education.educationIntent.putExtra("graduation", "");
                // month, year and type start at the String "0", unlike the text fields, which
                // start empty.
                education.educationIntent.putExtra("month", "0");
                education.educationIntent.putExtra("year", "0");
                education.educationIntent.putExtra("marks", "");
                education.educationIntent.putExtra("type", "0");
                education.educationIntent.putExtra("division", "");
                education.educationIntent.putExtra("edit", false);
                education.educationIntent.putExtra("position", "0");
                education.educationLauncher.launch(education.educationIntent, null);
                break;
            case 4:
                // Uses the fragment's languageIntent field and sets the same five keys as case 7;
                // only info differs, "tech" here and "lang" there.
                EngineeringFragment engineering = (EngineeringFragment) this.target;
                engineering.languageIntent.putExtra("name", "");
                engineering.languageIntent.putExtra("level", "0");
                engineering.languageIntent.putExtra("edit", false);
                engineering.languageIntent.putExtra("position", "0");
                engineering.languageIntent.putExtra("info", "tech");
                // Launches through this fragment's own engineeringLauncher, not the language
                // fragment's launcher.
                engineering.engineeringLauncher.launch(engineering.languageIntent, null);
                break;
            case 5:
                ExtraCurriculumFragment extraCurriculum = (ExtraCurriculumFragment) this.target;
                // ExtraCurriculumFragment opens its dialog through showEditDialog, with the same
                // empty string, false and 0 arguments.
                ExtraCurriculumFragment.showEditDialog(extraCurriculum.requireActivity(), extraCurriculum.requireContext(), "", false, 0);
                break;
            case 6:
                InternshipFragment internship = (InternshipFragment) this.target;
                // Thirteen extras, all reset here because the intent field is reused; every key
                // carries the internship_ prefix except edit and position.
                internship.intent.putExtra("internship_company_name", "");
                internship.intent.putExtra("internship_job_title", "");
                internship.intent.putExtra("internship_country", "");
                internship.intent.putExtra("internship_state", "");
                internship.intent.putExtra("internship_city", "");
                internship.intent.putExtra("internship_start_month", "0");
                // Start and end years default to "55" and "56", the same pair as the work case,
                // while projects start every year at "0".
                internship.intent.putExtra("internship_start_year", "55");
                internship.intent.putExtra("internship_current", "0");
                internship.intent.putExtra("internship_end_month", "0");
                internship.intent.putExtra("internship_end_year", "56");
                internship.intent.putExtra("internship_desc", "");
                internship.intent.putExtra("edit", false);
                internship.intent.putExtra("position", "0");
                internship.launcher.launch(internship.intent, null);
                break;
            case 7:
                LanguageFragment language = (LanguageFragment) this.target;
                // Matches case 4 key for key, except that info is "lang" here.
                language.intent.putExtra("name", "");
                language.intent.putExtra("level", "0");
                language.intent.putExtra("edit", false);
                language.intent.putExtra("position", "0");
                language.intent.putExtra("info", "lang");
                language.launcher.launch(language.intent, null);
                break;
            case 8:
                PersonalInterestFragment interests = (PersonalInterestFragment) this.target;
                // Dialog-based like the awards case, opening through showAddDialog.
                PersonalInterestFragment.showAddDialog(interests.requireActivity(), interests.requireContext(), "", false, 0);
                break;
            case 9:
                ProfessionalAffiliationsFragment affiliations = (ProfessionalAffiliationsFragment) this.target;
                // Opens through showAffiliationDialog with the same empty string, false and 0
                // arguments.
                ProfessionalAffiliationsFragment.showAffiliationDialog(affiliations.requireActivity(), affiliations.requireContext(), "", false, 0);
                break;
            case 10:
                ProjectsFragment projects = (ProjectsFragment) this.target;
                // Sixteen extras: nine text fields start empty, while current and the two month
                // and two year fields start at "0".
                projects.intent.putExtra("project_name", "");
                projects.intent.putExtra("project_start_month", "0");
                projects.intent.putExtra("project_start_year", "0");
                projects.intent.putExtra("project_current", "0");
                projects.intent.putExtra("project_end_month", "0");
                projects.intent.putExtra("project_end_year", "0");
                projects.intent.putExtra("project_desc", "");
                projects.intent.putExtra("project_type", "");
                projects.intent.putExtra("project_client", "");
                projects.intent.putExtra("project_role", "");
                projects.intent.putExtra("project_size", "");
                projects.intent.putExtra("project_technologies", "");
                projects.intent.putExtra("project_url", "");
                projects.intent.putExtra("project_credit", "");
                projects.intent.putExtra("edit", false);
                projects.intent.putExtra("position", "0");
                projects.launcher.launch(projects.intent, null);
                break;
            case 11:
                ReferencesFragment references = (ReferencesFragment) this.target;
                // All eight contact fields start empty; edit and position are set as in the other
                // intent cases.
                references.intent.putExtra("ref_prefix", "");
                references.intent.putExtra("ref_f_name", "");
                references.intent.putExtra("ref_l_name", "");
                references.intent.putExtra("ref_company_name", "");
                references.intent.putExtra("ref_job_title", "");
                references.intent.putExtra("ref_address", "");
                references.intent.putExtra("ref_phone", "");
                references.intent.putExtra("ref_email", "");
                references.intent.putExtra("edit", false);
                references.intent.putExtra("position", "0");
                references.launcher.launch(references.intent, null);
                break;
            case 12:
                SkillsFragment skills = (SkillsFragment) this.target;
                // Opens through showSkillDialog with the same empty string, false and 0 arguments.
                SkillsFragment.showSkillDialog(skills.requireActivity(), skills.requireContext(), "", false, 0);
                break;
            case 13:
                TrainingFragment training = (TrainingFragment) this.target;
                training.intent.putExtra("training_name", "");
                training.intent.putExtra("training_institute", "");
                training.intent.putExtra("training_status", "");
                // training_year starts as "" rather than the "0" other sections use for their year
                // fields.
                training.intent.putExtra("training_year", "");
                training.intent.putExtra("edit", false);
                training.intent.putExtra("position", "0");
                training.launcher.launch(training.intent, null);
                break;
            default:
                // Reached for type 14 and for any value outside 0 to 13; the cast throws
                // ClassCastException unless target is a WorkFragment.
                WorkFragment work = (WorkFragment) this.target;
                // Same fields and defaults as the internship case, under keys without the
                // internship_ prefix; company_name and job_title also lack the work_ prefix used
                // by the other keys.
                work.intent.putExtra("company_name", "");
                work.intent.putExtra("job_title", "");
                work.intent.putExtra("work_country", "");
                work.intent.putExtra("work_state", "");
                work.intent.putExtra("work_city", "");
                work.intent.putExtra("work_start_month", "0");
                work.intent.putExtra("work_start_year", "55");
                work.intent.putExtra("work_current", "0");
                work.intent.putExtra("work_end_month", "0");
                work.intent.putExtra("work_end_year", "56");
                work.intent.putExtra("work_desc", "");
                work.intent.putExtra("edit", false);
                work.intent.putExtra("position", "0");
                work.launcher.launch(work.intent, null);
        }

    }

    /**
     * Each overload's type must match its case in onClick; a new section needs both a new overload
     * and a case placed before default, since default assumes a WorkFragment.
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

    /**
     * Type 14 has no case of its own and is handled by default.
     */
    public ResumeFormClickListener(WorkFragment target) {
        this.type = 14;
        this.target = target;
    }
}
