/*
 * Robolectric tests that drive the walkthrough, launcher, home, drafts, downloads and settings
 * screens through clicks, back presses and dialog buttons. State is shared through the
 * application's SharedPreferences, a Room database file named "r", and the Resumaker folder under
 * external storage, and each test seeds that state with the helpers at the bottom. Work the
 * screens post to the main looper is run with idle() before assertions. Deletions that finish
 * later are polled for with short sleeps. reset() and dayMode() clear static state that would
 * otherwise leak from one test into the next.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import app.resume.AppUtils;
import app.resume.DraftAdapter;
import in.brarania.resumaker.Database.MyDatabase;

/** The walkthrough, home, drafts, downloads and settings, driven through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application for the current test. The screens under test read and write its
     * preferences, files and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // Earlier tests never destroy their activities: forget them, so that a night-mode change
        // recreates only this test's screens.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so access is opened first and get(null) reads its
        // single value.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        // The drafts list builds its database once; this test's application needs its own.
        DraftAdapter.database = null;
    }

    @After
    public void dayMode() {
        // The default night mode is process-wide static state. The theme tests switch it to dark,
        // and without this reset later tests would start in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void darkThemeSplashOpensOneScreen() {
        // The theme switch is stored as on before the launcher runs, so the splash must apply
        // night mode.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.theme_key), true).commit();
        Robolectric.buildActivity(ActivityLauncher.class).setup();
        // Moves the main looper clock 1.5 seconds ahead, so work the launcher posted with a delay
        // up to that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(ActivityInstruction.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second null read proves the splash started exactly one screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void walkthroughMovesThroughEightPagesAndStoresTheCheckbox() {
        // Left part-way with Back, it starts again on the first page when reopened.
        ActivityInstruction left = Robolectric.buildActivity(ActivityInstruction.class).setup().get();
        // Leaves the walkthrough on its fourth page before Back, so the next instance's first-page
        // asserts show it did not resume there.
        for (int i = 0; i < 3; i++)
            left.findViewById(R.id.next).performClick();
        left.onBackPressed();
        ActivityInstruction a = Robolectric.buildActivity(ActivityInstruction.class).setup().get();
        CharSequence[] captions = a.getResources().getTextArray(R.array.instruction_text_array);
        Button next = a.findViewById(R.id.next), prev = a.findViewById(R.id.prev);
        TextView caption = a.findViewById(R.id.text);
        ViewFlipper images = a.findViewById(R.id.images);
        assertEquals(8, images.getChildCount());
        next.performClick();
        assertEquals(1, images.getDisplayedChild());
        assertEquals(captions[1].toString(), caption.getText().toString());
        prev.performClick();
        assertEquals(0, images.getDisplayedChild());
        assertEquals(captions[0].toString(), caption.getText().toString());
        // On the first page the previous button shows the blank string instead of a label.
        assertEquals(a.getString(R.string.blank), prev.getText().toString());
        // Seven clicks move from page 1 to page 7, the last of the eight, with each caption taken
        // from the same string array by index.
        for (int page = 1; page < 8; page++) {
            next.performClick();
            assertEquals(captions[page].toString(), caption.getText().toString());
        }
        // On the last page the next button turns into "done", and the next click ends the
        // walkthrough.
        assertEquals(a.getString(R.string.done), next.getText().toString());
        ((CheckBox) a.findViewById(R.id.next_time)).setChecked(false);
        next.performClick();
        assertTrue(a.isFinishing());
        // The read defaults to true, so false proves the unchecked box was written under
        // "instruction" in "instruction_set".
        assertFalse(app.getSharedPreferences("instruction_set", Context.MODE_PRIVATE).getBoolean("instruction", true));
        assertEquals(ActivityHome.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialFromSettingsReturnsWithoutTheCheckbox() {
        // The walkthrough is opened from the settings tutorial entry with the intent settings
        // started, not from the launcher.
        ActivitySettings s = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings(s).findPreference("tutorial").performClick();
        Intent tutorial = shadowOf(s).getNextStartedActivity();
        ActivityInstruction a = Robolectric.buildActivity(ActivityInstruction.class, tutorial).setup().get();
        // Opened from settings, the "next time" checkbox is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.next_time).getVisibility());
        a.findViewById(R.id.skip).performClick();
        assertTrue(a.isFinishing());
        // Skip only finishes: no home screen is started, so the user returns to settings.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void homeOpensScreensAsksStorageAndConfirmsExit() {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome h = controller.get();
        ShadowActivity shadow = shadowOf(h);
        SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE);
        data.edit().putString("f_name", "Ann").commit();
        // A full stop and restart of home must clear the "data" preferences, dropping any resume
        // left unfinished.
        controller.pause().stop().restart().start().resume();
        assertTrue(data.getAll().isEmpty());

        h.findViewById(R.id.create).performClick();
        assertEquals(ActivityCreate.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        h.findViewById(R.id.draft).performClick();
        assertEquals(ActivityDraft.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        h.findViewById(R.id.downloads).performClick();
        // Without storage permission, the downloads click starts the system permission request
        // instead of the downloads screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        // -1 is PackageManager.PERMISSION_DENIED. With both permissions denied, home only shows
        // the toast.
        h.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("Permission Required to Open Downloads.", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once both permissions are granted, the same click opens the downloads screen directly.
        h.findViewById(R.id.downloads).performClick();
        assertEquals(ActivityDownload.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        h.onBackPressed();
        // The asserts below fix the Back order: the exit dialog on the first Back, closed by the
        // second; after the next Back and a cancel, a further Back shows the rate dialog instead
        // of exit; once rate is dismissed, Back shows exit again.
        assertTrue(h.exitDialog.isShowing());
        h.onBackPressed();
        assertFalse(h.exitDialog.isShowing());
        h.onBackPressed();
        h.exitDialog.cancel();
        h.onBackPressed();
        assertTrue(h.rateDialog.isShowing());
        assertFalse(h.exitDialog.isShowing());
        h.rateDialog.findViewById(R.id.cancel_rate).performClick();
        assertFalse(h.rateDialog.isShowing());
        h.onBackPressed();
        assertTrue(h.exitDialog.isShowing());
        assertFalse(h.rateDialog.isShowing());
        h.exitDialog.cancel();

        h.findViewById(R.id.setting).performClick();
        assertEquals(ActivitySettings.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening settings also finishes home.
        assertTrue(h.isFinishing());
    }

    @Test
    public void draftsListOpenAndDelete() throws Exception {
        ActivityDraft empty = Robolectric.buildActivity(ActivityDraft.class).setup().get();
        // With no drafts stored, the empty logo shows and the scroll area is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_file_logo).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.draft_scroll).getVisibility());

        // The draft's photo is a real file, so the test can check that deleting the draft also
        // deletes the file.
        File photo = file(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ann.jpg"));
        MyDatabase db = database();
        // The row is written straight into the database file before the drafts screen is built, so
        // the screen reads it when it starts.
        insertDraft(db, 7L, photo.getPath());
        ActivityDraft d = Robolectric.buildActivity(ActivityDraft.class).setup().get();
        View card = firstCard(d.findViewById(R.id.recycler_view));
        // The name line joins prefix, first and last name with single spaces.
        assertEquals("Dr Ann Lee", text(card, R.id.draft_name));
        assertEquals("02/01/1990", text(card, R.id.draft_dob));
        assertEquals("Female", text(card, R.id.draft_gender));
        assertEquals("5550100", text(card, R.id.draft_number));
        assertEquals("ann@example.com", text(card, R.id.draft_email));
        // A card reused for a named draft with empty details shows the labels, not Ann's details.
        ActivityDraft.drafts.add(new model.DraftItem(8L, "", "Bob", "", "", "", ""));
        // Binds the holder already showing the first draft to the new entry, as a recycled view
        // would be. Empty fields must fall back to the label strings.
        d.draftAdapter.bindViewHolder(((RecyclerView) d.findViewById(R.id.recycler_view)).getChildViewHolder(card), 1);
        assertEquals(app.getString(R.string.dob), text(card, R.id.draft_dob));
        assertEquals(app.getString(R.string.email), text(card, R.id.draft_email));
        ActivityDraft.drafts.remove(1);
        // Rebinds the same holder to the first draft, so the click and delete below act on the
        // inserted draft.
        d.draftAdapter.bindViewHolder(((RecyclerView) d.findViewById(R.id.recycler_view)).getChildViewHolder(card), 0);

        card.findViewById(R.id.resume_card_view).performClick();
        Intent open = shadowOf(d).getNextStartedActivity();
        // The card opens Create with the draft's id as the "id" extra.
        assertEquals(7L, open.getLongExtra("id", 0));
        ActivityController<ActivityCreate> create = Robolectric.buildActivity(ActivityCreate.class, open).setup();
        // Create loads the opened draft into the "data" preferences.
        assertEquals("Ann", app.getSharedPreferences("data", Context.MODE_PRIVATE).getString("f_name", null));
        create.destroy();

        card.findViewById(R.id.draft_delete_button).performClick();
        confirmLatestDialog();
        // Polls up to 250 times at 20 ms, five seconds in all, and stops early once both tables
        // are empty and the photo is gone. The asserts after it report whatever state remains.
        for (int i = 0; i < 250 && (count(db, "Resume") + count(db, "Headings") > 0 || photo.exists()); i++)
            Thread.sleep(20);
        assertEquals(0, count(db, "Resume") + count(db, "Headings"));
        assertFalse(photo.exists());
        // Removing the last draft switches the screen back to its empty state without reopening
        // it.
        assertEquals(View.VISIBLE, d.findViewById(R.id.no_file_logo).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.draft_scroll).getVisibility());
        db.close();
    }

    @Test
    public void anAdIsAllowedFirstThenNotAgainWithinFortySeconds() {
        // Called twice in a row: the first call allows an ad and the immediate second call refuses
        // one.
        assertTrue(AppUtils.shouldShowAd(app));
        assertFalse(AppUtils.shouldShowAd(app));
    }

    @Test
    public void downloadsListOpenShareDelete() throws Exception {
        File pdf = file(new File(resumakerFolder(), "cv.pdf"));
        // A non-PDF file in the same folder, which the list must leave out, so the count is 1.
        file(new File(resumakerFolder(), "notes.txt"));
        ActivityDownload d = Robolectric.buildActivity(ActivityDownload.class).setup().get();
        RecyclerView list = d.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View card = firstCard(list);
        assertEquals("cv.pdf", text(card, R.id.name));

        // With no app that views PDF files, a toast is shown and nothing is started.
        card.findViewById(R.id.download_card).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        assertEquals("File Doesn't exist", ShadowToast.getTextOfLatestToast());
        // Registers an activity whose intent filter accepts ACTION_VIEW, the DEFAULT category and
        // the application/pdf type, so the second click can be resolved.
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.Viewer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfFilter = new IntentFilter(Intent.ACTION_VIEW);
        pdfFilter.addCategory(Intent.CATEGORY_DEFAULT);
        pdfFilter.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfFilter);
        card.findViewById(R.id.download_card).performClick();
        Intent view = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is handed over as a content URI under the app's provider authority, not as a
        // raw file path.
        assertEquals("in.brarania.resumaker.provider", view.getData().getAuthority());
        card.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the ACTION_SEND intent with the file stream is carried
        // inside it as EXTRA_INTENT.
        Intent send = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        card.findViewById(R.id.delete).performClick();
        confirmLatestDialog();
        // Confirming the delete removes the file on disk, empties the adapter and shows the empty
        // state.
        assertFalse(pdf.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.no_file_logo).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.scroll).getVisibility());
    }

    @Test
    public void settingsClearDraftsAndDownloads() throws Exception {
        MyDatabase db = database();
        // A draft with an empty photo path, so clearing drafts has no photo file to delete.
        insertDraft(db, 3L, "");
        File pdf = file(new File(resumakerFolder(), "cv.pdf"));
        ActivitySettings s = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ActivitySettings.SettingsFragment f = settings(s);

        f.findPreference("clear_Draft").performClick();
        confirmLatestDialog();
        // Clearing drafts must remove rows from both tables.
        assertEquals(0, count(db, "Resume") + count(db, "Headings"));

        // Storage permissions are granted first, so clearing downloads shows its confirm dialog
        // instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        f.findPreference("clear_download").performClick();
        // Runs queued main-thread work so the confirm dialog exists before confirmLatestDialog
        // takes the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        confirmLatestDialog();
        // The same bounded wait as the drafts test: at most five seconds, ending as soon as the
        // PDF is gone.
        for (int i = 0; i < 250 && pdf.exists(); i++)
            Thread.sleep(20);
        assertFalse(pdf.exists());
        db.close();
    }

    @Test
    public void settingsIntentsVersionUpdateGoProAndTheme() throws Exception {
        ActivitySettings s = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ActivitySettings.SettingsFragment f = settings(s);
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertNotNull(version);
        // The version preference summary shows the package's versionName.
        assertEquals(version, String.valueOf(f.findPreference("version_key").getSummary()));

        f.findPreference(s.getString(R.string.send_feedback_key)).performClick();
        // Feedback and invite both start chooser intents, and the real intent is read from
        // EXTRA_INTENT.
        Intent mail = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        f.findPreference(s.getString(R.string.invite_key)).performClick();
        Intent invite = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals(s.getString(R.string.invite_message), invite.getStringExtra(Intent.EXTRA_TEXT));

        f.findPreference(s.getString(R.string.update_key)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Running the main looper lets the update check post its toast before the text is read.
        assertEquals("No update available", ShadowToast.getTextOfLatestToast());

        f.findPreference(s.getString(R.string.pro_key)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the pro entry does not set the "pro" flag, and the entry stays visible.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pro", false));
        assertTrue(f.findPreference(s.getString(R.string.pro_key)).isVisible());

        SwitchPreference theme = f.findPreference(s.getString(R.string.theme_key));
        // Turning the switch on sets the summary to "Dark Theme" and night mode to yes at once.
        theme.performClick();
        assertEquals("Dark Theme", String.valueOf(theme.getSummary()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // A new settings screen shows the switch still on, so the choice is stored, not kept only
        // in memory.
        assertTrue(((SwitchPreference) settings(again).findPreference(s.getString(R.string.theme_key))).isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        assertTrue((again.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The up arrow is enabled, and clicking android.R.id.home opens the home screen.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertEquals(ActivityHome.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static ActivitySettings.SettingsFragment settings(ActivitySettings s) {
        // Runs the main looper so the settings fragment's commit completes before it is looked up
        // by its container id.
        shadowOf(Looper.getMainLooper()).idle();
        return (ActivitySettings.SettingsFragment) s.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private static void confirmLatestDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the androidx and the platform AlertDialog, since the screens may build
        // either. The looper is run after the click so the confirm handler's posted work
        // completes.
        if (dialog instanceof AlertDialog)
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MyDatabase database() {
        // Opens the database file named "r". Main-thread queries are allowed because the test
        // reads and writes from the test thread, and callers close the instance.
        return Room.databaseBuilder(app, MyDatabase.class, "r").allowMainThreadQueries().build();
    }

    /**
     * Inserts a Resume row and a Headings row under the same id, so the delete and clear tests can
     * check that both tables are emptied together.
     */
    private static void insertDraft(MyDatabase db, long id, String photo) {
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Resume (id, prefix, f_name, l_name, photo, birth_date, gender, phone_number, email) VALUES (?,?,?,?,?,?,?,?,?)",
                new Object[]{id, "Dr", "Ann", "Lee", photo, "02/01/1990", "Female", "5550100", "ann@example.com"});
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Headings (id, drawable, headings, details) VALUES (?,?,?,?)",
                new Object[]{id, String.valueOf(R.drawable.heading_personal_information), "Personal Information", "detail"});
    }

    private static int count(MyDatabase db, String table) {
        // Try-with-resources closes the cursor. COUNT(*) always returns one row, so moveToFirst
        // always finds it. The table name is joined into the SQL, so only the fixed table names
        // are passed.
        try (android.database.Cursor c = db.query("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static File resumakerFolder() {
        // The folder under external storage where saved PDFs are listed. mkdirs is harmless when
        // it already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Resumaker");
        dir.mkdirs();
        return dir;
    }

    private static File file(File f) throws Exception {
        // Creates any missing parent folders, then writes three bytes, so the file exists and is
        // non-empty.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    private static View firstCard(RecyclerView list) {
        // Runs posted work first so the adapter has its data, then lays out a 1080 by 1920 area so
        // position 0 has a bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View card, int id) {
        // Reads a TextView inside a card by id as a plain String for equality checks.
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
