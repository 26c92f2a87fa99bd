/*
 * Robolectric tests for the path from the create screen's preview icon, through the design
 * chooser, to a rendered preview and a saved PDF. Each test builds the activities itself and hands
 * intents and results between them by hand: the intent one screen starts is passed to the next
 * screen's builder, and that screen's result is sent back through receiveResult. The tests share
 * the "data" SharedPreferences file as their input. The preview tests read the HTML the WebView
 * was given, and the save test relies on the WebView shadow registered in @Config to produce the
 * PDF bytes.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import in.brarania.resumaker.info.AddCustomLabel;

/**
 * Create's preview icon, the design chooser, the preview of each design and saving it as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewTest.PrintableShadowWebView.class)
public class PreviewTest {

    /**
     * Design names in the order the chooser lists them. The chooser test checks card i against
     * NAMES[i], and previewHtml sends each entry as the "name" extra.
     */
    private static final String[] NAMES = {"Simple", "Basic", "Cascade", "Classic", "College", "Creative", "Crisp", "Cubic",
            "Enfold", "Executive", "Functional", "Iconic", "Influx", "Initial", "Minimo", "Modern", "Professional", "Vibes"};
    /**
     * Matched to NAMES by index. Each entry is compared with the resource id the card's ImageView
     * drawable was created from, so both arrays must keep the same order.
     */
    private static final int[] THUMBNAILS = {R.drawable.simple, R.drawable.basic, R.drawable.cascade, R.drawable.classic,
            R.drawable.college, R.drawable.creative, R.drawable.crisp, R.drawable.cubic, R.drawable.enfold, R.drawable.executive,
            R.drawable.functional, R.drawable.iconic, R.drawable.influx, R.drawable.initial, R.drawable.minimo, R.drawable.modern,
            R.drawable.professional, R.drawable.vibes};

    /**
     * A fresh folder for each test, removed afterwards. The save test points both external storage
     * roots into it, so the PDFs it writes never outlive the test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Robolectric's WebView has no print adapter: this one lays the page out as one page and writes
     * a small PDF into the descriptor the app opens.
     */
    @Implements(WebView.class)
    public static class PrintableShadowWebView extends ShadowWebView {
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(final String documentName) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                     LayoutResultCallback callback, Bundle extras) {
                    // One page is reported, and the true flag says the layout changed, so the
                    // print flow goes on to call onWrite.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                    WriteResultCallback callback) {
                    try {
                        // Writes a PDF header line followed by the document name. The save test
                        // checks only that the file is non-empty and begins with "%PDF".
                        new FileOutputStream(destination.getFileDescriptor()).write(("%PDF-1.4\n%" + documentName + "\n").getBytes());
                    } catch (IOException e) {
                        // Returning here keeps onWriteFinished from also being called after a
                        // failure has been reported.
                        callback.onWriteFailed(e.getMessage());
                        return;
                    }
                    // The requested ranges are reported back unchanged as the pages written.
                    callback.onWriteFinished(pages);
                }
            };
        }
    }

    /**
     * Every activity in these tests shares this application, and so shares its SharedPreferences,
     * which is how the tests give the screens their input.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Create's preview icon; returns the chooser intent Create started for its result. */
    private static Intent openChooser(ActivityCreate create) {
        // performClick runs the click handler at once. getNextStartedActivityForResult also
        // removes the intent from the queue, so a later call sees only intents started after this
        // one.
        create.findViewById(R.id.preview).performClick();
        return shadowOf(create).getNextStartedActivityForResult().intent;
    }

    /** The chooser's list, laid out tall enough to hold all its cards. */
    private static RecyclerView cards(ActivityResumeDesign design) {
        // The exact 1080 by 100000 size is tall enough that the RecyclerView binds a holder for
        // every card. Without it, findViewHolderForAdapterPosition would return null for positions
        // off screen.
        RecyclerView list = design.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /**
     * setup() runs create, start and resume with the design name as the "name" extra. The method
     * returns the data last passed to loadDataWithBaseURL. Each call builds a new activity, so it
     * picks up any preference edits made since the last call.
     */
    private static String previewHtml(String name) {
        ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class,
                new Intent(app(), ActivityPreview.class).putExtra("name", name)).setup().get();
        return shadowOf(preview.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void chooserListsTheEighteenDesignsAndATapOpensThatPreview() {
        // A fresh create screen with default state, used only for the intent its preview icon
        // starts.
        ActivityCreate create = Robolectric.buildActivity(ActivityCreate.class).setup().get();
        Intent chooser = openChooser(create);
        assertEquals(ActivityResumeDesign.class.getName(), chooser.getComponent().getClassName());
        ActivityResumeDesign design = Robolectric.buildActivity(ActivityResumeDesign.class, chooser).setup().get();
        RecyclerView list = cards(design);
        // The card count must equal NAMES.length, which the loop below relies on.
        assertEquals(18, list.getAdapter().getItemCount());

        for (int i = 0; i < 18; i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(NAMES[i], ((TextView) card.findViewById(R.id.name)).getText().toString());
            ImageView image = card.findViewById(R.id.image);
            assertEquals(THUMBNAILS[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            card.findViewById(R.id.card).performClick();
            // The queue is drained on each pass, so this is the intent from this card's click and
            // not one from an earlier pass.
            Intent opened = shadowOf(design).getNextStartedActivityForResult().intent;
            assertEquals(ActivityPreview.class.getName(), opened.getComponent().getClassName());
            ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class, opened).setup().get();
            // The preview opened from card i must title its toolbar with the same design name.
            assertEquals(NAMES[i], ((Toolbar) preview.findViewById(R.id.toolbar)).getTitle().toString());
        }
    }

    @Test
    public void everyDesignShowsTheTypedResumeAndNoEmptySection() {
        ActivityCreate create = Robolectric.buildActivity(ActivityCreate.class).setup().get();
        // A custom section typed on its own screen and handed back to Create.
        create.findViewById(R.id.add_custom_label).performClick();
        Intent toLabel = shadowOf(create).getNextStartedActivityForResult().intent;
        // The custom section screen is built from the exact intent Create started, so the result
        // below matches Create's pending request.
        AddCustomLabel label = Robolectric.buildActivity(AddCustomLabel.class, toLabel).setup().get();
        label.headingEdit.setText("Volunteering");
        label.detailsEdit.setText("Red Cross first aid");
        label.saveButton.performClick();
        ShadowActivity labelShadow = shadowOf(label);
        // Hands the label screen's result code and intent to Create as its activity result, so
        // Create stores the custom heading before the previews are built.
        shadowOf(create).receiveResult(toLabel, labelShadow.getResultCode(), labelShadow.getResultIntent());

        // The rest as the forms store it: lists joined by "`", "*" for an empty optional entry,
        // months, years and levels as indexes into their arrays.
        app().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("prefix", "Dr.").putString("f_name", "Asha").putString("l_name", "Verma")
                .putString("address", "12 Hill Road").putString("city", "Pune").putString("state", "MH")
                .putString("pin_code", "411001").putString("country", "India")
                .putString("phone_number", "98765 43210").putString("email", "asha@mail.in")
                .putString("profile", "Data Analyst").putString("profile_desc", "Six years of analytics.")
                .putString("school", "IIT Bombay`Fergusson College").putString("board", "IIT`SPPU")
                .putString("edu_country", "India`India").putString("edu_state", "MH`MH").putString("edu_city", "Mumbai`*")
                .putString("degree_type", "B.Tech`HSC").putString("field_of_study", "Computer Science`*")
                .putString("graduation_status", "Graduated`*").putString("edu_month", "4`5").putString("edu_year", "48`44")
                .putString("marks", "8.5`72").putString("marks_type", " CGPA` %").putString("division", "First`*")
                .putString("company_name", "Acme Corp`Globex").putString("job_title", "Analyst`Lead Analyst")
                .putString("work_country", "India`India").putString("work_state", "MH`KA").putString("work_city", "Pune`*")
                .putString("work_start_month", "0`6").putString("work_start_year", "48`51").putString("work_current", "0`1")
                .putString("work_end_month", "11`0").putString("work_end_year", "50`55").putString("work_desc", "Reports`*")
                .putString("skills", "Java`SQL").putString("lang_name", "English`Hindi").putString("lang_level", "3`1")
                .putString("soft_name", "Excel").putString("soft_level", "2")
                .putString("internship_company", "Initech").putString("internship_job_title", "Intern")
                .putString("internship_country", "India").putString("internship_state", "MH").putString("internship_city", "*")
                .putString("internship_start_month", "5").putString("internship_start_year", "46").putString("internship_current", "0")
                .putString("internship_end_month", "7").putString("internship_end_year", "46").putString("internship_desc", "*")
                .putString("training_name", "AWS").putString("training_institute", "Amazon")
                .putString("training_status", "*").putString("training_year", "*")
                .putString("ref_prefix", "*").putString("ref_f_name", "Lars").putString("ref_l_name", "*")
                .putString("ref_company_name", "Acme Corp").putString("ref_job_title", "Manager")
                .putString("ref_address", "*").putString("ref_phone", "*").putString("ref_email", "*")
                .putString("def", "1")
                .commit();

        // Text every design must contain, checked as plain substrings, so markup, style and script
        // text count too. The ">Education<" and ">Work Experience<" forms only match a tag's text
        // content. "Present" is expected because the second work entry's work_current flag is 1.
        String[] shown = {"Asha", "Verma", "98765 43210", "asha@mail.in", "Pune", "Data Analyst", "Six years of analytics.",
                ">Education<", "IIT Bombay", "Fergusson College", ">Work Experience<", "Acme Corp", "Globex", "Present",
                "Java", "SQL", "Initech", "AWS", "Lars", "English", "Hindi", "Excel", "Advanced", "Volunteering", "Red Cross first aid",
                "I, Asha Verma, hereby declare", "19cm", "resume.setHeight(h);"};
        // Sections that received no input. Each is checked as ">heading<", so the words may still
        // appear elsewhere, but never as the whole text of an element.
        String[] emptySections = {"Career Objective", "Projects",
                "Career Highlights", "Professional Affiliation", "Engineering and Technology", "Awards and Honours",
                "Extra-Curricular Activities", "Personal Interest", "Other Information"};
        // Collects each design's HTML. If two designs returned identical documents the set would
        // hold fewer than 18.
        Set<String> documents = new HashSet<>();
        for (String name : NAMES) {
            String html = previewHtml(name);
            // The design name is the assertion message, so a failure names the design. Trailing
            // whitespace after the closing tag is allowed.
            assertTrue(name, html.startsWith("<!DOCTYPE html>") && html.trim().endsWith("</html>"));
            for (String text : shown)
                assertTrue(name + " shows " + text, html.contains(text));
            for (String heading : emptySections)
                assertFalse(name + " has no " + heading, html.contains(">" + heading + "<"));
            // Each education entry must pair its marks with its own marks type. "72 CGPA" could
            // only come from mixing the two entries, and "% Division" would print a division label
            // for the entry whose division is "*".
            assertFalse(name, html.contains("72 CGPA") || html.contains("% Division"));
            assertFalse(name + " prints no empty-field marker",
                    html.replaceAll("(?s)<style.*?</style>|<script.*?</script>", "").contains("*"));
            documents.add(html);
        }
        assertEquals("18 different documents", 18, documents.size());

        // Two references each close their own list.
        app().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("ref_prefix", "*`*").putString("ref_f_name", "Lars`Mia").putString("ref_l_name", "*`*")
                .putString("ref_company_name", "Acme Corp`Globex").putString("ref_job_title", "Manager`Director")
                .putString("ref_address", "*`*").putString("ref_phone", "*`*").putString("ref_email", "*`*").commit();
        // The first design is enough to check the list markup with two reference entries.
        String simple = previewHtml("Simple");
        // A limit of -1 keeps trailing empty strings, so each piece count is one more than the
        // number of tags. For example, "a<ul>b</ul>" splits into two pieces on either tag, so
        // equal counts mean every list opened is closed.
        assertEquals(simple.split("<ul>", -1).length, simple.split("</ul>", -1).length);

        // Without a declaration choice ("def" is "2" by default) no design prints one.
        app().getSharedPreferences("data", Context.MODE_PRIVATE).edit().remove("def").commit();
        // Once "def" is removed the previews fall back to their default, and the declaration
        // sentence must disappear from all 18 designs.
        for (String name : NAMES)
            assertFalse(name, previewHtml(name).contains("hereby declare"));
    }

    @Test
    public void savingAsPdfWritesTheNamedFileAndCreateKeepsTheResume() throws Exception {
        // With write permission already granted, saving goes straight to the file name dialog
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a device both are the shared storage root; Robolectric keeps two folders unless told.
        File root = storage.newFolder("sdcard");
        // Both roots point at the same temporary folder, so the screen finds the Resumaker folder
        // whichever root it uses.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        File folder = new File(root, "Resumaker");
        // An existing cv.pdf forces the save to choose a name that does not clash, which the test
        // later expects to be cv(1).pdf.
        assertTrue(folder.mkdirs() && new File(folder, "cv.pdf").createNewFile());

        ActivityController<ActivityCreate> createController = Robolectric.buildActivity(ActivityCreate.class).setup();
        ActivityCreate create = createController.get();
        app().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("f_name", "Asha").putString("l_name", "Verma").commit();
        // The draft id Create stores under "temp_id". It is read now because the preferences are
        // cleared once Create saves, and the database row is looked up by this id at the end.
        long id = app().getSharedPreferences("data", Context.MODE_PRIVATE).getLong("temp_id", -1);
        Intent chooser = openChooser(create);
        ActivityResumeDesign design = Robolectric.buildActivity(ActivityResumeDesign.class, chooser).setup().get();
        // Position 0 is the first design, so the preview is built from its intent.
        cards(design).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toPreview = shadowOf(design).getNextStartedActivityForResult().intent;
        ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class, toPreview).setup().get();

        preview.downloadButton.performClick();
        assertTrue(preview.saveDialog.isShowing());
        TextInputEditText fileName = preview.saveDialog.findViewById(R.id.file_name);
        View save = preview.saveDialog.findViewById(R.id.file_save);
        // With the name field empty, save must show the empty_name toast and leave the dialog
        // open.
        save.performClick();
        assertEquals(app().getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.saveDialog.isShowing());

        fileName.setText("cv");
        save.performClick();
        // Runs the tasks posted to the main looper, so the print layout and write callbacks finish
        // before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // "cv" is taken by the cv.pdf created earlier, so the next free name gets the "(1)"
        // suffix.
        File pdf = new File(folder, "cv(1).pdf");
        assertTrue(pdf.length() > 0);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        // The preview finishes itself once the PDF is written, which leaves a result for the
        // chooser to pass on.
        assertTrue(preview.isFinishing());

        // The result goes back through the chooser to Create, which saves the row and closes.
        shadowOf(design).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(design.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(design).getResultCode());
        shadowOf(create).receiveResult(chooser, shadowOf(design).getResultCode(), shadowOf(design).getResultIntent());
        assertTrue(create.isFinishing());
        // After Create saves, the "data" preferences must be empty, so the next resume starts
        // blank.
        assertTrue(app().getSharedPreferences("data", Context.MODE_PRIVATE).getAll().isEmpty());
        // The row with the remembered id must hold the names written before the chooser opened.
        Cursor row = ActivityCreate.database.query("SELECT f_name, l_name FROM Resume WHERE id = ?", new Object[]{id});
        assertTrue(row.moveToFirst());
        assertEquals("Asha", row.getString(0));
        assertEquals("Verma", row.getString(1));
        row.close();

        // Where the folder cannot be listed, the name is taken as it is.
        File other = storage.newFolder("other");
        // A plain file is created where the folder would be, so File.listFiles on that path
        // returns null and no clash check can run.
        assertTrue(new File(other, "Resumaker").createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(other.toPath());
        // Reuses the first design's intent, so only the storage root differs from the earlier
        // save.
        ActivityPreview again = Robolectric.buildActivity(ActivityPreview.class, toPreview).setup().get();
        again.downloadButton.performClick();
        ((TextInputEditText) again.saveDialog.findViewById(R.id.file_name)).setText("cv");
        again.saveDialog.findViewById(R.id.file_save).performClick();
        // With no listing to compare against, pdfName keeps the typed "cv" with no suffix, and the
        // save still finishes the screen.
        assertEquals("cv", again.pdfName);
        assertTrue(again.isFinishing());
    }
}
