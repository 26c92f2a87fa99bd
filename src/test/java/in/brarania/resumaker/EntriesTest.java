/*
 * Exercises the list sections of ActivityInfoGet, whose entries are edited in separate
 * GetActivities editors. Each test passes section() a card index, an editor class and the view ids
 * and preference key that differ per section. section() walks one entry through add, display, edit
 * and delete across several opens of the section, pausing the host before each editor and resuming
 * it afterwards. The entry's first field is checked in the "data" preferences after the host
 * pauses.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import in.brarania.resumaker.GetActivities.GetEducationActivity;
import in.brarania.resumaker.GetActivities.GetInternshipActivity;
import in.brarania.resumaker.GetActivities.GetLanguageActivity;
import in.brarania.resumaker.GetActivities.GetProjectActivity;
import in.brarania.resumaker.GetActivities.GetReferenceActivity;
import in.brarania.resumaker.GetActivities.GetTrainingActivity;
import in.brarania.resumaker.GetActivities.GetWorkActivity;

/**
 * The list sections of ActivityInfoGet with their entry editors (GetActivities/*): add, show, edit, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

    /**
     * The application's shadow records activities started by any activity in the test, so it is
     * where the editor requests are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void education() {
        // Education also needs board, country, state and degree type filled before its save is
        // accepted.
        section(3, GetEducationActivity.class, R.id.edu_save, R.id.edu_cancel, R.id.school,
                new int[]{R.id.board, R.id.country, R.id.state, R.id.degree_type}, 0,
                R.id.education_recycler_view, R.id.text_school, R.id.edu_edit, R.id.edu_delete, "school");
    }

    @Test
    public void work() {
        section(4, GetWorkActivity.class, R.id.work_save, R.id.work_cancel, R.id.company,
                new int[]{R.id.job_title, R.id.country, R.id.state}, 0,
                R.id.work_recycler_view, R.id.text_company, R.id.work_edit, R.id.work_delete, "company_name");
    }

    @Test
    public void internship() {
        section(5, GetInternshipActivity.class, R.id.save, R.id.cancel, R.id.company,
                new int[]{R.id.job_title, R.id.country, R.id.state}, 0, R.id.internship_recycler_view,
                R.id.text_internship_company, R.id.internship_edit, R.id.internship_delete, "internship_company");
    }

    @Test
    public void training() {
        section(6, GetTrainingActivity.class, R.id.training_save, R.id.training_cancel, R.id.training_name,
                new int[]{R.id.training_institute}, 0,
                R.id.training_recycler_view, R.id.text_training_name, R.id.training_edit, R.id.training_delete, "training_name");
    }

    @Test
    public void projects() {
        section(7, GetProjectActivity.class, R.id.project_save, R.id.project_cancel, R.id.project_name,
                new int[]{R.id.project_description}, 0,
                R.id.project_recycler_view, R.id.text_project_name, R.id.project_edit, R.id.project_delete, "project_name");
    }

    @Test
    public void references() {
        section(18, GetReferenceActivity.class, R.id.ref_save, R.id.ref_cancel, R.id.ref_first_name,
                new int[]{R.id.ref_company_name, R.id.ref_job_title}, 0,
                R.id.reference_recycler_view, R.id.text_ref_name, R.id.ref_edit, R.id.ref_delete, "ref_f_name");
    }

    @Test
    public void languages() {
        // Languages, technical skills and both computer lists share GetLanguageActivity; they
        // differ only in the list view id and the preference key.
        section(11, GetLanguageActivity.class, R.id.lang_save, R.id.lang_cancel, R.id.lang_name, new int[0], 0,
                R.id.language_recycler_view, R.id.text_lang_name, R.id.lang_edit, R.id.lang_delete, "lang_name");
    }

    @Test
    public void technical() {
        section(13, GetLanguageActivity.class, R.id.lang_save, R.id.lang_cancel, R.id.lang_name, new int[0], 0,
                R.id.engineering_recycler_view, R.id.text_lang_name, R.id.lang_edit, R.id.lang_delete, "tech_name");
    }

    @Test
    public void computerOs() {
        // The computer section holds two lists, each filled through its own add button, so passing
        // a non-zero addButton means no editor opens on arrival.
        section(12, GetLanguageActivity.class, R.id.lang_save, R.id.lang_cancel, R.id.lang_name, new int[0],
                R.id.add_more_os, R.id.os_recycle_view, R.id.text_lang_name, R.id.lang_edit, R.id.lang_delete, "os_name");
    }

    @Test
    public void computerSoftware() {
        section(12, GetLanguageActivity.class, R.id.lang_save, R.id.lang_cancel, R.id.lang_name, new int[0],
                R.id.add_more_software, R.id.software_recycle_view, R.id.text_lang_name, R.id.lang_edit, R.id.lang_delete, "soft_name");
    }

    /**
     * Sections with an add button (addButton != 0) open nothing on the first visit. The others open their
     * editor at once; cancelling it closes the section, and the next visit's editor adds "Alpha".
     * The card shows it; on the next visit its edit button reopens the editor filled in (education: with
     * Percentage still ticked), "Beta" replaces it and is kept in
     * "data"; the next visit shows it again and its delete button removes it.
     */
    private void section(int index, Class<? extends Activity> editorClass, int save, int cancel, int first, int[] required,
                         int addButton, int list, int shown, int edit, int delete, String key) {
        // open() returns the host already resumed; for sections without an add button, the host's
        // startup has already started the editor.
        ActivityController<ActivityInfoGet> host = open(index);
        Intent request = shadowOf(app).getNextStartedActivity();
        if (addButton == 0) {
            assertEquals(editorClass.getName(), request.getComponent().getClassName());
            // The default of true makes this check fail if a new-entry request omits the "edit"
            // extra.
            assertFalse(request.getBooleanExtra("edit", true));
            Activity editor = startEditor(host, request);
            editor.findViewById(cancel).performClick();
            back(host, request, editor);
            assertTrue(host.get().isFinishing());
            // Cancelling the first editor finishes the section; the host is torn down before the
            // section is opened again.
            host.pause().stop().destroy();

            host = open(index);
            request = shadowOf(app).getNextStartedActivity();
        } else {
            // A section with an add button starts nothing by itself.
            assertNull(request);
            host.get().findViewById(addButton).performClick();
            request = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(editorClass.getName(), request.getComponent().getClassName());
        Activity editor = startEditor(host, request);
        type(editor, first, "Alpha");
        // Every required field gets a value so that save is accepted.
        for (int id : required) type(editor, id, "India");
        // Education also requires a marks type to be chosen before saving.
        if (editor instanceof GetEducationActivity) ((RadioGroup) editor.findViewById(R.id.marks_type)).check(R.id.percentage);
        editor.findViewById(save).performClick();
        back(host, request, editor);
        // After a saved entry the host stays open, unlike after a cancel.
        assertFalse(host.get().isFinishing());
        assertTrue(shownText(card(host.get(), list, 0), shown).contains("Alpha"));
        // The host is only paused, not destroyed, before the section is opened again.
        host.pause();

        host = open(index);
        card(host.get(), list, 0).findViewById(edit).performClick();
        Intent editRequest = shadowOf(app).getNextStartedActivity();
        // The edit button's request carries edit true, and the editor opens with the stored values
        // filled in.
        assertTrue(editRequest.getBooleanExtra("edit", false));
        editor = startEditor(host, editRequest);
        assertEquals("Alpha", read(editor, first));
        if (editor instanceof GetEducationActivity)
            assertEquals(R.id.percentage, ((RadioGroup) editor.findViewById(R.id.marks_type)).getCheckedRadioButtonId());
        type(editor, first, "Beta");
        editor.findViewById(save).performClick();
        // No result is delivered for the edit, yet the card shows the new text, so the host picks
        // up the change without an activity result.
        back(host, null, editor);
        // Editing replaces the entry rather than adding one: the list still has one card.
        assertEquals(1, ((RecyclerView) host.get().findViewById(list)).getAdapter().getItemCount());
        assertTrue(shownText(card(host.get(), list, 0), shown).contains("Beta"));
        host.pause();
        // Once the host pauses, the key holds the entry's first field.
        assertEquals("Beta", data().getString(key, null));

        host = open(index);
        // With an entry stored, reopening starts no editor, even for sections that open one when
        // empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shownText(card(host.get(), list, 0), shown).contains("Beta"));
        card(host.get(), list, 0).findViewById(delete).performClick();
        assertEquals(0, ((RecyclerView) host.get().findViewById(list)).getAdapter().getItemCount());
        host.pause();
        // Deleting the only entry leaves the key set to an empty string rather than removing it.
        assertEquals("", data().getString(key, null));
    }

    /** Opens a section as ActivityCreate's cards do: heading from the sections array, detail, position. */
    private ActivityController<ActivityInfoGet> open(int index) {
        // The position extra is sent as a string, not an int.
        String heading = app.getResources().getStringArray(R.array.main_resume_page_recycle_name)[index];
        Intent intent = new Intent(app, ActivityInfoGet.class).putExtra("heading", heading)
                .putExtra("detail", "detail").putExtra("position", Integer.toString(index));
        return Robolectric.buildActivity(ActivityInfoGet.class, intent).setup();
    }

    /** The section pauses while the editor it started comes up. */
    private static Activity startEditor(ActivityController<ActivityInfoGet> host, Intent request) {
        // The host is paused before the editor comes up, following the order of a real launch.
        host.pause();
        try {
            // The class is taken from the intent's component, so the test builds whatever the
            // section actually started.
            Class<? extends Activity> cls = Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, request).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The editor has closed; its result (if the section asked for one) goes back, and the section resumes. */
    private static void back(ActivityController<ActivityInfoGet> host, Intent request, Activity editor) {
        // The editor must have finished itself after save or cancel.
        assertTrue(editor.isFinishing());
        if (request != null) {
            shadowOf(host.get()).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        // Resuming the host is where it refreshes its list from the stored entries.
        host.resume();
    }

    private static View card(Activity host, int list, int position) {
        RecyclerView recyclerView = host.findViewById(list);
        // The list is measured and laid out at a fixed 1080 by 4000 pixels so its view holders
        // exist; without this, findViewHolderForAdapterPosition can return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String shownText(View card, int id) {
        // A card's text is read through the CustomView's getAns value.
        return ((CustomView) card.findViewById(id)).getAns().toString();
    }

    private static void type(Activity editor, int id, String text) {
        View view = editor.findViewById(id);
        // Editors mix mEditText fields with plain TextViews, and each kind is set through its own
        // setText.
        if (view instanceof mEditText) {
            ((mEditText) view).setText(text);
        } else {
            ((TextView) view).setText(text);
        }
    }

    private static String read(Activity editor, int id) {
        View view = editor.findViewById(id);
        return (view instanceof mEditText ? ((mEditText) view).getText() : ((TextView) view).getText()).toString();
    }

    private SharedPreferences data() {
        return app.getSharedPreferences("data", Context.MODE_PRIVATE);
    }
}
