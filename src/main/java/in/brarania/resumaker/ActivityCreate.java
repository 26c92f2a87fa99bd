/*
 * Runs the screen that edits one resume: it loads either a stored draft or a blank set of twenty
 * built-in sections, shows those sections in a vertical list, and writes the result to a Room
 * database. While editing, every field lives in the "data" SharedPreferences file. loadResumeData
 * fills that file from a stored Resume row, or only sets temp_id for a new resume, and saveResume
 * reads it back into one Resume row and one Heading row under that temp_id. The section list is a
 * static field shared by the adapter and the two static getters. Ads are set up only when the
 * default preferences lack the "pro" flag, and pressing back goes through an exit dialog unless
 * exitOnBack is set.
 */
package in.brarania.resumaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import base.BaseActivity;

import in.brarania.resumaker.Database.MyDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.di.Dispatcher;

import app.resume.AppUtils;
import app.resume.ClearDataClickListener;
import app.resume.CreateActivityClickListener;
import app.resume.CreateActivityInitListener;
import app.resume.CreateAdapter;
import app.resume.DialogCancelListener;
import app.resume.DialogCloseListener;
import app.resume.PrefTextAppender;
import app.resume.PrefTextUtils;

import app.resume.model.CustomLabel;
import model.DraftItem;

import data.Heading;
import dao.HeadingDao_Impl;
import data.Resume;
import dao.ResumeDao_Impl;

/**
 * The order of work in onCreate matters: loadResumeData must run first because it builds the
 * static database that the draft branch then queries for headings. The static fields headings,
 * database and adapter outlive any one instance, so they hold whatever the most recent onCreate
 * put there.
 */
public class ActivityCreate extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * The sections shown in the list, in display order. The first twenty are the built-in
     * sections, and the static getters treat every entry from index 20 on as custom. CreateAdapter
     * is given this same list object, so changes made to it show up after a notify call.
     */
    public static ArrayList<CustomLabel> headings;
    /**
     * Replaced on every loadResumeData call: the old instance is closed first. saveResume and
     * onBackPressed use whatever instance is current.
     */
    public static MyDatabase database;
    /**
     * exitOnBack lets back close the screen without the dialog, and onResume resets it to false on
     * every resume. isDraft comes from the "draft" intent extra and picks update or insert in
     * saveResume.
     */
    public boolean exitOnBack = false, isDraft;
    public Intent intent;
    /**
     * draftId is the row id being edited, taken from the "id" extra with R.integer.start_id as its
     * default. nextId is the id a new resume will get, read from the AppData "id" key with the
     * same default.
     */
    public long draftId, nextId;
    /**
     * Built once in onCreate and reused, so onBackPressed can check isShowing on the same instance
     * it shows and cancels.
     */
    public AlertDialog exitDialog;
    public AlertDialog.Builder exitDialogBuilder, infoDialogBuilder;
    @SuppressLint("StaticFieldLeak")
    public static CreateAdapter adapter;
    /**
     * Both stay null for pro users, which is why onDestroy and onResume check them for null before
     * use.
     */
    public MoPubInterstitial interstitial;
    public MoPubView bannerView;
    /**
     * defaultPrefs holds the "pro" flag, dataPrefs (the "data" file) holds the in-progress resume
     * fields plus temp_id, photo and temp_photo, and appPrefs (the "AppData" file) holds the "id"
     * counter for new resumes.
     */
    public SharedPreferences defaultPrefs, dataPrefs, appPrefs;
    /**
     * Created once in onCreate and reused: each apply pushes all pending puts at once, so the
     * order of puts before an apply does not matter.
     */
    public SharedPreferences.Editor dataEditor, appEditor;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The result goes to CreateActivityInitListener in mode 1, the
     * same class that onCreate uses in mode 0 for ad SDK start-up.
     */
    public ActivityResultLauncher<Intent> designLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CreateActivityInitListener(this, 1));
    @SuppressLint("NotifyDataSetChanged")
    public ActivityResultLauncher<Intent> customLabelLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.CUSTOM_SECTION_RESULT_HANDLER);

    /**
     * Gets the details of the custom labels.
     *
     * @return An {@link ArrayList} of the custom label details.
     */
    public static ArrayList<String> getCustomDetails() {
        // Takes the detail text of each entry from index 20 on. For example, 23 entries give the
        // details at indices 20, 21 and 22, while 20 or fewer give an empty list. headings must
        // already be set by onCreate, since this method is static.
        ArrayList<String> customDetails = new ArrayList<>();
        if (headings.size() > 20)
            for (int i = 20; i < headings.size(); i++)
                customDetails.add(headings.get(i).detail);
        return customDetails;
    }

    /**
     * Gets the list of custom headings.
     *
     * @return An {@link ArrayList} of the custom headings.
     */
    public static ArrayList<String> getCustomHeadings() {
        // Uses the same index rule as getCustomDetails but collects heading names, so the two
        // returned lists line up by position.
        ArrayList<String> customHeadings = new ArrayList<>();
        if (headings.size() > 20) {
            for (int i = 20; i < headings.size(); i++) {
                customHeadings.add(headings.get(i).heading);
            }
        }
        return customHeadings;
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call further down, or those calls return
        // null.
        setContentView(R.layout.activity_create);
        Window window = getWindow();
        // Clearing the translucent flag lets setStatusBarColor take effect, and the colour comes
        // from the app's primary colour resource.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // For non-pro users only: start both ad SDKs and build the interstitial. Pro users skip
        // all of this, so interstitial stays null.
        if (!defaultPrefs.getBoolean("pro", false)) {
            AudienceNetworkAds.initialize(this);
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(getString(R.string.create_ad));
            // CreateActivityInitListener in mode 0 is called back once the SDK has finished its
            // start-up.
            MoPub.initializeSdk(getApplicationContext(), configBuilder.build(), new CreateActivityInitListener(this, 0));
            interstitial = new MoPubInterstitial(this, getString(R.string.i_create));
            // Of the callbacks below, only failure and dismissal do any work. A failure is logged
            // with its error code, and a dismissal loads the next ad.
            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

                @Override
                public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                    Log.i("akkad", "failed" + moPubErrorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                    // Loads a fresh ad after each dismissal, so that isReady in a later onResume
                    // can be true again.
                    interstitial.load();
                }

            });
        }
        dataPrefs = getApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        appPrefs = getApplicationContext().getSharedPreferences("AppData", MODE_PRIVATE);
        appEditor = appPrefs.edit();
        // A fresh install has no "id" key yet, so the first new resume gets R.integer.start_id.
        nextId = appPrefs.getLong("id", getResources().getInteger(R.integer.start_id));
        dataEditor = dataPrefs.edit();
        intent = getIntent();
        isDraft = intent.getBooleanExtra("draft", false);
        // The same R.integer.start_id default applies when no "id" extra is passed, as when
        // starting a new resume.
        draftId = intent.getLongExtra("id", getResources().getInteger(R.integer.start_id));
        // Must run before the headings block: it closes any older instance and builds the database
        // that the draft branch reads through database.headingDao().
        loadResumeData(isDraft, draftId);
        //setting up information dialog
        infoDialogBuilder = new AlertDialog.Builder(this);
        // The info dialog is only built here and is stored in a field for a click listener to
        // show. Its single button dismisses it through the shared DISMISS_CREATE listener.
        infoDialogBuilder.setMessage(R.string.info);
        infoDialogBuilder.setTitle(R.string.help);
        infoDialogBuilder.setIcon(R.drawable.heading_personal_information);
        infoDialogBuilder.setNegativeButton(R.string.cancel, DialogCloseListener.DISMISS_CREATE);
        //loading headings and custom labels
        headings = new ArrayList<>();
        // For a draft, the sections come from the Heading row that shares the draft's id.
        // Otherwise the twenty built-in sections are used, each with the placeholder detail
        // "detail".
        if (isDraft) {
            // reads the saved headings of the draft
            HeadingDao_Impl headingDao = (HeadingDao_Impl) database.headingDao();
            // The query takes one argument, bound below to draftId, and runs on the DAO's database
            // directly instead of through a DAO method.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Headings where id like ?", 1);
            query.bindLong(1, draftId);
            Cursor cursor = headingDao.db.query(query);
            Heading heading;
            try {
                // Each column is looked up by name, so a renamed or missing column throws
                // IllegalArgumentException. The finally block still closes the cursor and releases
                // the query.
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int drawableIndex = cursor.getColumnIndexOrThrow("drawable");
                int headingsIndex = cursor.getColumnIndexOrThrow("headings");
                int detailsIndex = cursor.getColumnIndexOrThrow("details");
                // Only the first row is used; any further rows with the same id are ignored.
                if (cursor.moveToFirst())
                    heading = new Heading(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)),
                            cursor.getString(drawableIndex), cursor.getString(headingsIndex), cursor.getString(detailsIndex));
                else
                    heading = null;
            } finally {
                // Closing the cursor and then releasing the pooled query happens on every path,
                // both after success and after an exception.
                cursor.close();
                query.release();
            }
            // The Heading row stores three joined strings: drawable resource ids as decimal text,
            // names and details. After splitting, index i of each list forms one CustomLabel. The
            // loop length follows the drawables list, so the other two lists need at least as many
            // items.
            ArrayList<String> drawables = AppUtils.splitList(heading.drawable);
            ArrayList<String> names = AppUtils.splitList(heading.headings);
            ArrayList<String> details = AppUtils.splitList(heading.details);
            for (int i = 0; i < drawables.size(); i++)
                headings.add(new CustomLabel(Integer.parseInt(drawables.get(i)), names.get(i), details.get(i)));
        } else {
            // The twenty built-in section icons, paired by index with the first twenty strings of
            // R.array.main_resume_page_recycle_name. That array must therefore hold at least
            // twenty entries.
            int[] drawables = {R.drawable.heading_personal_information, R.drawable.heading_career_objective, R.drawable.heading_profile_summary, R.drawable.heading_education,
                    R.drawable.heading_work_experience, R.drawable.heading_internship, R.drawable.heading_training, R.drawable.heading_projects, R.drawable.heading_career_highlights,
                    R.drawable.heading_professional_aff, R.drawable.heading_skills, R.drawable.heading_language, R.drawable.heading_computers,
                    R.drawable.heading_tech, R.drawable.heading_awards, R.drawable.heading_extra, R.drawable.heading_personal_interest, R.drawable.heading_other_details,
                    R.drawable.heading_reference, R.drawable.heading_declaration};
            String[] labels = getResources().getStringArray(R.array.main_resume_page_recycle_name);
            for (int i = 0; i < 20; i++)
                headings.add(new CustomLabel(drawables[i], labels[i], "detail"));
        }
        //loading recyclerView
        recyclerView = findViewById(R.id.main_resume_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares the headings list itself, so the list and saveResume always see the
        // same entries in the same order.
        adapter = new CreateAdapter(this, headings);
        recyclerView.setAdapter(adapter);
        // AlertDialog.Builder for creating custom label
        AlertDialog.Builder addCustomLabelBuilder = new AlertDialog.Builder(this);
        addCustomLabelBuilder.setView(R.layout.activity_add_custom_label);
        addCustomLabelBuilder.create();
        //AlertDialog.Builder for exit confirmation
        exitDialogBuilder = new AlertDialog.Builder(this);
        // The exit dialog has three buttons. Exit and save-as-draft both go to
        // ClearDataClickListener with modes 0 and 1, and the neutral button cancels through the
        // shared CANCEL_CREATE listener.
        exitDialogBuilder.setTitle(R.string.exit_confirm);
        exitDialogBuilder.setNegativeButton(R.string.exit, new ClearDataClickListener(this, 0));
        exitDialogBuilder.setPositiveButton(R.string.as_draft, new ClearDataClickListener(this, 1));
        exitDialogBuilder.setNeutralButton(R.string.cancel, DialogCancelListener.CANCEL_CREATE);
        exitDialog = exitDialogBuilder.create();
        //setting up clickListeners
        ((ImageView) findViewById(R.id.info)).setOnClickListener(new CreateActivityClickListener(this, 0));
        ((ImageView) findViewById(R.id.preview)).setOnClickListener(new CreateActivityClickListener(this, 1));
        ((ImageView) findViewById(R.id.save)).setOnClickListener(new CreateActivityClickListener(this, 2));
        ((FloatingActionButton) findViewById(R.id.add_custom_label)).setOnClickListener(new CreateActivityClickListener(this, 3));
    }

    /**
     * Prepares the "data" preferences for an editing session. For a draft it copies each column of
     * the stored Resume row with this id into the editor under the column's own name. For a new
     * resume it only sets temp_id to nextId. Everything is committed by the single apply at the
     * end.
     */
    public void loadResumeData(boolean isDraft, final long id) {
        // Each call closes the database in the static field that saveResume and onBackPressed
        // use, and builds a new one in its place.
        if (database != null)
            database.close();
        RoomDatabase.Builder<MyDatabase> databaseBuilder = Room.databaseBuilder(getApplicationContext(), MyDatabase.class, "r");
        // All queries in this class run synchronously on the UI thread. Without this flag, Room
        // throws IllegalStateException on the first of them.
        databaseBuilder.allowMainThreadQueries();
        // Opens or creates the Room database named "r". The MyDatabase class defines its tables.
        database = databaseBuilder.build();
        if (isDraft) {
            // reads the saved resume of the draft
            ResumeDao_Impl resumeDao = (ResumeDao_Impl) database.resumeDao();
            // Same pattern as the Heading read in onCreate: one bound id, direct cursor access,
            // and the cursor and query released in finally.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Resume where id like ?", 1);
            query.bindLong(1, id);
            Cursor cursor = resumeDao.db.query(query);
            Resume resume;
            try {
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int careerObjectiveIndex = cursor.getColumnIndexOrThrow("career_objective");
                int awardsDescIndex = cursor.getColumnIndexOrThrow("awards_desc");
                int careerDescIndex = cursor.getColumnIndexOrThrow("career_desc");
                int osNameIndex = cursor.getColumnIndexOrThrow("os_name");
                int osLevelIndex = cursor.getColumnIndexOrThrow("os_level");
                int softNameIndex = cursor.getColumnIndexOrThrow("soft_name");
                int softLevelIndex = cursor.getColumnIndexOrThrow("soft_level");
                int prefixIndex = cursor.getColumnIndexOrThrow("prefix");
                int fNameIndex = cursor.getColumnIndexOrThrow("f_name");
                int lNameIndex = cursor.getColumnIndexOrThrow("l_name");
                int addressIndex = cursor.getColumnIndexOrThrow("address");
                int countryIndex = cursor.getColumnIndexOrThrow("country");
                int stateIndex = cursor.getColumnIndexOrThrow("state");
                int cityIndex = cursor.getColumnIndexOrThrow("city");
                int pinCodeIndex = cursor.getColumnIndexOrThrow("pin_code");
                int phoneNumberIndex = cursor.getColumnIndexOrThrow("phone_number");
                int emailIndex = cursor.getColumnIndexOrThrow("email");
                int declarationIndex = cursor.getColumnIndexOrThrow("declaration");
                int defIndex = cursor.getColumnIndexOrThrow("def");
                int schoolIndex = cursor.getColumnIndexOrThrow("school");
                int boardIndex = cursor.getColumnIndexOrThrow("board");
                int eduCountryIndex = cursor.getColumnIndexOrThrow("edu_country");
                int eduStateIndex = cursor.getColumnIndexOrThrow("edu_state");
                int eduCityIndex = cursor.getColumnIndexOrThrow("edu_city");
                int degreeTypeIndex = cursor.getColumnIndexOrThrow("degree_type");
                int fieldOfStudyIndex = cursor.getColumnIndexOrThrow("field_of_study");
                int graduationStatusIndex = cursor.getColumnIndexOrThrow("graduation_status");
                int eduMonthIndex = cursor.getColumnIndexOrThrow("edu_month");
                int eduYearIndex = cursor.getColumnIndexOrThrow("edu_year");
                int marksIndex = cursor.getColumnIndexOrThrow("marks");
                int marksTypeIndex = cursor.getColumnIndexOrThrow("marks_type");
                int divisionIndex = cursor.getColumnIndexOrThrow("division");
                int techNameIndex = cursor.getColumnIndexOrThrow("tech_name");
                int techLevelIndex = cursor.getColumnIndexOrThrow("tech_level");
                int etcIndex = cursor.getColumnIndexOrThrow("etc");
                int internshipCompanyIndex = cursor.getColumnIndexOrThrow("internship_company");
                int internshipJobTitleIndex = cursor.getColumnIndexOrThrow("internship_job_title");
                int internshipCountryIndex = cursor.getColumnIndexOrThrow("internship_country");
                int internshipStateIndex = cursor.getColumnIndexOrThrow("internship_state");
                int internshipCityIndex = cursor.getColumnIndexOrThrow("internship_city");
                int internshipStartMonthIndex = cursor.getColumnIndexOrThrow("internship_start_month");
                int internshipStartYearIndex = cursor.getColumnIndexOrThrow("internship_start_year");
                int internshipCurrentIndex = cursor.getColumnIndexOrThrow("internship_current");
                int internshipEndMonthIndex = cursor.getColumnIndexOrThrow("internship_end_month");
                int internshipEndYearIndex = cursor.getColumnIndexOrThrow("internship_end_year");
                int internshipDescIndex = cursor.getColumnIndexOrThrow("internship_desc");
                int companyNameIndex = cursor.getColumnIndexOrThrow("company_name");
                int jobTitleIndex = cursor.getColumnIndexOrThrow("job_title");
                int workCountryIndex = cursor.getColumnIndexOrThrow("work_country");
                int workStateIndex = cursor.getColumnIndexOrThrow("work_state");
                int workCityIndex = cursor.getColumnIndexOrThrow("work_city");
                int workStartMonthIndex = cursor.getColumnIndexOrThrow("work_start_month");
                int workStartYearIndex = cursor.getColumnIndexOrThrow("work_start_year");
                int workCurrentIndex = cursor.getColumnIndexOrThrow("work_current");
                int workEndMonthIndex = cursor.getColumnIndexOrThrow("work_end_month");
                int workEndYearIndex = cursor.getColumnIndexOrThrow("work_end_year");
                int workDescIndex = cursor.getColumnIndexOrThrow("work_desc");
                int langNameIndex = cursor.getColumnIndexOrThrow("lang_name");
                int langLevelIndex = cursor.getColumnIndexOrThrow("lang_level");
                int photoIndex = cursor.getColumnIndexOrThrow("photo");
                int birthDateIndex = cursor.getColumnIndexOrThrow("birth_date");
                int fathersNameIndex = cursor.getColumnIndexOrThrow("fathers_name");
                int nationalityIndex = cursor.getColumnIndexOrThrow("nationality");
                int genderIndex = cursor.getColumnIndexOrThrow("gender");
                int maritalStatusIndex = cursor.getColumnIndexOrThrow("marital_status");
                int passportNumberIndex = cursor.getColumnIndexOrThrow("passport_number");
                int passportNumberDateIndex = cursor.getColumnIndexOrThrow("passport_number_date");
                int personalInterestIndex = cursor.getColumnIndexOrThrow("personal_interest");
                int professionalDescIndex = cursor.getColumnIndexOrThrow("professional_desc");
                int profileIndex = cursor.getColumnIndexOrThrow("profile");
                int profileDescIndex = cursor.getColumnIndexOrThrow("profile_desc");
                int projectNameIndex = cursor.getColumnIndexOrThrow("project_name");
                int projectStartMonthIndex = cursor.getColumnIndexOrThrow("project_start_month");
                int projectStartYearIndex = cursor.getColumnIndexOrThrow("project_start_year");
                int projectCurrentIndex = cursor.getColumnIndexOrThrow("project_current");
                int projectEndMonthIndex = cursor.getColumnIndexOrThrow("project_end_month");
                int projectEndYearIndex = cursor.getColumnIndexOrThrow("project_end_year");
                int projectDescIndex = cursor.getColumnIndexOrThrow("project_desc");
                int projectTypeIndex = cursor.getColumnIndexOrThrow("project_type");
                int projectClientIndex = cursor.getColumnIndexOrThrow("project_client");
                int projectRoleIndex = cursor.getColumnIndexOrThrow("project_role");
                int projectSizeIndex = cursor.getColumnIndexOrThrow("project_size");
                int projectTechnologiesIndex = cursor.getColumnIndexOrThrow("project_technologies");
                int projectUrlIndex = cursor.getColumnIndexOrThrow("project_url");
                int projectCreditIndex = cursor.getColumnIndexOrThrow("project_credit");
                int refPrefixIndex = cursor.getColumnIndexOrThrow("ref_prefix");
                int refFNameIndex = cursor.getColumnIndexOrThrow("ref_f_name");
                int refLNameIndex = cursor.getColumnIndexOrThrow("ref_l_name");
                int refCompanyNameIndex = cursor.getColumnIndexOrThrow("ref_company_name");
                int refJobTitleIndex = cursor.getColumnIndexOrThrow("ref_job_title");
                int refAddressIndex = cursor.getColumnIndexOrThrow("ref_address");
                int refPhoneIndex = cursor.getColumnIndexOrThrow("ref_phone");
                int refEmailIndex = cursor.getColumnIndexOrThrow("ref_email");
                int skillsIndex = cursor.getColumnIndexOrThrow("skills");
                int trainingNameIndex = cursor.getColumnIndexOrThrow("training_name");
                int trainingInstituteIndex = cursor.getColumnIndexOrThrow("training_institute");
                int trainingStatusIndex = cursor.getColumnIndexOrThrow("training_status");
                int trainingYearIndex = cursor.getColumnIndexOrThrow("training_year");
                // The constructor arguments must follow the parameter order of Resume's
                // constructor exactly, since every one is a String apart from the id. Only the
                // first row is read.
                if (cursor.moveToFirst())
                    resume = new Resume(cursor.getLong(idIndex), cursor.getString(careerObjectiveIndex),
                            cursor.getString(awardsDescIndex), cursor.getString(careerDescIndex), cursor.getString(osNameIndex),
                            cursor.getString(osLevelIndex), cursor.getString(softNameIndex), cursor.getString(softLevelIndex),
                            cursor.getString(prefixIndex), cursor.getString(fNameIndex), cursor.getString(lNameIndex),
                            cursor.getString(addressIndex), cursor.getString(countryIndex), cursor.getString(stateIndex),
                            cursor.getString(cityIndex), cursor.getString(pinCodeIndex), cursor.getString(phoneNumberIndex),
                            cursor.getString(emailIndex), cursor.getString(declarationIndex), cursor.getString(defIndex),
                            cursor.getString(schoolIndex), cursor.getString(boardIndex), cursor.getString(eduCountryIndex),
                            cursor.getString(eduStateIndex), cursor.getString(eduCityIndex), cursor.getString(degreeTypeIndex),
                            cursor.getString(fieldOfStudyIndex), cursor.getString(graduationStatusIndex), cursor.getString(eduMonthIndex),
                            cursor.getString(eduYearIndex), cursor.getString(marksIndex), cursor.getString(marksTypeIndex),
                            cursor.getString(divisionIndex), cursor.getString(techNameIndex), cursor.getString(techLevelIndex),
                            cursor.getString(etcIndex), cursor.getString(internshipCompanyIndex), cursor.getString(internshipJobTitleIndex),
                            cursor.getString(internshipCountryIndex), cursor.getString(internshipStateIndex), cursor.getString(internshipCityIndex),
                            cursor.getString(internshipStartMonthIndex), cursor.getString(internshipStartYearIndex),
                            cursor.getString(internshipCurrentIndex), cursor.getString(internshipEndMonthIndex),
                            cursor.getString(internshipEndYearIndex), cursor.getString(internshipDescIndex),
                            cursor.getString(companyNameIndex), cursor.getString(jobTitleIndex), cursor.getString(workCountryIndex),
                            cursor.getString(workStateIndex), cursor.getString(workCityIndex), cursor.getString(workStartMonthIndex),
                            cursor.getString(workStartYearIndex), cursor.getString(workCurrentIndex), cursor.getString(workEndMonthIndex),
                            cursor.getString(workEndYearIndex), cursor.getString(workDescIndex), cursor.getString(langNameIndex),
                            cursor.getString(langLevelIndex), cursor.getString(photoIndex), cursor.getString(birthDateIndex),
                            cursor.getString(fathersNameIndex), cursor.getString(nationalityIndex), cursor.getString(genderIndex),
                            cursor.getString(maritalStatusIndex), cursor.getString(passportNumberIndex),
                            cursor.getString(passportNumberDateIndex), cursor.getString(personalInterestIndex),
                            cursor.getString(professionalDescIndex), cursor.getString(profileIndex), cursor.getString(profileDescIndex),
                            cursor.getString(projectNameIndex), cursor.getString(projectStartMonthIndex),
                            cursor.getString(projectStartYearIndex), cursor.getString(projectCurrentIndex),
                            cursor.getString(projectEndMonthIndex), cursor.getString(projectEndYearIndex),
                            cursor.getString(projectDescIndex), cursor.getString(projectTypeIndex), cursor.getString(projectClientIndex),
                            cursor.getString(projectRoleIndex), cursor.getString(projectSizeIndex),
                            cursor.getString(projectTechnologiesIndex), cursor.getString(projectUrlIndex),
                            cursor.getString(projectCreditIndex), cursor.getString(refPrefixIndex), cursor.getString(refFNameIndex),
                            cursor.getString(refLNameIndex), cursor.getString(refCompanyNameIndex), cursor.getString(refJobTitleIndex),
                            cursor.getString(refAddressIndex), cursor.getString(refPhoneIndex), cursor.getString(refEmailIndex),
                            cursor.getString(skillsIndex), cursor.getString(trainingNameIndex), cursor.getString(trainingInstituteIndex),
                            cursor.getString(trainingStatusIndex), cursor.getString(trainingYearIndex));
                else
                    resume = null;
            } finally {
                cursor.close();
                query.release();
            }
            // temp_id is set to the draft's own id, so that saveResume later updates this same
            // Resume and Heading row instead of inserting new ones.
            dataEditor.putLong("temp_id", id);
            dataEditor.putString("career_objective", resume.careerObjective);
            dataEditor.putString("awards_desc", resume.awardsDesc);
            dataEditor.putString("career_desc", resume.careerDesc);
            dataEditor.putString("os_name", resume.osName);
            dataEditor.putString("os_level", resume.osLevel);
            dataEditor.putString("soft_name", resume.softName);
            dataEditor.putString("soft_level", resume.softLevel);
            dataEditor.putString("prefix", resume.prefix);
            dataEditor.putString("f_name", resume.firstName);
            dataEditor.putString("l_name", resume.lastName);
            dataEditor.putString("address", resume.address);
            dataEditor.putString("country", resume.country);
            dataEditor.putString("state", resume.state);
            dataEditor.putString("city", resume.city);
            dataEditor.putString("pin_code", resume.pinCode);
            dataEditor.putString("phone_number", resume.phoneNumber);
            dataEditor.putString("email", resume.email);
            dataEditor.putString("declaration", resume.declaration);
            dataEditor.putString("def", resume.def);
            dataEditor.putString("school", resume.school);
            dataEditor.putString("board", resume.board);
            dataEditor.putString("edu_country", resume.eduCountry);
            dataEditor.putString("edu_state", resume.eduState);
            dataEditor.putString("edu_city", resume.eduCity);
            dataEditor.putString("degree_type", resume.degreeType);
            dataEditor.putString("field_of_study", resume.fieldOfStudy);
            dataEditor.putString("graduation_status", resume.graduationStatus);
            dataEditor.putString("edu_month", resume.eduMonth);
            dataEditor.putString("edu_year", resume.eduYear);
            dataEditor.putString("marks", resume.marks);
            dataEditor.putString("marks_type", resume.marksType);
            dataEditor.putString("division", resume.division);
            dataEditor.putString("tech_name", resume.techName);
            dataEditor.putString("tech_level", resume.techLevel);
            dataEditor.putString("etc", resume.etc);
            dataEditor.putString("internship_company", resume.internshipCompany);
            dataEditor.putString("internship_job_title", resume.internshipJobTitle);
            dataEditor.putString("internship_country", resume.internshipCountry);
            dataEditor.putString("internship_state", resume.internshipState);
            dataEditor.putString("internship_city", resume.internshipCity);
            dataEditor.putString("internship_start_month", resume.internshipStartMonth);
            dataEditor.putString("internship_start_year", resume.internshipStartYear);
            dataEditor.putString("internship_current", resume.internshipCurrent);
            dataEditor.putString("internship_end_month", resume.internshipEndMonth);
            dataEditor.putString("internship_end_year", resume.internshipEndYear);
            dataEditor.putString("internship_desc", resume.internshipDesc);
            dataEditor.putString("company_name", resume.companyName);
            dataEditor.putString("job_title", resume.jobTitle);
            dataEditor.putString("work_country", resume.workCountry);
            dataEditor.putString("work_state", resume.workState);
            dataEditor.putString("work_city", resume.workCity);
            dataEditor.putString("work_start_month", resume.workStartMonth);
            dataEditor.putString("work_start_year", resume.workStartYear);
            dataEditor.putString("work_current", resume.workCurrent);
            dataEditor.putString("work_end_month", resume.workEndMonth);
            dataEditor.putString("work_end_year", resume.workEndYear);
            dataEditor.putString("work_desc", resume.workDesc);
            dataEditor.putString("lang_name", resume.langName);
            dataEditor.putString("lang_level", resume.langLevel);
            // There are three photo cases. If the stored path is non-empty but the file is gone,
            // "photo" becomes "" and temp_photo is left alone. If it is empty, "" is kept. If the
            // file exists, "photo" keeps the path and a copy is made in a temp image file named
            // with "Profile", the draft id and "JPEG_", and the copy's path goes into temp_photo.
            if ((!resume.photo.isEmpty()) && (!new File(resume.photo).exists()))
                dataEditor.putString("photo", "");
            else {
                dataEditor.putString("photo", resume.photo);
                if (!resume.photo.isEmpty())
                    try {
                        // The temp file is made in the app's context through AppUtils, and
                        // copyFile fills it from the stored photo. On an IOException the catch
                        // below takes over.
                        File tempPhoto = AppUtils.createTempImageFile(getApplicationContext(), "Profile" + draftId + "JPEG_");
                        AppUtils.copyFile(new File(resume.getPhoto()), tempPhoto);
                        dataEditor.putString("temp_photo", tempPhoto.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Without a copy the session keeps the saved photo itself.
                        dataEditor.putString("temp_photo", resume.photo);
                    }
            }
            dataEditor.putString("birth_date", resume.birthDate);
            dataEditor.putString("fathers_name", resume.fathersName);
            dataEditor.putString("nationality", resume.nationality);
            dataEditor.putString("gender", resume.gender);
            dataEditor.putString("marital_status", resume.maritalStatus);
            dataEditor.putString("passport_number", resume.passportNumber);
            dataEditor.putString("passport_number_date", resume.passportNumberDate);
            dataEditor.putString("personal_interest", resume.personalInterest);
            dataEditor.putString("professional_desc", resume.professionalDesc);
            dataEditor.putString("profile", resume.profile);
            dataEditor.putString("profile_desc", resume.profileDesc);
            dataEditor.putString("project_name", resume.projectName);
            dataEditor.putString("project_start_month", resume.projectStartMonth);
            dataEditor.putString("project_start_year", resume.projectStartYear);
            dataEditor.putString("project_current", resume.projectCurrent);
            dataEditor.putString("project_end_month", resume.projectEndMonth);
            dataEditor.putString("project_end_year", resume.projectEndYear);
            dataEditor.putString("project_desc", resume.projectDesc);
            dataEditor.putString("project_type", resume.projectType);
            dataEditor.putString("project_client", resume.projectClient);
            dataEditor.putString("project_role", resume.projectRole);
            dataEditor.putString("project_size", resume.projectSize);
            dataEditor.putString("project_technologies", resume.projectTechnologies);
            dataEditor.putString("project_url", resume.getProjectUrl());
            dataEditor.putString("project_credit", resume.getProjectCredit());
            dataEditor.putString("ref_prefix", resume.getRefPrefix());
            dataEditor.putString("ref_f_name", resume.getRefFName());
            dataEditor.putString("ref_l_name", resume.getRefLName());
            dataEditor.putString("ref_company_name", resume.getRefCompanyName());
            dataEditor.putString("ref_job_title", resume.getRefJobTitle());
            dataEditor.putString("ref_address", resume.getRefAddress());
            dataEditor.putString("ref_phone", resume.getRefPhone());
            dataEditor.putString("ref_email", resume.getRefEmail());
            dataEditor.putString("skills", resume.getSkills());
            dataEditor.putString("training_name", resume.getTrainingName());
            dataEditor.putString("training_institute", resume.getTrainingInstitute());
            dataEditor.putString("training_status", resume.getTrainingStatus());
            dataEditor.putString("training_year", resume.getTrainingYear());
        } else {
            // A new resume has no row to read, so only temp_id is set, to the counter value read
            // in onCreate. saveResume will insert under that id.
            dataEditor.putLong("temp_id", nextId);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads of dataPrefs that follow already see these values.
        dataEditor.apply();
    }

    /**
     * Builds one Heading row from the headings list and one Resume row from the "data"
     * preferences, both keyed by temp_id. It then updates them for a draft or inserts them for a
     * new resume, showing a toast either way. Each getString default fills a field whose key was
     * never written during the session.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void saveResume() {
        // Read the old photo path before the next line overwrites it. After that line, "photo"
        // holds the temp copy path, or "" when no copy was made. The old file is then deleted when
        // it still exists and is not that same temp copy, as after an earlier save.
        String oldPhoto = dataPrefs.getString("photo", "");
        dataEditor.putString("photo", dataPrefs.getString("temp_photo", "")).apply();
        if (!oldPhoto.isEmpty() && !oldPhoto.equals(dataPrefs.getString("temp_photo", "")) && (new File(oldPhoto).exists()))
            AppUtils.deleteFile(oldPhoto);
        // This is the reverse of the split in onCreate. Each section contributes its drawable id
        // as text, its name and its detail at the same position. For example, 22 sections give
        // three joined strings of 22 items each.
        ArrayList<String> drawableList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();
        ArrayList<String> detailList = new ArrayList<>();
        for (int i = 0; i < headings.size(); i++) {
            drawableList.add(Integer.toString(headings.get(i).drawable));
            nameList.add(headings.get(i).heading);
            detailList.add(headings.get(i).detail);
        }
        // temp_id was set by loadResumeData. -10000 is only used when that key is missing.
        long tempId = dataPrefs.getLong("temp_id", -10000);
        Heading heading = new Heading(tempId, AppUtils.joinList(drawableList), AppUtils.joinList(nameList), AppUtils.joinList(detailList));
        // nameBuilder is filled from f_name, with "Your" as the fallback and " " as the suffix,
        // and then handed to appendPreferenceText with l_name and "Name". The result fills
        // R.string.def_statement, which is the declaration default. Java evaluates this default
        // argument on every call, even when a declaration is stored.
        StringBuilder nameBuilder = new StringBuilder();
        PrefTextAppender.appendPreferenceWithSuffix(dataPrefs, "f_name", "Your", nameBuilder, " ");
        // The arguments follow the same parameter order that loadResumeData uses when it reads a
        // Resume back, so each prefs key lands in its matching column. Level, month, year and
        // "current" fields default to numeric strings, while text fields default to "".
        Resume resume = new Resume(tempId, dataPrefs.getString("career_objective", ""),
                dataPrefs.getString("awards_desc", ""), dataPrefs.getString("career_desc", ""), dataPrefs.getString("os_name", ""),
                dataPrefs.getString("os_level", "0"), dataPrefs.getString("soft_name", ""), dataPrefs.getString("soft_level", "0"),
                dataPrefs.getString("prefix", ""), dataPrefs.getString("f_name", ""), dataPrefs.getString("l_name", ""),
                dataPrefs.getString("address", ""), dataPrefs.getString("country", ""), dataPrefs.getString("state", ""),
                dataPrefs.getString("city", ""), dataPrefs.getString("pin_code", ""), dataPrefs.getString("phone_number", ""),
                dataPrefs.getString("email", ""), dataPrefs.getString("declaration",
                getString(R.string.def_statement, PrefTextUtils.appendPreferenceText(dataPrefs, "l_name", "Name", nameBuilder))), dataPrefs.getString("def", "2"),
                dataPrefs.getString("school", ""), dataPrefs.getString("board", ""), dataPrefs.getString("edu_country", "102"), dataPrefs.getString("edu_state", ""),
                dataPrefs.getString("edu_city", ""), dataPrefs.getString("degree_type", ""), dataPrefs.getString("field_of_study", ""),
                dataPrefs.getString("graduation_status", ""), dataPrefs.getString("edu_month", "0"), dataPrefs.getString("edu_year", "0"),
                dataPrefs.getString("marks", ""), dataPrefs.getString("marks_type", "0"), dataPrefs.getString("division", ""),
                dataPrefs.getString("tech_name", ""), dataPrefs.getString("tech_level", "0"), dataPrefs.getString("etc", ""),
                dataPrefs.getString("internship_company", ""),
                dataPrefs.getString("internship_job_title", ""), dataPrefs.getString("internship_country", ""), dataPrefs.getString("internship_state", ""),
                dataPrefs.getString("internship_city", ""), dataPrefs.getString("internship_start_month", "0"), dataPrefs.getString("internship_start_year", "0"),
                dataPrefs.getString("internship_current", "0"), dataPrefs.getString("internship_end_month", "0"), dataPrefs.getString("internship_end_year", "0"),
                dataPrefs.getString("internship_desc", ""), dataPrefs.getString("company_name", ""), dataPrefs.getString("job_title", ""),
                dataPrefs.getString("work_country", ""), dataPrefs.getString("work_state", ""), dataPrefs.getString("work_city", ""),
                dataPrefs.getString("work_start_month", "0"), dataPrefs.getString("work_start_year", "0"), dataPrefs.getString("work_current", "0"),
                dataPrefs.getString("work_end_month", "0"), dataPrefs.getString("work_end_year", "0"), dataPrefs.getString("work_desc", ""),
                dataPrefs.getString("lang_name", ""), dataPrefs.getString("lang_level", "0"), dataPrefs.getString("photo", ""),
                dataPrefs.getString("birth_date", ""), dataPrefs.getString("fathers_name", ""), dataPrefs.getString("nationality", ""), dataPrefs.getString("gender", ""),
                dataPrefs.getString("marital_status", ""), dataPrefs.getString("passport_number", ""), dataPrefs.getString("passport_number_date", ""),
                dataPrefs.getString("personal_interest", ""), dataPrefs.getString("professional_desc", ""), dataPrefs.getString("profile", ""),
                dataPrefs.getString("profile_desc", ""), dataPrefs.getString("project_name", ""), dataPrefs.getString("project_start_month", "0"),
                dataPrefs.getString("project_start_year", "50"), dataPrefs.getString("project_current", "0"), dataPrefs.getString("project_end_month", "0"),
                dataPrefs.getString("project_end_year", "51"),
                dataPrefs.getString("project_desc", ""), dataPrefs.getString("project_type", ""), dataPrefs.getString("project_client", ""),
                dataPrefs.getString("project_role", ""), dataPrefs.getString("project_size", ""), dataPrefs.getString("project_technologies", ""),
                dataPrefs.getString("project_url", ""), dataPrefs.getString("project_credit", ""), dataPrefs.getString("ref_prefix", ""),
                dataPrefs.getString("ref_f_name", ""), dataPrefs.getString("ref_l_name", ""), dataPrefs.getString("ref_company_name", ""),
                dataPrefs.getString("ref_job_title", ""), dataPrefs.getString("ref_address", ""), dataPrefs.getString("ref_phone", ""),
                dataPrefs.getString("ref_email", ""), dataPrefs.getString("skills", ""), dataPrefs.getString("training_name", ""),
                dataPrefs.getString("training_institute", ""), dataPrefs.getString("training_status", ""), dataPrefs.getString("training_year", "40"));
        // A draft already has rows under temp_id, so they are updated. A new resume gets new rows
        // inserted and then advances the id counter.
        if (isDraft) {
            try {
                // updates the resume and its headings, each in its own transaction
                ResumeDao_Impl resumeDao = (ResumeDao_Impl) database.resumeDao();
                // endTransaction commits only if setTransactionSuccessful ran first, so an
                // exception in handle rolls back the resume write. Because the heading write uses
                // its own transaction, a failure there leaves the resume update already committed.
                resumeDao.db.beginTransaction();
                try {
                    resumeDao.updateAdapter.handle(resume);
                    resumeDao.db.setTransactionSuccessful();
                } finally {
                    resumeDao.db.endTransaction();
                }
                HeadingDao_Impl headingDao = (HeadingDao_Impl) database.headingDao();
                headingDao.db.beginTransaction();
                try {
                    headingDao.updateAdapter.handle(heading);
                    headingDao.db.setTransactionSuccessful();
                } finally {
                    headingDao.db.endTransaction();
                }
                // The draft list entry at the given position is removed and a new one is added at
                // the same index, so its order in the list is kept. Position defaults to 0.
                // ActivityDraft.drafts and ActivityDraft.draftAdapter must already be set.
                if (intent.getBooleanExtra("draft", false)) {
                    ActivityDraft.drafts.remove(intent.getIntExtra("position", 0));
                    String name;
                    // The display name follows the prefs. If f_name and l_name are both empty, it
                    // falls back to R.string.name. Otherwise the parts are joined with spaces,
                    // with the prefix first when one is set. For example, f_name "Ann", empty
                    // l_name and prefix "Dr" give "Dr Ann ".
                    if ((dataPrefs.getString("f_name", "") + dataPrefs.getString("l_name", "")).isEmpty())
                        name = getString(R.string.name);
                    else {
                        String prefix = dataPrefs.getString("prefix", "");
                        Objects.requireNonNull(prefix);
                        if (prefix.isEmpty())
                            name = dataPrefs.getString("f_name", "") + " " + dataPrefs.getString("l_name", "");
                        else
                            name = dataPrefs.getString("prefix", "") + " " + dataPrefs.getString("f_name", "") + " " + dataPrefs.getString("l_name", "");
                    }
                    // The rebuilt draft item uses draftId and the current photo path, which
                    // saveResume has just set to the temp copy or "", along with the other fields
                    // read from the prefs.
                    ActivityDraft.drafts.add(intent.getIntExtra("position", 0), new DraftItem(draftId, dataPrefs.getString("photo", ""), name, dataPrefs.getString("birth_date", ""), dataPrefs.getString("gender", ""), dataPrefs.getString("phone_number", ""), dataPrefs.getString("email", "")));
                    ActivityDraft.draftAdapter.notifyItemChanged(intent.getIntExtra("position", 0));
                    ActivityDraft.draftAdapter.notifyDataSetChanged();
                }
                // The catch below also covers the draft-list update, so a failure there shows the
                // error toast even though both rows were already written.
                Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_saving), Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // inserts the resume and its headings, each in its own transaction
                ResumeDao_Impl resumeDao = (ResumeDao_Impl) database.resumeDao();
                resumeDao.db.beginTransaction();
                try {
                    // Same transaction pattern as the update branch, using the DAOs' insert
                    // adapters for a new resume and its headings.
                    resumeDao.insertAdapter.insert(resume);
                    resumeDao.db.setTransactionSuccessful();
                } finally {
                    resumeDao.db.endTransaction();
                }
                HeadingDao_Impl headingDao = (HeadingDao_Impl) database.headingDao();
                headingDao.db.beginTransaction();
                try {
                    headingDao.insertAdapter.insert(heading);
                    headingDao.db.setTransactionSuccessful();
                } finally {
                    headingDao.db.endTransaction();
                }
                // The counter goes up only after both inserts succeed. For example, a stored "id"
                // of 7 becomes 8, which the next onCreate reads as nextId. It reads appPrefs
                // rather than the nextId field.
                appEditor.putLong("id", appPrefs.getLong("id", -10000) + 1).apply();
                AppUtils.showToast(getApplicationContext(), R.string.saved);
            } catch (Exception e) {
                // A failed insert leaves the counter unchanged, so the next attempt reuses the
                // same id, and the error is shown through AppUtils instead of being printed.
                AppUtils.showToast(getApplicationContext(), R.string.error_saving);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back has three outcomes. If the dialog is open, back cancels it. If exitOnBack is set,
        // back clears every key in the "data" file so the next session starts empty, closes the
        // database and finishes. Otherwise it shows the exit dialog.
        if (!exitDialog.isShowing()) {
            if (exitOnBack) {
                dataEditor.clear().apply();
                database.close();
                finish();
            } else {
                exitDialog.show();
            }
        } else {
            exitDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad objects when they were created. For pro users both are null and nothing
        // is done here.
        super.onDestroy();
        if (bannerView != null)
            bannerView.destroy();
        if (interstitial != null)
            interstitial.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume, so a back press after returning from another screen goes through
        // the dialog again unless exitOnBack is set anew.
        exitOnBack = false;
        if (!defaultPrefs.getBoolean("pro", false))
            if (interstitial != null) {
                // The interstitial shows only when it has loaded and AppUtils.shouldShowAd agrees,
                // and only for non-pro users. After it is dismissed, its listener loads the next
                // ad.
                if (interstitial.isReady() && AppUtils.shouldShowAd(getApplicationContext()))
                    interstitial.show();
            }
    }
}
