/*
 * Lists the saved resume drafts: every row of the Resume table is read into Resume objects, each
 * becomes a DraftItem with a display name, and the items are shown in a vertical RecyclerView, or
 * an empty-state view appears when there are none. When the "pro" preference is not true, the ad
 * SDKs are initialized and an interstitial is set up that reloads after each dismissal and may be
 * shown from onResume. The drafts list, adapter, scroll view and empty-state logo live in static
 * fields that onCreate assigns, and onResume refreshes the adapter that onCreate built. The
 * database built in onCreate is closed both on back press and in onDestroy.
 */
package in.brarania.resumaker;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import callbacks.EditChangeListener;

import androidx.appcompat.app.ActionBar;

import in.brarania.resumaker.Database.MyDatabase;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.resume.AppUtils;
import app.resume.DraftAdapter;

import model.DraftItem;

import dao.ResumeDao_Impl;
import data.Resume;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class ActivityDraft extends BaseActivity {
    /**
     * Rows shown by the list. It is rebuilt from scratch on every onCreate, and being public and
     * static it can be reached without a reference to this activity.
     */
    public static List<DraftItem> drafts;
    @SuppressLint("StaticFieldLeak")
    public static DraftAdapter draftAdapter;
    @SuppressLint("StaticFieldLeak")
    public static NestedScrollView draftScroll;
    @SuppressLint("StaticFieldLeak")
    public static TextView noFileLogo;
    public RecyclerView recyclerView;
    /**
     * Room database built anew in each onCreate. Both onBackPressed and onDestroy call close on
     * it.
     */
    public MyDatabase database;
    /**
     * Default preferences. They are read in onCreate and again in onResume for the "pro" flag,
     * which decides whether any ad code runs.
     */
    public SharedPreferences prefs;
    /**
     * Stays null when "pro" is true, because it is only created inside the non-pro branch. That is
     * why onDestroy and onResume check it for null before use.
     */
    public MoPubInterstitial interstitialAd;
    public MoPubView adView;

    /**
     * Builds the whole screen in one pass: status bar colour, optional ad setup, a synchronous
     * read of all resumes, the toolbar, the list and the empty-state toggle. Each step depends on
     * layout views that exist only after setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);

        //Changing Status bar color
        Window window = getWindow();
        // The translucent-status flag has to be cleared, or the colour set on the next line does
        // not show on the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));


        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key reads as false, so ads are set up unless "pro" has been stored as true.
        if (!prefs.getBoolean("pro", false)) {
            AudienceNetworkAds.initialize(this);
            SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getString(R.string.draft_ad));
            // The SDK is initialized with the application context, so it does not hold this
            // activity. The EditChangeListener built on this activity is passed as its
            // initialization listener.
            MoPub.initializeSdk(this.getApplicationContext(), builder.build(), new EditChangeListener(this));

            // The interstitial is bound to this activity and a separate ad unit id from resources.
            // Its listener handles logging and reloading.
            interstitialAd = new MoPubInterstitial(this, getString(R.string.i_draft));
            interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                    // A failed load is only logged, under the "adlog" tag with the error code. No
                    // retry is scheduled here, so isReady() stays false until some later load
                    // succeeds.
                    Log.i("adlog", "failed" + moPubErrorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
                    // Loading again right after a dismissal lets a later onResume find isReady()
                    // true and show another interstitial.
                    interstitialAd.load();
                }
            });
        }

        // Load all saved resumes from the database
        RoomDatabase.Builder<MyDatabase> databaseBuilder = Room.databaseBuilder(this.getApplicationContext(), MyDatabase.class, "r");
        // The query below runs synchronously on the main thread during onCreate. Without this
        // flag, Room throws IllegalStateException on main-thread database access.
        databaseBuilder.allowMainThreadQueries();
        // Opens the database named "r". Because a new instance is built on every onCreate, each
        // one must be closed on the way out.
        database = databaseBuilder.build();
        // The cast reaches the implementation's db field so the raw query can run directly. If
        // resumeDao returned any other type, this line would throw ClassCastException.
        ResumeDao_Impl dao = (ResumeDao_Impl) database.resumeDao();
        // The query has no placeholders, so it is acquired with zero bind arguments. It comes from
        // Room's pool and must be released afterwards.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Resume", 0);
        Cursor cursor = dao.db.query(query);
        List<Resume> resumes;
        // getColumnIndexOrThrow throws IllegalArgumentException if any named column is absent. A
        // single renamed or dropped column therefore fails the whole screen before any row is
        // read, though the finally block still closes the cursor.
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
            int firstNameIndex = cursor.getColumnIndexOrThrow("f_name");
            int lastNameIndex = cursor.getColumnIndexOrThrow("l_name");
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
            int refFirstNameIndex = cursor.getColumnIndexOrThrow("ref_f_name");
            int refLastNameIndex = cursor.getColumnIndexOrThrow("ref_l_name");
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
            // The list is sized to the row count. An empty table leaves it empty, which later
            // selects the empty-state view.
            resumes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The arguments must keep the Resume constructor's order, since they are
                // positional. Only id is read as a long; every other column is read as a string,
                // and SQL NULL comes back as null.
                resumes.add(new Resume(cursor.getLong(idIndex),
                        cursor.getString(careerObjectiveIndex), cursor.getString(awardsDescIndex),
                        cursor.getString(careerDescIndex), cursor.getString(osNameIndex),
                        cursor.getString(osLevelIndex), cursor.getString(softNameIndex),
                        cursor.getString(softLevelIndex), cursor.getString(prefixIndex),
                        cursor.getString(firstNameIndex), cursor.getString(lastNameIndex),
                        cursor.getString(addressIndex), cursor.getString(countryIndex),
                        cursor.getString(stateIndex), cursor.getString(cityIndex),
                        cursor.getString(pinCodeIndex), cursor.getString(phoneNumberIndex),
                        cursor.getString(emailIndex), cursor.getString(declarationIndex),
                        cursor.getString(defIndex), cursor.getString(schoolIndex),
                        cursor.getString(boardIndex), cursor.getString(eduCountryIndex),
                        cursor.getString(eduStateIndex), cursor.getString(eduCityIndex),
                        cursor.getString(degreeTypeIndex), cursor.getString(fieldOfStudyIndex),
                        cursor.getString(graduationStatusIndex), cursor.getString(eduMonthIndex),
                        cursor.getString(eduYearIndex), cursor.getString(marksIndex),
                        cursor.getString(marksTypeIndex), cursor.getString(divisionIndex),
                        cursor.getString(techNameIndex), cursor.getString(techLevelIndex),
                        cursor.getString(etcIndex), cursor.getString(internshipCompanyIndex),
                        cursor.getString(internshipJobTitleIndex), cursor.getString(internshipCountryIndex),
                        cursor.getString(internshipStateIndex), cursor.getString(internshipCityIndex),
                        cursor.getString(internshipStartMonthIndex), cursor.getString(internshipStartYearIndex),
                        cursor.getString(internshipCurrentIndex), cursor.getString(internshipEndMonthIndex),
                        cursor.getString(internshipEndYearIndex), cursor.getString(internshipDescIndex),
                        cursor.getString(companyNameIndex), cursor.getString(jobTitleIndex),
                        cursor.getString(workCountryIndex), cursor.getString(workStateIndex),
                        cursor.getString(workCityIndex), cursor.getString(workStartMonthIndex),
                        cursor.getString(workStartYearIndex), cursor.getString(workCurrentIndex),
                        cursor.getString(workEndMonthIndex), cursor.getString(workEndYearIndex),
                        cursor.getString(workDescIndex), cursor.getString(langNameIndex),
                        cursor.getString(langLevelIndex), cursor.getString(photoIndex),
                        cursor.getString(birthDateIndex), cursor.getString(fathersNameIndex),
                        cursor.getString(nationalityIndex), cursor.getString(genderIndex),
                        cursor.getString(maritalStatusIndex), cursor.getString(passportNumberIndex),
                        cursor.getString(passportNumberDateIndex), cursor.getString(personalInterestIndex),
                        cursor.getString(professionalDescIndex), cursor.getString(profileIndex),
                        cursor.getString(profileDescIndex), cursor.getString(projectNameIndex),
                        cursor.getString(projectStartMonthIndex), cursor.getString(projectStartYearIndex),
                        cursor.getString(projectCurrentIndex), cursor.getString(projectEndMonthIndex),
                        cursor.getString(projectEndYearIndex), cursor.getString(projectDescIndex),
                        cursor.getString(projectTypeIndex), cursor.getString(projectClientIndex),
                        cursor.getString(projectRoleIndex), cursor.getString(projectSizeIndex),
                        cursor.getString(projectTechnologiesIndex), cursor.getString(projectUrlIndex),
                        cursor.getString(projectCreditIndex), cursor.getString(refPrefixIndex),
                        cursor.getString(refFirstNameIndex), cursor.getString(refLastNameIndex),
                        cursor.getString(refCompanyNameIndex), cursor.getString(refJobTitleIndex),
                        cursor.getString(refAddressIndex), cursor.getString(refPhoneIndex),
                        cursor.getString(refEmailIndex), cursor.getString(skillsIndex),
                        cursor.getString(trainingNameIndex), cursor.getString(trainingInstituteIndex),
                        cursor.getString(trainingStatusIndex), cursor.getString(trainingYearIndex)));
            }
        } finally {
            // Closing the cursor and returning the query to Room's pool happen even when a column
            // lookup or a row read throws.
            cursor.close();
            query.release();
        }

        Toolbar toolbar = findViewById(R.id.draft_toolbar);
        // getSupportActionBar only returns this toolbar after this call. Calling it earlier would
        // give no action bar to enable the up arrow on.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        recyclerView = findViewById(R.id.recycler_view);

        draftScroll = findViewById(R.id.draft_scroll);
        noFileLogo = findViewById(R.id.no_file_logo);

        // Shows the up arrow in the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        String draftName;
        drafts = new ArrayList<>();

        // Builds one DraftItem per resume, in the same order the query returned the rows.
        for (int i = 0; i < resumes.size(); i++) {

            // The joined first and last name is empty only when both parts are empty strings. In
            // that case the placeholder from R.string.name is used as the display name.
            if ((resumes.get(i).firstName + resumes.get(i).lastName).isEmpty())
                draftName = getString(R.string.name);
            else {
                StringBuilder stringBuilder = new StringBuilder();
                // An empty prefix leaves the builder blank; otherwise the prefix is followed by a
                // space. For example, prefix "Mr", first "A", last "B" gives "Mr A B", and an
                // empty prefix gives "A B". With first "A" and an empty last name the result is "A
                // " with a trailing space.
                if (resumes.get(i).prefix.isEmpty())
                    stringBuilder = new StringBuilder();
                else
                    stringBuilder.append(resumes.get(i).prefix)
                            .append(" ");
                draftName = stringBuilder.append(resumes.get(i).firstName)
                        .append(" ")
                        .append(resumes.get(i).lastName)
                        .toString();
            }
            // The arguments must follow the DraftItem constructor's order: id, photo, the composed
            // name, birth date, gender, phone number and email.
            drafts.add(new DraftItem(resumes.get(i).id, resumes.get(i).photo, draftName, resumes.get(i).birthDate, resumes.get(i).gender, resumes.get(i).phoneNumber, resumes.get(i).email));
        }
        // Initializing Adapter
        draftAdapter = new DraftAdapter(ActivityDraft.this, drafts);
        // The list is vertical and not reversed, so rows appear top to bottom in query order. The
        // SELECT has no ORDER BY, so SQLite sets that order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(draftAdapter);


        // Exactly one of the two views is visible. The list shows when there is at least one
        // draft, and the empty-state logo shows when there are none.
        if (drafts.size() != 0) {
            draftScroll.setVisibility(View.VISIBLE);
            noFileLogo.setVisibility(View.GONE);
        } else {
            draftScroll.setVisibility(View.GONE);
            noFileLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The database opened in onCreate is closed here, after the back action, and in
        // onDestroy when the screen is left another way.
        super.onBackPressed();
        database.close();
    }

    /**
     * Releases what onCreate set up: the database and any ad objects. The null checks cover pro
     * users, for whom the interstitial was never created, and an adView that was never assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        database.close();
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null)
            interstitialAd.destroy();

    }

    /**
     * Runs each time the screen comes to the foreground, after onCreate has already built the
     * adapter. It redraws the list and may show an interstitial.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // This redraws all rows from whatever drafts holds right now. It does not query the
        // database again, so rows change only if drafts itself was changed.
        draftAdapter.notifyDataSetChanged();
        // An interstitial is shown only if four checks pass: the user is not pro, the ad object
        // exists, an ad has loaded, and AppUtils.shouldShowAd agrees. If any check fails, nothing
        // is shown and no load is started here.
        if (!prefs.getBoolean("pro", false)) {
            if (interstitialAd != null) {
                if (interstitialAd.isReady()) {
                    if (AppUtils.shouldShowAd(getApplicationContext()))
                        interstitialAd.show();
                }
            }
        }

    }
}
