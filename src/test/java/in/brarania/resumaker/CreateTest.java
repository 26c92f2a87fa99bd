/*
 * Drives ActivityCreate under Robolectric and checks five things: its list of section cards, the
 * form and help text each card opens, a custom section added through AddCustomLabel, saving, and
 * the back-press dialog. The helpers build the activity and idle the main looper so that posted
 * work has run. They also scroll the list so a view holder exists, and build ActivityInfoGet from
 * the intent a clicked card started. Row checks query the static ActivityCreate.database directly,
 * so each assertion depends on what the earlier steps of the same test stored.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resume.form.AwardsFragment;
import app.resume.form.CareerHighlightsFragment;
import app.resume.form.CareerObjectiveFragment;
import app.resume.form.ComputerFragment;
import app.resume.form.CustomLabelFragment;
import app.resume.form.DeclarationFragment;
import app.resume.form.EducationFragment;
import app.resume.form.EngineeringFragment;
import app.resume.form.ExtraCurriculumFragment;
import app.resume.form.InternshipFragment;
import app.resume.form.LanguageFragment;
import app.resume.form.OtherDetailsFragment;
import app.resume.form.PersonalInterestFragment;
import app.resume.form.ProfessionalAffiliationsFragment;
import app.resume.form.ProfileAboutFragment;
import app.resume.form.ProjectsFragment;
import app.resume.form.ReferencesFragment;
import app.resume.form.SkillsFragment;
import app.resume.form.TrainingFragment;
import app.resume.form.WorkFragment;
import form.PersonalInfoFragment;
import in.brarania.resumaker.info.AddCustomLabel;

/**
 * The Create screen: its section list, the form each section opens, custom sections, saving and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    /**
     * Application context, used for resources and for the "data" and "AppData" preferences.
     */
    private Context context;
    /**
     * Section titles in list order: entry i is the text of card i and the title of the form that
     * card opens.
     */
    private String[] sections;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sections = context.getResources().getStringArray(R.array.main_resume_page_recycle_name);
    }

    /**
     * Runs main-looper tasks that fall due within the next 100 ms, so posted work such as list
     * updates and dialog dismissals has finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards lets the
     * list bind its rows.
     */
    private static ActivityController<ActivityCreate> create() {
        ActivityController<ActivityCreate> controller = Robolectric.buildActivity(ActivityCreate.class).setup();
        idle();
        return controller;
    }

    /**
     * Scrolling first matters because findViewHolderForAdapterPosition returns null for a position
     * that has not been laid out. Without it, a card far down the list, such as position 20, would
     * fail with a NullPointerException on itemView.
     */
    private static View row(ActivityCreate create, int position) {
        RecyclerView list = create.findViewById(R.id.main_resume_recycleView);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicking a card only records the started intent on the shadow activity. ActivityInfoGet is
     * then built from that same intent, so it receives exactly the extras the card put on it.
     */
    private static ActivityInfoGet openRow(ActivityCreate create, int position) {
        row(create, position).performClick();
        ActivityInfoGet info = Robolectric.buildActivity(ActivityInfoGet.class, shadowOf(create).getNextStartedActivity()).setup().get();
        idle();
        return info;
    }

    /**
     * The table argument is concatenated unquoted, so callers can append a WHERE clause, as
     * "Headings WHERE id = " + startId does; the cursor is closed by try-with-resources.
     */
    private static int count(String table) {
        try (Cursor cursor = ActivityCreate.database.query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * Reads f_name from the first row returned; it is only meaningful after a test has asserted
     * that Resume holds exactly one row.
     */
    private static String firstName() {
        try (Cursor cursor = ActivityCreate.database.query("SELECT f_name FROM Resume", null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void createListsTwentySectionsAndEachOpensItsFormWithTitleAndHelp() {
        ActivityCreate create = create().get();
        // 20 is the number of built-in sections; custom sections would add to it.
        assertEquals(20, ((RecyclerView) create.findViewById(R.id.main_resume_recycleView)).getAdapter().getItemCount());
        assertEquals(sections[4], ((TextView) row(create, 4).findViewById(R.id.create_new_txt)).getText().toString());

        // forms, help and sections are parallel arrays indexed by card position, so reordering one
        // without the others breaks the pairing the loop checks.
        Class<?>[] forms = {PersonalInfoFragment.class, CareerObjectiveFragment.class, ProfileAboutFragment.class, EducationFragment.class,
                WorkFragment.class, InternshipFragment.class, TrainingFragment.class, ProjectsFragment.class, CareerHighlightsFragment.class,
                ProfessionalAffiliationsFragment.class, SkillsFragment.class, LanguageFragment.class, ComputerFragment.class,
                EngineeringFragment.class, AwardsFragment.class, ExtraCurriculumFragment.class, PersonalInterestFragment.class,
                OtherDetailsFragment.class, ReferencesFragment.class, DeclarationFragment.class};
        int[] help = {R.string.personal_info_help, R.string.career_objective_help, R.string.profile_help, R.string.education_help,
                R.string.work_experience_help, R.string.internship_help, R.string.training_certificate_help, R.string.projects_help,
                R.string.career_highlights_help, R.string.professional_help, R.string.skills_help, R.string.language_help,
                R.string.computer_help, R.string.technology_help, R.string.awards_honors_help, R.string.eca_help,
                R.string.personal_interests_help, R.string.other_details_help, R.string.reference_help, R.string.declaration_help};
        for (int i = 0; i < 20; i++) {
            ActivityInfoGet info = openRow(create, i);
            assertEquals(sections[i], ((TextView) info.findViewById(R.id.info_title)).getText().toString());
            // The section title is passed as the assertion message, so a failure names the card
            // whose fragment class was wrong.
            assertEquals(sections[i], forms[i], info.getSupportFragmentManager().findFragmentById(R.id.get_info_main_frame).getClass());
            info.findViewById(R.id.info_of_get).performClick();
            // The help dialog is read through ShadowAlertDialog as a framework
            // android.app.AlertDialog, not the androidx type imported above, hence the qualified
            // name.
            android.app.AlertDialog helpDialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(helpDialog.isShowing());
            // The expected text goes through Html.fromHtml first, so markup in the help string is
            // compared as the dialog renders it.
            assertEquals(Html.fromHtml(context.getString(help[i])).toString(), shadowOf(helpDialog).getMessage().toString());
            assertEquals(context.getString(R.string.help), shadowOf(helpDialog).getTitle().toString());
        }
    }

    @Test
    public void customSectionIsAddedShownEditedAndDeleted() {
        ActivityCreate create = create().get();
        create.findViewById(R.id.add_custom_label).performClick();
        // AddCustomLabel is started for a result; the request is kept so its result can be handed
        // back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(AddCustomLabel.class.getName(), request.intent.getComponent().getClassName());

        AddCustomLabel add = Robolectric.buildActivity(AddCustomLabel.class, request.intent).setup().get();
        // Saving with an empty heading shows a toast and keeps the activity open.
        add.findViewById(R.id.save).performClick();
        assertEquals("Enter Heading.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.heading)).setText(" Hobbies ");
        add.findViewById(R.id.save).performClick();
        assertTrue(add.isFinishing());
        // Delivering the result by hand is what adds the new card in ActivityCreate.
        shadowOf(create).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        // The result adds a 21st card at position 20, and its heading is shown with the
        // surrounding spaces trimmed.
        assertEquals(21, ((RecyclerView) create.findViewById(R.id.main_resume_recycleView)).getAdapter().getItemCount());
        assertEquals("Hobbies", ((TextView) row(create, 20).findViewById(R.id.create_new_txt)).getText().toString());

        // the custom section opens its own form; an empty detail was kept as "*" and shows as empty
        ActivityInfoGet info = openRow(create, 20);
        assertTrue(info.getSupportFragmentManager().findFragmentById(R.id.get_info_main_frame) instanceof CustomLabelFragment);
        assertEquals("", ((EditText) info.findViewById(R.id.detail)).getText().toString());
        ((EditText) info.findViewById(R.id.heading)).setText("Games");
        ((EditText) info.findViewById(R.id.detail)).setText("Chess");
        info.findViewById(R.id.save).performClick();
        assertTrue(info.isFinishing());
        // Saving the custom form replaces the heading and detail of that entry in ActivityCreate's
        // static custom lists, so each list holds exactly one value.
        assertEquals("[Games]", ActivityCreate.getCustomHeadings().toString());
        assertEquals("[Chess]", ActivityCreate.getCustomDetails().toString());

        info = openRow(create, 20);
        info.findViewById(R.id.delete).performClick();
        assertTrue(info.isFinishing());
        // Deleting removes the custom card, leaving only the 20 built-in headings.
        assertEquals(20, ActivityCreate.headings.size());
        assertTrue(ActivityCreate.getCustomHeadings().isEmpty());
    }

    @Test
    public void saveWritesTheRowsUnderANewIdThenUpdatesTheSameId() {
        // The first résumé id is read from the start_id resource rather than fixed in the test.
        int startId = context.getResources().getInteger(R.integer.start_id);
        SharedPreferences data = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        ActivityCreate create = create().get();
        // Opening ActivityCreate stores the id it will save under as temp_id in "data".
        assertEquals(startId, data.getLong("temp_id", 0));
        // ActivityCreate saves from the "data" preferences, so putting f_name there acts as
        // filling in the form.
        data.edit().putString("f_name", "Ann").commit();
        create.findViewById(R.id.save).performClick();
        idle();
        // The first save inserts one Resume row and one Headings row, both under startId.
        assertEquals(1, count("Resume"));
        assertEquals(1, count("Headings WHERE id = " + startId));
        assertEquals("Ann", firstName());
        // The "AppData" id counter then moves to startId + 1, the id for the next new résumé.
        assertEquals(startId + 1, context.getSharedPreferences("AppData", Context.MODE_PRIVATE).getLong("id", 0));

        // now a draft: the second save updates the same rows
        data.edit().putString("f_name", "Bob").commit();
        create.findViewById(R.id.save).performClick();
        idle();
        // The second save updates in place: there is still one row in total, under the same id,
        // now with the new name.
        assertEquals(1, count("Resume WHERE id = " + startId));
        assertEquals(1, count("Resume"));
        assertEquals("Bob", firstName());
        // after a save, back leaves at once and clears the working copy
        create.onBackPressed();
        assertTrue(create.isFinishing());
        // Clearing the working copy removes the key itself, not just its value.
        assertFalse(data.contains("f_name"));
    }

    @Test
    public void exitDialogCancelsExitsOrSavesAsDraft() {
        SharedPreferences data = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        ActivityCreate create = create().get();
        data.edit().putString("f_name", "Ann").commit();
        create.onBackPressed();
        // ShadowDialog is used because the exit dialog is the androidx AlertDialog, whose buttons
        // are read with getButton.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button only closes the dialog; the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(create.isFinishing());

        create.onBackPressed();
        // The positive button saves a draft and exits: the activity finishes and the working copy
        // is cleared, and the draft is still there when ActivityCreate is reopened below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(create.isFinishing());
        assertFalse(data.contains("f_name"));

        // A fresh ActivityCreate sees the draft as the only stored row.
        create = create().get();
        assertEquals(1, count("Resume"));
        data.edit().putString("f_name", "Bob").commit();
        create.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(create.isFinishing());
        assertFalse(data.contains("f_name"));
        create = create().get();
        assertEquals(1, count("Resume"));
        // The stored row still holds the first name, which confirms that the negative button wrote
        // nothing.
        assertEquals("Ann", firstName());
    }
}
