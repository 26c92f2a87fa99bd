/*
 * Opens single section forms of ActivityInfoGet from an intent carrying heading, detail and
 * position, then types into them. It checks what the "data" preferences hold after a save or a
 * pause, and what a reopened form shows. The tests cover personal information, career objective
 * and profile, the six single-list sections edited in a dialog, other details with birth date and
 * photo, and the declaration choice. The helpers hide the difference between mEditText and
 * EditText fields and idle the looper after clicks so dialogs and list updates settle.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;


/**
 * The section forms inside ActivityInfoGet, opened as ActivityCreate's list opens them (extras heading, detail,
 * position), with what they keep in the "data" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private Context context;
    /**
     * Section titles indexed like ActivityCreate's cards; the index passed to open() picks both
     * the heading and the position.
     */
    private String[] sections;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sections = context.getResources().getStringArray(R.array.main_resume_page_recycle_name);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private SharedPreferences data() {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * The position extra is sent as a string, and the looper is idled so the form's startup work,
     * such as an opening dialog, has run.
     */
    private ActivityController<ActivityInfoGet> open(int section) {
        Intent intent = new Intent(context, ActivityInfoGet.class)
                .putExtra("heading", sections[section]).putExtra("detail", "detail").putExtra("position", "" + section);
        ActivityController<ActivityInfoGet> controller = Robolectric.buildActivity(ActivityInfoGet.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Fields that are not mEditText are cast to EditText here, so a plain TextView id would throw
     * ClassCastException (unlike text(), which accepts any TextView).
     */
    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        if (view instanceof mEditText) ((mEditText) view).setText(text);
        else ((EditText) view).setText(text);
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return (view instanceof mEditText ? ((mEditText) view).getText() : ((TextView) view).getText()).toString();
    }

    /**
     * Idles after every click so dismissals and list updates posted to the looper are done.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Opens the photo options, chooses the gallery, and answers the request just started with
     * RESULT_OK and the given URI as its data.
     */
    private static void pickPhoto(ActivityInfoGet info, Uri picked) {
        click(info, R.id.user_photo);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.choose_photo).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void personalInformationIsKeptAndComesBackWhenTheFormReopens() {
        ActivityController<ActivityInfoGet> form = open(0);
        ActivityInfoGet info = form.get();
        type(info, R.id.prefix, "Dr");
        // Surrounding spaces are trimmed when stored, as the later assertion on f_name shows.
        type(info, R.id.f_name, " Ann ");
        type(info, R.id.l_name, "Lee");
        type(info, R.id.address, "12 Park Road");
        type(info, R.id.country, "India");
        type(info, R.id.state, "Goa");
        type(info, R.id.city, "Panaji");
        type(info, R.id.pin_code, "403001");
        type(info, R.id.phone_number, "98765");
        type(info, R.id.email, "ann@example.com");
        // the country decides the state hints
        assertArrayEquals(context.getResources().getStringArray(R.array.india_state_array), ((mEditText) info.findViewById(R.id.state)).hints);
        // The values are in "data" once the form has gone through pause, stop and destroy.
        form.pause().stop().destroy();

        SharedPreferences data = data();
        assertEquals("Dr", data.getString("prefix", null));
        assertEquals("Ann", data.getString("f_name", null));
        assertEquals("Goa", data.getString("state", null));
        assertEquals("ann@example.com", data.getString("email", null));

        // Reopening the form fills every field back from "data".
        ActivityInfoGet again = open(0).get();
        assertEquals("Ann", text(again, R.id.f_name));
        assertEquals("India", text(again, R.id.country));
        assertEquals("403001", text(again, R.id.pin_code));
        assertEquals("98765", text(again, R.id.phone_number));
    }

    @Test
    public void careerObjectiveRefusesEmptyInputAndProfileSummarySaves() {
        ActivityInfoGet objective = open(1).get();
        // Saving an empty objective shows a toast and keeps the form open.
        click(objective, R.id.save);
        assertEquals("Fill Career Objective Field.", ShadowToast.getTextOfLatestToast());
        assertFalse(objective.isFinishing());
        type(objective, R.id.career_objective, "  Build useful things ");
        click(objective, R.id.save);
        assertTrue(objective.isFinishing());
        // The stored objective is trimmed.
        assertEquals("Build useful things", data().getString("career_objective", null));

        ActivityInfoGet profile = open(2).get();
        type(profile, R.id.profile_name, "Engineer ");
        type(profile, R.id.description, "Ten years of work");
        click(profile, R.id.save);
        assertTrue(profile.isFinishing());
        // The stored profile name is trimmed as well.
        assertEquals("Engineer", data().getString("profile", null));
        assertEquals("Ten years of work", data().getString("profile_desc", null));
    }

    @Test
    public void singleListSectionsAddEditAndDeleteThroughTheirDialog() {
        // section and key are parallel: key[i] is the preference that section[i] keeps its text
        // in.
        int[] section = {14, 8, 15, 16, 9, 10};
        String[] key = {"awards_desc", "career_desc", "etc", "personal_interest", "professional_desc", "skills"};
        for (int i = 0; i < section.length; i++) {
            // the first visit opens the dialog; cancelling it with nothing added leaves the section
            ActivityInfoGet first = open(section[i]).get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.cancel).performClick();
            // The section title is the assertion message, so a failure names the section.
            assertTrue(sections[section[i]], first.isFinishing());

            // Every visit to an empty section opens the dialog at once.
            ActivityController<ActivityInfoGet> form = open(section[i]);
            ActivityInfoGet info = form.get();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            // An empty save is refused with a toast and the dialog stays open.
            dialog.findViewById(R.id.save).performClick();
            assertEquals("Field can't be empty.", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            ((mEditText) dialog.findViewById(R.id.get_name)).setText("First");
            dialog.findViewById(R.id.save).performClick();
            assertFalse(dialog.isShowing());

            // add_more opens a fresh dialog for a second entry.
            click(info, R.id.add_more);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((mEditText) dialog.findViewById(R.id.get_name)).setText("Second");
            dialog.findViewById(R.id.save).performClick();
            idle();

            RecyclerView list = info.findViewById(R.id.recycleview);
            // Editing position 0 opens the dialog prefilled with that entry's text.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit).performClick();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("First", ((mEditText) dialog.findViewById(R.id.get_name)).getText().toString());
            ((mEditText) dialog.findViewById(R.id.get_name)).setText("Edited");
            dialog.findViewById(R.id.save).performClick();
            idle();
            // Deleting position 1 removes the second entry, leaving one.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
            idle();
            assertEquals(1, list.getAdapter().getItemCount());
            form.pause();
            // With the edited entry as the only one left, the key holds exactly its text.
            assertEquals(key[i], "Edited", data().getString(key[i], null));
            form.stop().destroy();
        }
    }

    @Test
    public void otherDetailsAndThePhotoAreKept() throws Exception {
        // Both storage permissions are granted so the photo flow can read and write files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityController<ActivityInfoGet> form = open(17);
        ActivityInfoGet info = form.get();
        click(info, R.id.calender);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so (1990, 1, 3) is 3 February 1990, stored as
        // "3-2-1990": day, then one-based month, then year, with no zero padding.
        picker.updateDate(1990, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(info, R.id.fathers_name, "Raj ");
        type(info, R.id.nationality, "Indian");
        type(info, R.id.gender, "Female");
        type(info, R.id.marital_status, "Single");
        type(info, R.id.passport_no, "P123");
        type(info, R.id.passport_ex_date, "1-1-2030");

        // choose a photo from the gallery
        click(info, R.id.user_photo);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // With no photo yet, the option to view one is hidden.
        assertEquals(View.GONE, options.findViewById(R.id.view_photo).getVisibility());
        options.findViewById(R.id.choose_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 40 by 56 PNG is written to the cache directory so the picked URI points at
        // decodable image data.
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 56, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        form.pause();
        SharedPreferences data = data();
        assertEquals("3-2-1990", data.getString("birth_date", null));
        assertEquals("Raj", data.getString("fathers_name", null));
        assertEquals("Female", data.getString("gender", null));
        assertEquals("P123", data.getString("passport_number", null));
        assertEquals("1-1-2030", data.getString("passport_number_date", null));
        String photo = data.getString("temp_photo", "");
        // The stored path is a file other than the picked one, so the image is copied into a file
        // of the form's own.
        assertTrue(photo, new File(photo).isFile() && !photo.equals(picked.getPath()));
        form.resume();

        // a picked file that cannot be read keeps the photo there is
        pickPhoto(info, Uri.fromFile(new File(context.getCacheDir(), "gone.png")));
        // An unreadable pick shows the error_msg toast.
        assertEquals(context.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        form.pause();
        // The stored path and its file are unchanged.
        assertEquals(photo, data.getString("temp_photo", ""));
        assertTrue(new File(photo).isFile());
        form.resume();

        // content with no file path is read as it is: from any provider, and from Downloads
        // under a document id that is not a number
        byte[] png = Files.readAllBytes(picked.toPath());
        // Registering a documents provider under the Downloads authority lets the package manager
        // report it, which DocumentsContract's document-URI check relies on.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        for (Uri content : new Uri[]{Uri.parse("content://com.example.cloud/photo/1"),
                DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:42")}) {
            // The PNG bytes are registered as the content of each URI, since these URIs have no
            // file behind them.
            shadowOf(context.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(png));
            pickPhoto(info, content);
            form.pause();
            // Each successful pick deletes the previous photo file and stores a new path whose
            // bytes equal the PNG.
            assertFalse(new File(photo).exists());
            photo = data.getString("temp_photo", "");
            assertArrayEquals(png, Files.readAllBytes(new File(photo).toPath()));
            form.resume();
        }

        // view it, then remove it
        click(info, R.id.user_photo);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.view_photo).performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(ActivityViewPhoto.class.getName(), view.getComponent().getClassName());
        // The viewer receives the stored path in the "pic_uri" extra.
        assertEquals(photo, view.getStringExtra("pic_uri"));
        ActivityViewPhoto viewer = Robolectric.buildActivity(ActivityViewPhoto.class, view).setup().get();
        // Tapping the viewer's title closes it.
        click(viewer, R.id.view_photo_title);
        assertTrue(viewer.isFinishing());
        click(info, R.id.user_photo);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.remove_photo).performClick();
        form.pause();
        // Removing the photo deletes its file and stores an empty string as temp_photo.
        assertFalse(new File(photo).exists());
        assertEquals("", data().getString("temp_photo", null));
    }

    @Test
    public void declarationStoresTheChoiceInDefAndDeclaration() {
        data().edit().putString("f_name", "Ann").putString("l_name", "Lee").commit();
        // The default statement is def_statement formatted with the stored first and last names
        // joined by a space.
        String defaultText = context.getString(R.string.def_statement, "Ann Lee");

        // nothing stored: no declaration, the choices hidden
        ActivityInfoGet info = open(19).get();
        CheckBox none = info.findViewById(R.id.checkbox);
        assertTrue(none.isChecked());
        assertEquals(View.GONE, info.findViewById(R.id.radiogroup).getVisibility());
        // Unticking the "no declaration" box reveals the choices, and the default button fills in
        // the default statement.
        none.performClick();
        click(info, R.id.default_declaration_button);
        assertEquals(defaultText, text(info, R.id.default_declaration));
        click(info, R.id.save);
        assertTrue(info.isFinishing());
        // def "1" marks the default statement, and "declaration" holds its text.
        assertEquals("1", data().getString("def", null));
        assertEquals(defaultText, data().getString("declaration", null));

        info = open(19).get();
        // The field for a user-written declaration stays hidden until its button is chosen.
        assertEquals(View.GONE, info.findViewById(R.id.user_declaration).getVisibility());
        click(info, R.id.user_declaration_button);
        type(info, R.id.user_declaration, " All true. ");
        click(info, R.id.save);
        // def "0" marks a user-written declaration, stored trimmed.
        assertEquals("0", data().getString("def", null));
        assertEquals("All true.", data().getString("declaration", null));

        info = open(19).get();
        // Reopening shows the user-written declaration that was stored.
        assertEquals("All true.", text(info, R.id.user_declaration));
        ((CheckBox) info.findViewById(R.id.checkbox)).performClick();
        // Cancel leaves the stored choice as it was, even after the box was ticked.
        click(info, R.id.cancel);
        assertTrue(info.isFinishing());
        assertEquals("0", data().getString("def", null));
        info = open(19).get();
        ((CheckBox) info.findViewById(R.id.checkbox)).performClick();
        click(info, R.id.save);
        // Ticking the box and saving stores "2", the no-declaration choice.
        assertEquals("2", data().getString("def", null));
    }
}
