/*
 * Hosts one resume form section. The "heading" extra decides which form fragment fills the main
 * frame and which help text goes into the help dialog. The heading is matched in order against the
 * first 20 entries of the main_resume_page_recycle_name array. Any other heading is treated as a
 * user-defined section and gets CustomLabelFragment with the heading, detail and position extras.
 * For users without the "pro" flag, an interstitial is also set up, shown from onResume and
 * released in onDestroy.
 */
package in.brarania.resumaker;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.resume.AppUtils;
import app.resume.DialogCloseListener;
import app.resume.ResumeFormClickListener;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import callbacks.EditChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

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
import form.PersonalInfoFragment;
import app.resume.form.PersonalInterestFragment;
import app.resume.form.ProfessionalAffiliationsFragment;
import app.resume.form.ProfileAboutFragment;
import app.resume.form.ProjectsFragment;
import app.resume.form.ReferencesFragment;
import app.resume.form.SkillsFragment;
import app.resume.form.TrainingFragment;
import app.resume.form.WorkFragment;

public class ActivityInfoGet extends AppCompatActivity
{
    /**
     * Starts blank and is replaced by exactly one branch of the heading chain in onCreate, before
     * the help dialog is built from it.
     */
    public String helpText="";
    /**
     * Shows the heading extra as given, for built-in and custom sections alike.
     */
    public TextView title;
    /**
     * Kept as a builder; its message is the help text chosen in onCreate, read as HTML.
     */
    public AlertDialog.Builder helpDialog;

    public MoPubView bannerView;
    public MoPubInterstitial interstitialAd;
    /**
     * Default preferences, read for the "pro" flag both when ads are set up and on every resume.
     */
    public SharedPreferences proPrefs;
    public static final int DEFAULT_POSITION=0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first; requesting one afterwards throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        proPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Without "pro", the ad SDK and interstitial are set up; with it, interstitialAd stays
        // null, which onResume and onDestroy check.
        if (!proPrefs.getBoolean("pro",false))
        {
            AudienceNetworkAds.initialize(this);
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(getString(R.string.info_ad));
            MoPub.initializeSdk(getApplicationContext(), configBuilder.build(), new EditChangeListener(this));

            interstitialAd=new MoPubInterstitial(this,getString(R.string.i_info));
            interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                }
                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    Log.i("jdoe","failed"+errorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {

                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    // Reloads after each dismissal so another ad can be ready for a later resume.
                    interstitialAd.load();
                }
            });
        }

        Intent intent=getIntent();
        // requireNonNull throws if the intent carries no extras at all. A missing key still yields
        // null, and a null heading then fails at the first equals call below.
        String heading= Objects.requireNonNull(intent.getExtras()).getString("heading");
        String detail= Objects.requireNonNull(intent.getExtras()).getString("detail");
        // detail and position are read for every heading but are used only by the custom-section
        // branch.
        String position= Objects.requireNonNull(intent.getExtras()).getString("position");
        FragmentManager manager;
        FragmentTransaction transaction;
        Fragment fragment;

        title=findViewById(R.id.info_title);
        ImageView helpIcon=findViewById(R.id.info_of_get);
        helpIcon.setOnClickListener(new ResumeFormClickListener(ActivityInfoGet.this));

        title.setText(heading);
        // Entries 0 to 19 map to fixed form fragments by position, so reordering the array changes
        // which fragment a heading opens. When a heading matches none of them, the array must have
        // at least 20 entries, or the chain throws at the missing index.
        String[] resumePageArray=getResources().getStringArray(R.array.main_resume_page_recycle_name);

        // Example: a heading equal to entry 3 fails the checks for entries 0 to 2, then sets the
        // education help and puts an EducationFragment in the frame.
        if (heading.equals(resumePageArray[0]))
        {
            helpText=getResources().getString(R.string.personal_info_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new PersonalInfoFragment();
            // replace removes whatever fragment the frame holds before adding the new one, and
            // commit schedules the transaction instead of running it at once.
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[1]))
        {
            helpText=getResources().getString(R.string.career_objective_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new CareerObjectiveFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[2]))
        {
            helpText = getResources().getString(R.string.profile_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new ProfileAboutFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[3]))
        {
            helpText=getResources().getString(R.string.education_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new EducationFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[4]))
        {
            helpText=getResources().getString(R.string.work_experience_help);
            manager = getSupportFragmentManager();
            transaction = manager.beginTransaction();
            fragment = new WorkFragment();
            transaction.replace(R.id.get_info_main_frame, fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[5]))
        {
            helpText=getResources().getString(R.string.internship_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new InternshipFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[6]))
        {
            helpText=getResources().getString(R.string.training_certificate_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new TrainingFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[7]))
        {
            helpText=getResources().getString(R.string.projects_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new ProjectsFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[8]))
        {
            helpText=getResources().getString(R.string.career_highlights_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new CareerHighlightsFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[9]))
        {
            helpText=getResources().getString(R.string.professional_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new ProfessionalAffiliationsFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[10]))
        {
            helpText=getResources().getString(R.string.skills_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new SkillsFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[11]))
        {
            helpText=getResources().getString(R.string.language_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new LanguageFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[12]))
        {
            helpText=getResources().getString(R.string.computer_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new ComputerFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[13]))
        {
            helpText=getResources().getString(R.string.technology_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new EngineeringFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[14]))
        {
            helpText=getResources().getString(R.string.awards_honors_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new AwardsFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[15]))
        {
            helpText=getResources().getString(R.string.eca_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new ExtraCurriculumFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[16]))
        {
            helpText=getResources().getString(R.string.personal_interests_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new PersonalInterestFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[17]))
        {
            helpText=getResources().getString(R.string.other_details_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new OtherDetailsFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[18]))
        {
            helpText=getResources().getString(R.string.reference_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new ReferencesFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else if (heading.equals(resumePageArray[19]))
        {
            helpText=getResources().getString(R.string.declaration_help);
            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();
            fragment=new DeclarationFragment();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }
        else
        {
            // Reached for any heading that equals none of entries 0 to 19, such as a section the
            // user named; this is the only branch that passes arguments to its fragment.
            helpText=getResources().getString(R.string.custom_help);
            manager=getSupportFragmentManager();
            // The bundle reuses the three key names of the incoming extras, so CustomLabelFragment
            // finds heading, detail and position under their original names; a null detail or
            // position is stored as null.
            Bundle bundle=new Bundle();
            bundle.putString("heading",heading);
            bundle.putString("detail",detail);
            bundle.putString("position",position);
            fragment=new CustomLabelFragment();
            // Arguments are attached before the fragment is added to a transaction, as the
            // framework expects.
            fragment.setArguments(bundle);
            transaction=manager.beginTransaction();
            transaction.replace(R.id.get_info_main_frame,fragment);
            transaction.commit();
        }

        // Built only after the chain above has chosen helpText, so the message matches the section
        // shown; Html.fromHtml lets the help strings carry HTML markup.
        helpDialog=new AlertDialog.Builder(this, R.style.dialogTheme)
                .setMessage(Html.fromHtml(helpText))
                .setTitle(R.string.help);
        // The negative button uses the shared DISMISS_INFO listener rather than one created for
        // this activity.
        helpDialog.setNegativeButton(R.string.cancel, DialogCloseListener.DISMISS_INFO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either ad object may be null, because interstitialAd is created only for non-pro users.
        if (bannerView!=null)
            bannerView.destroy();
        if (interstitialAd!=null)
            interstitialAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "pro" flag is read again here, so an interstitial created earlier is not shown once
        // the flag has become true.
        if (!proPrefs.getBoolean("pro",false)) {
            // Shows only when the ad has loaded and AppUtils.shouldShowAd agrees; a failed load
            // only logs in the listener above, and nothing is shown.
            if (interstitialAd != null && interstitialAd.isReady() && AppUtils.shouldShowAd(getApplicationContext()))
                interstitialAd.show();
        }
    }
}
