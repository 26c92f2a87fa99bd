/*
 * Shows a chosen resume template as HTML in a WebView, switches between a normal and a fullscreen
 * look, and prints the page to a PDF file. onCreate reads the template name from the launching
 * intent, builds the page with buildResumeHtml and loads it; the script at the end of the inline
 * "Simple" page sends a page height back through a JavaScript bridge into contentHeight. For users
 * without the "pro" preference, two interstitial ads are set up, and the second one triggers
 * savePdf when it is dismissed, or when it fails while a name is pending in pdfName. savePdf picks
 * the page size from layoutMode and contentHeight, passes the layout to a PdfWriteAdapter, and
 * closes the activity with an OK result. onResume reapplies the window look that matches
 * isFullscreen each time the screen comes back, and nextFreeIndex finds a numbered file name that
 * no existing PDF already uses.
 */
package in.brarania.resumaker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import base.BaseActivity;

import app.resume.AppUtils;
import app.resume.PreviewClickListener;

import listeners.SdkInitListener;

import pdf.PdfPrintHelper;
import pdf.PdfWriteAdapter;

import app.resume.BasicTemplate;
import app.resume.ClassicTemplate;
import app.resume.CascadeTemplate;
import app.resume.CollegeTemplate;
import app.resume.CreativeTemplate;
import app.resume.CrispTemplate;
import app.resume.CubicTemplate;
import app.resume.EnfoldTemplate;
import app.resume.ExecutiveTemplate;
import app.resume.IconicTemplate;
import app.resume.InfluxTemplate;
import app.resume.InitialTemplate;
import app.resume.MinimoTemplate;
import app.resume.ModernTemplate;
import app.resume.ProfessionalTemplate;
import app.resume.ResumeData;
import app.resume.ResumeHtml;
import app.resume.VibesTemplate;

import java.io.File;
import java.util.ArrayList;

/**
 * Views, window handles, state flags and ad objects are public fields, so any object handed this
 * activity can reach them, such as the two PreviewClickListener instances created at the end of
 * onCreate.
 */
public class ActivityPreview extends BaseActivity {

    /**
     * Base name of the PDF waiting to be written, without the ".pdf" extension. The empty string
     * means no save is pending, and the reward ad's failure handler checks for it before saving;
     * savePdf appends ".pdf" itself.
     */
    public String pdfName = "";
    /**
     * layoutMode 0 (DEFAULT_MODE) prints on ISO A4 pages, while savePdf treats 1 as a single tall
     * custom page sized from contentHeight; any other value also falls back to A4, because only 1
     * is tested.
     */
    public static final int DEFAULT_MODE = 0;
    public int layoutMode = DEFAULT_MODE;
    public WebView webView;
    public FloatingActionButton downloadButton, fullscreenButton;
    public AppBarLayout appBar;
    public Window window;
    public View decorView;
    public AlertDialog saveDialog;
    /**
     * Read by onResume to choose which window look to apply; onCreate sets it to false, so a fresh
     * preview always opens in the normal look.
     */
    public boolean isFullscreen;
    /**
     * Page height stored by HeightBridge when the page script runs. It stays 0 until then, and
     * savePdf uses it as the custom page height only when layoutMode is 1.
     */
    public int contentHeight;
    /**
     * Default shared preferences, assigned in onCreate; the boolean "pro" entry, false when
     * absent, decides whether any ad code runs.
     */
    public SharedPreferences preferences;
    /**
     * Both ad fields stay null when "pro" is true, which is why onResume and onDestroy check for
     * null before using them.
     */
    public MoPubInterstitial interstitial;
    public MoPubInterstitial rewardInterstitial;

    /**
     * The lifecycle calls onResume after onCreate, so decorView, window, appBar, both buttons and
     * preferences are already assigned here. The look that matches isFullscreen is reapplied each
     * time the activity returns to the front, then a ready interstitial may be shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFullscreen) {
            // Immersive sticky mode hides the status and navigation bars and lets them reappear
            // only briefly after a swipe; the layout flags let the content draw in the space the
            // bars used to take.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            fullscreenButton.setImageResource(R.drawable.fullscreen_exit);
            // With fitsSystemWindows off and a transparent status bar, the WebView can use the
            // whole screen. The app bar and download button are hidden, and the fullscreen button
            // loses its tinted background so that only its exit icon sits over the page.
            decorView.setFitsSystemWindows(false);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
            appBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            fullscreenButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
            isFullscreen = true;
        } else {
            // Normal mode clears the system UI flags and restores the app bar, the download
            // button, the primary status bar color and the accent tint on the fullscreen button.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            fullscreenButton.setImageResource(R.drawable.fullscreen_enter);
            decorView.setFitsSystemWindows(true);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            appBar.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            fullscreenButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            isFullscreen = false;
        }
        // An ad is shown on resume only for non-pro users, only once it has finished loading, and
        // only when AppUtils.shouldShowAd agrees; otherwise nothing happens and the next resume
        // checks again.
        if (!preferences.getBoolean("pro", false)) {
            if (interstitial != null && interstitial.isReady()) {
                if (AppUtils.shouldShowAd(getApplicationContext()))
                    interstitial.show();
            }
        }
    }

    /**
     * The order of setup matters: views are looked up first because the ad listeners and window
     * code use them, and JavaScript is enabled before the page loads so the closing height script
     * can run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        webView = findViewById(R.id.web_view);
        downloadButton = findViewById(R.id.download);
        fullscreenButton = findViewById(R.id.fullscreen);
        appBar = findViewById(R.id.appbar);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // When the "pro" flag is set, neither ad SDK is initialized and both interstitial fields
        // stay null.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getBoolean("pro", false)) {
            AudienceNetworkAds.initialize(this);
            // The same string resource serves as the ad unit both for SDK setup and for the
            // regular interstitial.
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(getString(R.string.i_preview));
            MoPub.initializeSdk(getApplicationContext(), configBuilder.build(), new SdkInitListener(this));
            interstitial = new MoPubInterstitial(this, getString(R.string.i_preview));
            // Only the dismiss callback of the regular ad does work: it requests a fresh ad so
            // that a later onResume can find one ready. Failures are only logged, with the error
            // code.
            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial ad) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
                    Log.i("AdDebug", "failed" + errorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial ad) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial ad) {
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial ad) {
                    interstitial.load();
                }
            });
            // The reward interstitial gates the PDF save. savePdf runs after the user dismisses
            // it, and also after a load or show failure as long as pdfName is non-empty, so a
            // missing ad still lets the save go ahead.
            rewardInterstitial = new MoPubInterstitial(this, getString(R.string.reward_ad));
            rewardInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial ad) {
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
                    Log.i("AdDebug", "failed" + errorCode);
                    if (!pdfName.equals(""))
                        savePdf(webView, pdfName);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial ad) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial ad) {
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial ad) {
                    // savePdf finishes the activity, so dismissing this ad also ends the preview.
                    savePdf(webView, pdfName);
                }
            });
        }

        // The window and decor view are kept in fields for onResume. The translucent-status flag
        // is cleared because setStatusBarColor has no effect while that flag is set.
        isFullscreen = false;
        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        decorView = window.getDecorView();

        WebSettings webSettings = webView.getSettings();

        // File access is allowed for the WebView, and built-in zoom is turned on with the
        // on-screen zoom buttons hidden, so the preview can be pinch-zoomed without extra controls
        // over the page.
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // The intent's "name" extra is also used as the toolbar title. buildResumeHtml switches on
        // it, so it must not be null, because a switch on a null String throws
        // NullPointerException; a name outside the known list loads an empty page.
        String templateName = getIntent().getStringExtra("name");
        toolbar.setTitle(templateName);
        webSettings.setJavaScriptEnabled(true);
        String html = buildResumeHtml(templateName);
        // The page comes from the string itself with a null base URL; the last argument is only
        // the history URL.
        webView.loadDataWithBaseURL(null, html, "text/html;",
                "utf-8", "about:blank");
        // Receives the rendered page height from the script at the end of the document
        class HeightBridge {
            @JavascriptInterface
            public void setHeight(int height) {
                contentHeight = height;
            }
        }
        // Registered under the name "resume" to match the resume.setHeight call in the script that
        // ends the inline page.
        webView.addJavascriptInterface(new HeightBridge(), "resume");
        // Both buttons use the same listener class, and the two instances differ only in the
        // number passed: 0 for the fullscreen button, 1 for the download button.
        fullscreenButton.setOnClickListener(new PreviewClickListener(this, 0));
        downloadButton.setOnClickListener(new PreviewClickListener(this, 1));

    }

    /**
     * Returns a complete HTML document for the named template. Every case except "Simple" hands
     * the work to a template class built with the application context. "Simple" is assembled here
     * from ResumeData, with sections appended in a fixed order and most of them written only when
     * their source field is non-empty. An unknown name returns the empty string.
     */
    public final String buildResumeHtml(String name) {
        switch (name) {
            case "Iconic":
                return new IconicTemplate(getApplicationContext()).buildHtml();
            case "Influx":
                return new InfluxTemplate(getApplicationContext()).buildHtml();
            case "Cascade":
                return new CascadeTemplate(getApplicationContext()).buildHtml();
            case "Minimo":
                return new MinimoTemplate(getApplicationContext()).buildHtml();
            case "Modern":
                return new ModernTemplate(getApplicationContext()).buildHtml();
            case "Simple":
                // ResumeData is read once and feeds every section below. Fields that hold several
                // entries are stored as single strings and split by AppUtils.splitList into
                // parallel lists that share one index per entry.
                ResumeData data = new ResumeData(getApplicationContext());
                // The style sheet fixes the body at 19cm wide and defines the heading, line,
                // description, circle and project-desc classes that the sections below use; the
                // closing script divides by that same 19cm.
                StringBuilder codeBuilder = new StringBuilder("<!DOCTYPE html>" +
                        "<html>" +
                        "<head>" +
                        "<style type=\"text/css\">" +
                        "::selection {" +
                        "color: #ffffff;" +
                        "background: #673ab7;" +//highlighting...
                        "}" +
                        "  *{ " +
                        "margin: 0cm;" +
                        "font-size:12px; " +
                        "padding:0cm; " +
                        "} " +
                        "table{ " +
                        "border:1px solid black; " +
                        "width:19cm;" +
                        "border-collapse: collapse;" +
                        "} " +
                        "td{" +
                        "border:1px solid #000000; " +
                        "text-align: center;" +
                        "font-color:#000000;" +
                        "font-size: 12px;" +
                        "padding:0.02cm;" +
                        "} " +
                        "th{" +
                        "border:1px solid black;" +
                        "border-color: #000000; " +
                        "text-align: center;" +
                        "font-weight: bold;" +
                        "font-color:#000000;" +
                        "font-size: 13px;" +
                        "} " +
                        ".section{" +
                        "margin-top: 0.25cm;" +
                        "margin-bottom: 0.25cm;" +
                        "}" +
                        ".sub-section {" +
                        "margin-top: 0.2cm;" +
                        "} " +
                        " .line{" +
                        "width: width:19cm;" +
                        "height: 1px;" +
                        "background-color: #000000;" +
                        "margin-top: 2px;" +
                        "margin-bottom: 2px;" +
                        "}" +
                        ".heading{" +
                        "width:18.8cm;" +
                        "background-color: #e6e6e6;" +
                        "margin-top: 0.25cm;" +
                        "margin-bottom: 0.25cm;" +
                        "font-weight: bold;" +
                        "font-size: 15px;" +
                        "padding-left: 0.2cm;" +
                        "border-radius: 0.05cm;" +
                        "}" +
                        ".description{" +
                        "width:19cm;" +
                        "margin-left: 0.2cm;" +
                        "margin-top: 0.25cm;" +
                        "margin-bottom: 0.25cm;" +
                        "}" +
                        ".level-name {" +
                        "font-size: 12px;" +
                        "float: left;" +
                        "}" +
                        ".level {" +
                        "text-align: right;" +
                        "}" +
                        ".circle {" +
                        "width: 0.2cm;" +
                        "height: 0.2cm;" +
                        "border-radius: 50%;" +
                        "background-color: #000000;" +
                        "display: inline-block;" +
                        "border: 1px solid #000000;" +
                        "margin-left: 0.2cm;" +
                        "}" +
                        ".empty-circle {" +
                        "width: 0.2cm;" +
                        "height: 0.2cm;" +
                        "border-radius: 50%;" +
                        "background-color: #ffffff;" +
                        "border: 1px solid #000000;" +
                        "display: inline-block;" +
                        "margin-left: 0.2cm;" +
                        "}" +
                        ".ad {" +
                        "font-size: 12px;" +
                        "text-align: right;" +
                        "}" +
                        ".project-desc {" +
                        "display: inline-block;" +
                        "width: 9cm;" +
                        "}" +
                        "   " +
                        " </style>" +
                        "</head>" +
                        "<body style=\"width:19cm;\">").append("<div style=\"text-align:center;\">");

                // The name heading appears when either name part is set. The prefix and a space
                // are always included, so prefix "Mr", first name "John" and last name "Doe" give
                // "Mr John Doe".
                if (!data.fName.isEmpty() || !data.lName.isEmpty()) {
                    StringBuilder headerNameBuilder = new StringBuilder();
                    headerNameBuilder.append(data.prefix);
                    headerNameBuilder.append(" ");
                    headerNameBuilder.append(data.fName);
                    headerNameBuilder.append(" ");
                    codeBuilder.append("<h1 style=\"font-weight: bold;font-size: 30px;\">").append(headerNameBuilder).append(data.lName)
                            .append("</h1>");
                }
                codeBuilder.append("<h5>");

                if (!data.email.equals(""))
                    codeBuilder.append(data.email);
                // A separator goes between email and city when both are set, and before the phone
                // number when either of them is set.
                if (!data.email.equals("") && !data.city.equals(""))
                    codeBuilder.append(" | ");
                if (!data.city.equals(""))
                    codeBuilder.append(data.city);
                if (!data.phoneNumber.equals("")) {
                    if (!data.email.equals("") || !data.city.equals(""))
                        codeBuilder.append(" | ");
                    codeBuilder.append(data.phoneNumber);
                }
                codeBuilder.append("</h5>");

                // A professional description sits between two one-pixel rules built from the line
                // class; when there is no description, neither rule is drawn.
                if (!data.professionalDesc.equals(""))
                    codeBuilder.append("<div class=\"line\" ></div>")
                            .append("<h2>")
                            .append(data.professionalDesc)
                            .append("</h2>" +
                                    "<div class=\"line\"></div>");
                codeBuilder.append("</div>");

                // Career objective and profile summary are handed to ResumeData.buildTitledSection
                // with a heading text and the stored value.
                codeBuilder.append(data.buildTitledSection("Career Objective", data.careerObjective))
                        .append(data.buildTitledSection("Profile Summary", data.profileSummary));

                // The education table has one row per school entry, so every other education list
                // must hold at least school.size() items; a shorter list makes ArrayList.get throw
                // IndexOutOfBoundsException.
                String educationTemplate = "";
                if (!data.school.equals("")) {
                    StringBuilder educationBuilder = new StringBuilder();

                    ArrayList<String> school = AppUtils.splitList(data.school);
                    ArrayList<String> board = AppUtils.splitList(data.board);
                    ArrayList<String> eduCountry = AppUtils.splitList(data.eduCountry);
                    ArrayList<String> eduState = AppUtils.splitList(data.eduState);
                    ArrayList<String> eduCity = AppUtils.splitList(data.eduCity);
                    ArrayList<String> degreeType = AppUtils.splitList(data.degreeType);
                    ArrayList<String> fieldOfStudy = AppUtils.splitList(data.fieldOfStudy);
                    ArrayList<String> graduationStatus = AppUtils.splitList(data.graduationStatus);
                    ArrayList<String> eduMonth = AppUtils.splitList(data.eduMonth);
                    ArrayList<String> eduYear = AppUtils.splitList(data.eduYear);
                    ArrayList<String> marks = AppUtils.splitList(data.marks);
                    ArrayList<String> marksType = AppUtils.splitList(data.marksType);
                    ArrayList<String> division = AppUtils.splitList(data.division);

                    // The result column is left out when no entry has marks
                    boolean noMarks = true;
                    // Any single entry without "*" turns the flag off, so the Result column
                    // appears as soon as one entry has marks; an empty marks list leaves the flag
                    // true.
                    for (int i = 0; i < marks.size(); i++) {
                        if (!marks.get(i).contains("*"))
                            noMarks = false;
                    }

                    if (noMarks) {
                        educationBuilder.append("<div class=\"heading\">Education</div>")
                                .append("<table>")
                                .append("<tr>")
                                .append("<th>Examination</th>")
                                .append("<th>Board</th>")
                                .append("<th>School/College</th>")
                                .append("<th>Year</th>")
                                .append("<th>Address</th>")
                                .append("<th>Graduation Status</th>")
                                .append("</tr>");

                        // The field of study goes under the examination name in parentheses, and
                        // only when it is still non-empty after AppUtils.starToEmpty.
                        for (int i = 0; i < school.size(); i++) {

                            educationBuilder.append("<tr>")
                                    .append("<td>")
                                    .append(degreeType.get(i))
                                    .append(
                                            !AppUtils.starToEmpty(fieldOfStudy.get(i)).isEmpty() ?
                                                    new StringBuilder("<br>( ")
                                                            .append(AppUtils.starToEmpty(fieldOfStudy.get(i)))
                                                            .append(" )").toString()
                                                    : ""
                                    );

                            // Month and year are stored as indices, parsed with Integer.parseInt
                            // and used to pick labels from the month_array and year_array
                            // resources. A non-numeric value throws NumberFormatException, and an
                            // index past the end of the array throws
                            // ArrayIndexOutOfBoundsException; the same lookup is used for
                            // internships, work and projects below.
                            educationBuilder.append("</td>")
                                    .append("<td>")
                                    .append(board.get(i))
                                    .append("</td>")
                                    .append("<td>")
                                    .append(school.get(i))
                                    .append("</td>")
                                    .append("<td>")
                                    .append(data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(eduMonth.get(i))])
                                    .append(", ")
                                    .append(data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(eduYear.get(i))])

                                    .append("</td>")
                                    .append("<td>")
                                    .append(AppUtils.starToEmpty(eduCity.get(i)))
                                    .append(", ")
                                    .append(eduState.get(i))
                                    .append(", ")
                                    .append(eduCountry.get(i))
                                    .append("</td>")
                                    .append("<td>")
                                    .append(AppUtils.starToEmpty(graduationStatus.get(i)))
                                    .append("</td>")
                                    .append("</tr>");
                        }
                    } else {
                        // The same table with an extra Result column between Year and Address,
                        // written in a smaller 10px span.
                        educationBuilder.append("<div class=\"heading\">Education</div>")
                                .append("<table>")
                                .append("<tr>")
                                .append("<th>Examination</th>")
                                .append("<th>Board</th>")
                                .append("<th>School/College</th>")
                                .append("<th>Year</th>")
                                .append("<th> Result </th>")
                                .append("<th>Address</th>")
                                .append("<th>Graduation Status</th>")
                                .append("</tr>");

                        for (int i = 0; i < school.size(); i++) {
                            String majorField =
                                    !AppUtils.starToEmpty(fieldOfStudy.get(i)).isEmpty() ?
                                            new StringBuilder("<br>(")
                                                    .append(AppUtils.starToEmpty(fieldOfStudy.get(i)))
                                                    .append(")").toString()
                                            : "";
                            // A division is shown only when both division and marks are set, so an
                            // entry without marks never shows one. Example: marks "80", type
                            // "Percentage" and division "First" give "80 Percentage<br>(Division
                            // First)".
                            String divisionText =
                                    !AppUtils.starToEmpty(division.get(i)).isEmpty() &&
                                            !AppUtils.starToEmpty(marks.get(i)).isEmpty() ?
                                            new StringBuilder("<br>(Division ")
                                                    .append(AppUtils.starToEmpty(division.get(i)))
                                                    .append(")").toString()
                                            : "";
                            String marksText =
                                    !AppUtils.starToEmpty(marks.get(i)).isEmpty() ?
                                            AppUtils.starToEmpty(marks.get(i)) + " " + marksType.get(i)
                                            : "";

                            // In this table the city and its comma are left out when the city is
                            // empty, so state "Goa" and country "India" give "Goa, India".
                            StringBuilder addressBuilder = new StringBuilder();
                            if (!AppUtils.starToEmpty(eduCity.get(i)).isEmpty()) {
                                addressBuilder.append(eduCity.get(i));
                                addressBuilder.append(", ");
                            }
                            addressBuilder.append(eduState.get(i)).append(", ").append(eduCountry.get(i));

                            educationBuilder
                                    .append("<tr>")
                                    .append("<td>")
                                    .append(degreeType.get(i))
                                    .append(majorField)
                                    .append("</td>")
                                    .append("<td>")
                                    .append(board.get(i))
                                    .append("</td>")
                                    .append("<td>")
                                    .append(school.get(i)).append("</td><td>")
                                    .append(data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(eduMonth.get(i))])
                                    .append(", ")
                                    .append(data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(eduYear.get(i))])
                                    .append("</td><td><span style=\"font-size:10px; \">")
                                    .append(marksText)
                                    .append(divisionText)
                                    .append("</span></td><td>")
                                    .append(addressBuilder)
                                    .append("</td><td>")
                                    .append(AppUtils.starToEmpty(graduationStatus.get(i)))
                                    .append("</td></tr>");
                        }
                    }

                    educationBuilder.append("</table>");
                    educationTemplate = educationBuilder.toString();
                }
                codeBuilder.append(educationTemplate);

                // The internship table has one row per internshipCompany entry; every other
                // internship list must be at least as long.
                String internshipTemplate = "";
                if (!data.internshipCompany.equals("")) {
                    StringBuilder internshipBuilder = new StringBuilder();

                    ArrayList<String> internshipCompany = AppUtils.splitList(data.internshipCompany);
                    ArrayList<String> internshipJobTitle = AppUtils.splitList(data.internshipJobTitle);
                    ArrayList<String> internshipCountry = AppUtils.splitList(data.internshipCountry);
                    ArrayList<String> internshipState = AppUtils.splitList(data.internshipState);
                    ArrayList<String> internshipCity = AppUtils.splitList(data.internshipCity);
                    ArrayList<String> internshipStartMonth = AppUtils.splitList(data.internshipStartMonth);
                    ArrayList<String> internshipStartYear = AppUtils.splitList(data.internshipStartYear);
                    ArrayList<String> internshipCurrent = AppUtils.splitList(data.internshipCurrent);
                    ArrayList<String> internshipEndMonth = AppUtils.splitList(data.internshipEndMonth);
                    ArrayList<String> internshipEndYear = AppUtils.splitList(data.internshipEndYear);
                    ArrayList<String> internshipDesc = AppUtils.splitList(data.internshipDesc);


                    internshipBuilder
                            .append("<div class=\"heading\">Internship</div>" +
                                    "<table>" +
                                    "<tr><th>Job title</th>" +
                                    "<th>Company</th>" +
                                    "<th>From</th>" +
                                    "<th>To</th>" +
                                    "<th>Address</th>" +
                                    "<th>Details</th></tr>");

                    for (int i = 0; i < internshipCompany.size(); i++) {
                        String fromPeriod = data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(internshipStartMonth.get(i))]
                                + ", " + data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(internshipStartYear.get(i))];

                        String toPeriod;
                        // A current flag of "0" means the internship has ended, so its end month
                        // and year are formatted; any other value prints "Present", and the end
                        // fields are then never parsed.
                        if (internshipCurrent.get(i).equals("0"))
                            toPeriod = data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(internshipEndMonth.get(i))]
                                    + ", " + data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(internshipEndYear.get(i))];
                        else
                            toPeriod = "Present";

                        // City, state and country are always joined by commas here, with the city
                        // passed through AppUtils.starToEmpty first.
                        StringBuilder addressBuilder = new StringBuilder();
                        addressBuilder
                                .append(AppUtils.starToEmpty(internshipCity.get(i)))
                                .append(", ")
                                .append(internshipState.get(i))
                                .append(", ")
                                .append(internshipCountry.get(i));

                        internshipBuilder.append("<tr><td>")
                                .append(internshipJobTitle.get(i)).append("</td><td>")
                                .append(internshipCompany.get(i)).append("</td><td>")
                                .append(fromPeriod).append("</td><td>")
                                .append(toPeriod).append("</td><td>")
                                .append(addressBuilder).append("</td><td>")
                                .append(AppUtils.starToEmpty(internshipDesc.get(i))).append("</td></tr>");
                    }
                    internshipBuilder.append("</table>");
                    internshipTemplate = internshipBuilder.toString();
                }
                codeBuilder.append(internshipTemplate);

                String workTemplate = "";

                // Built the same way as the internship table, from the work lists indexed by
                // companyName, with the same "0" flag choosing between an end date and "Present".
                if (!data.companyName.equals("")) {
                    StringBuilder workBuilder = new StringBuilder();

                    ArrayList<String> companyName = AppUtils.splitList(data.companyName);
                    ArrayList<String> jobTitle = AppUtils.splitList(data.jobTitle);
                    ArrayList<String> workCountry = AppUtils.splitList(data.workCountry);
                    ArrayList<String> workState = AppUtils.splitList(data.workState);
                    ArrayList<String> workCity = AppUtils.splitList(data.workCity);
                    ArrayList<String> workStartMonth = AppUtils.splitList(data.workStartMonth);
                    ArrayList<String> workStartYear = AppUtils.splitList(data.workStartYear);
                    ArrayList<String> workCurrent = AppUtils.splitList(data.workCurrent);
                    ArrayList<String> workEndMonth = AppUtils.splitList(data.workEndMonth);
                    ArrayList<String> workEndYear = AppUtils.splitList(data.workEndYear);
                    ArrayList<String> workDesc = AppUtils.splitList(data.workDesc);


                    workBuilder
                            .append("<div class=\"heading\">Work Experience</div>" +
                                    "<table>" +
                                    "<tr><th>Job title</th>" +
                                    "<th>Company</th>" +
                                    "<th>From</th>" +
                                    "<th>To</th>" +
                                    "<th>Address</th>" +
                                    "<th>Details</th></tr>");

                    for (int i = 0; i < companyName.size(); i++) {
                        String fromPeriod = data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(workStartMonth.get(i))]
                                + ", " + data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(workStartYear.get(i))];

                        String toPeriod;
                        if (workCurrent.get(i).equals("0"))
                            toPeriod = data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(workEndMonth.get(i))]
                                    + ", " + data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(workEndYear.get(i))];
                        else
                            toPeriod = "Present";

                        StringBuilder addressBuilder = new StringBuilder();
                        addressBuilder
                                .append(AppUtils.starToEmpty(workCity.get(i)))
                                .append(", ")
                                .append(workState.get(i))
                                .append(", ")
                                .append(workCountry.get(i));

                        workBuilder.append("<tr><td>")
                                .append(jobTitle.get(i)).append("</td><td>")
                                .append(companyName.get(i)).append("</td><td>")
                                .append(fromPeriod).append(" </td><td>")
                                .append(toPeriod).append("</td><td>")
                                .append(addressBuilder).append("</td><td>")
                                .append(AppUtils.starToEmpty(workDesc.get(i))).append("</td></tr>");
                    }
                    workBuilder.append("</table>");
                    workTemplate = workBuilder.toString();
                }
                codeBuilder.append(workTemplate);

                String trainingTemplate = "";
                // Training name and institute are written as stored, while status and year go
                // through AppUtils.starToEmpty first; the rows follow the trainingName list.
                if (!data.trainingName.equals("")) {
                    StringBuilder trainingBuilder = new StringBuilder();

                    ArrayList<String> trainingName = AppUtils.splitList(data.trainingName);
                    ArrayList<String> trainingInstitute = AppUtils.splitList(data.trainingInstitute);
                    ArrayList<String> trainingStatus = AppUtils.splitList(data.trainingStatus);
                    ArrayList<String> trainingYear = AppUtils.splitList(data.trainingYear);


                    trainingBuilder
                            .append("<div class=\"heading\">Training and Certification</div>")
                            .append("<table>")
                            .append("<tr><th>Name</th>")
                            .append("<th>Institute</th>")
                            .append("<th>Status</th>")
                            .append("<th>Year</th></tr>");

                    for (int i = 0; i < trainingName.size(); i++) {

                        trainingBuilder.append("<tr><td>")
                                .append(trainingName.get(i)).append("</td><td>")
                                .append(trainingInstitute.get(i)).append("</td><td>")
                                .append(AppUtils.starToEmpty(trainingStatus.get(i))).append("</td><td>")
                                .append(AppUtils.starToEmpty(trainingYear.get(i))).append("</td></tr>");
                    }
                    trainingBuilder.append("</table>");
                    trainingTemplate = trainingBuilder.toString();
                }
                codeBuilder.append(trainingTemplate);

                String projectSummaryTemplate = "";
                // Projects form a numbered list of blocks rather than a table. Each block starts
                // with the number, counting from 1, and the name, followed by the description, the
                // time period and any optional detail lines that are set.
                if (!data.projectName.equals("")) {
                    ArrayList<String> projectName = AppUtils.splitList(data.projectName);
                    ArrayList<String> projectStartMonth = AppUtils.splitList(data.projectStartMonth);
                    ArrayList<String> projectStartYear = AppUtils.splitList(data.projectStartYear);
                    ArrayList<String> projectCurrent = AppUtils.splitList(data.projectCurrent);
                    ArrayList<String> projectEndMonth = AppUtils.splitList(data.projectEndMonth);
                    ArrayList<String> projectEndYear = AppUtils.splitList(data.projectEndYear);
                    ArrayList<String> projectDesc = AppUtils.splitList(data.projectDesc);
                    ArrayList<String> projectType = AppUtils.splitList(data.projectType);
                    ArrayList<String> projectClient = AppUtils.splitList(data.projectClient);
                    ArrayList<String> projectRole = AppUtils.splitList(data.projectRole);
                    ArrayList<String> projectSize = AppUtils.splitList(data.projectSize);
                    ArrayList<String> projectTechnologies = AppUtils.splitList(data.projectTechnologies);
                    ArrayList<String> projectUrl = AppUtils.splitList(data.projectUrl);
                    ArrayList<String> projectCredit = AppUtils.splitList(data.projectCredit);


                    StringBuilder projectBuilder = new StringBuilder("<div class=\"section\">" +
                            "<div class=\"heading\">" +
                            "Projects" +
                            "</div>" +
                            " ");

                    for (int i = 0; i < projectName.size(); i++) {
                        projectBuilder
                                .append("<div class=\"sub-section\">")
                                .append("<h4>")
                                .append(i + 1)
                                .append(". ")
                                .append(projectName.get(i))
                                .append("</h4>")
                                .append("<div>")
                                .append("Description : ")
                                .append(projectDesc.get(i))
                                .append("</div>");
                        String fromPeriod = data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(projectStartMonth.get(i))]
                                + ", " + data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(projectStartYear.get(i))];
                        projectBuilder.append("<div class=\"project-desc\">")
                                .append("Time Period : ");
                        // With a current flag of "0" the period reads as the start label, " To ",
                        // then the end label; any other flag gives " Working from " followed by
                        // the start, leaving the end fields unparsed.
                        if (projectCurrent.get(i).equals("0"))
                            projectBuilder
                                    .append(fromPeriod)
                                    .append(" To ")
                                    .append(data.context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(projectEndMonth.get(i))])
                                    .append(", ")
                                    .append(data.context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(projectEndYear.get(i))]);
                        else
                            projectBuilder
                                    .append(" Working from ")
                                    .append(fromPeriod);
                        projectBuilder
                                .append("</div>");
                        // Each optional line is tested after AppUtils.starToEmpty but written from
                        // the raw value. All of them use project-desc, an inline-block 9cm wide,
                        // so two fit side by side on the 19cm page.
                        if (!AppUtils.starToEmpty(projectType.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Project Type : ")
                                    .append(projectType.get(i))
                                    .append("</div>");
                        if (!AppUtils.starToEmpty(projectClient.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Client : ")
                                    .append(projectClient.get(i))
                                    .append("</div>");
                        if (!AppUtils.starToEmpty(projectRole.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Role : ")
                                    .append(projectRole.get(i))
                                    .append("</div>");
                        if (!AppUtils.starToEmpty(projectSize.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Team Size : ")
                                    .append(projectSize.get(i))
                                    .append("</div>");
                        if (!AppUtils.starToEmpty(projectTechnologies.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Technology : ")
                                    .append(projectTechnologies.get(i))
                                    .append("</div>");
                        if (!AppUtils.starToEmpty(projectUrl.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Project URL : ")
                                    .append(projectUrl.get(i))
                                    .append("</div>");
                        if (!AppUtils.starToEmpty(projectCredit.get(i)).isEmpty())
                            projectBuilder
                                    .append("<div class=\"project-desc\">")
                                    .append("Credits : ")
                                    .append(projectCredit.get(i))
                                    .append("</div>");
                        projectBuilder.append("</div>");
                    }
                    projectBuilder.append("</div>");
                    projectSummaryTemplate = projectBuilder.toString();
                }
                codeBuilder.append(projectSummaryTemplate);

                // Bullet-style sections are handed to ResumeData.buildBulletSection with a heading
                // and the stored text; languages go to buildLevelSection with matching name and
                // level lists.
                codeBuilder.append(data.buildBulletSection("Career Highlights", data.careerHighlights))
                        .append(data.buildBulletSection("Skills", data.skills))
                        .append(data.buildBulletSection("Professional Affiliation", data.professionalAffiliation));

                codeBuilder.append(data.buildLevelSection("Languages", data.langName, data.langLevel));

                String computerSkillsTemplate = "";
                // Computer proficiency appears when operating systems or software are set, with
                // one list item for each one that is; ResumeData.buildSkillLine pairs each name
                // list with its level list.
                if (!data.osName.isEmpty() || !data.softName.isEmpty()) {
                    StringBuilder computerBuilder = new StringBuilder("<div class=\"section\"><div class=\"heading\">Computer Proficiency </div><ul>");

                    if (!data.osName.isEmpty()) {
                        computerBuilder
                                .append("<li>")
                                .append("Operating Systems")
                                .append(data.buildSkillLine(data.osName, data.osLevel))
                                .append("</li>");
                    }
                    if (!data.softName.isEmpty()) {
                        computerBuilder
                                .append("<li>")
                                .append("Software")
                                .append(data.buildSkillLine(data.softName, data.softLevel))
                                .append("</li>");
                    }

                    computerBuilder.append("</ul></div>");
                    computerSkillsTemplate = computerBuilder.toString();
                }
                codeBuilder.append(computerSkillsTemplate);

                // The remaining delegated sections follow in fixed order: engineering skills with
                // levels, then awards, extra-curricular activities and personal interests.
                codeBuilder.append(data.buildLevelSection("Engineering and Technology", data.techName, data.techLevel))
                        .append(data.buildBulletSection("Awards and Honours", data.awardsDesc))
                        .append(data.buildBulletSection("Extra-Curricular Activities", data.extraCurricular))
                        .append(data.buildBulletSection("Personal Interest", data.personalInterest));

                String personalInformationTemplate = "";

                // Neither pinCode nor prefix alone opens this section, even though both are used
                // inside it.
                if (!data.fName.isEmpty() || !data.lName.isEmpty() || !data.address.isEmpty() || !data.city.isEmpty() || !data.state.isEmpty() || !data.country.isEmpty()
                        || !data.phoneNumber.isEmpty() || !data.email.isEmpty()) {
                    StringBuilder personalInfoBuilder = new StringBuilder("<div class=\"section\"><div class=\"heading\">Personal Information</div><ul> ");

                    // Unlike the header, each name part and its trailing space are added only when
                    // that part is set.
                    StringBuilder nameBuilder = new StringBuilder();
                    if (!data.prefix.isEmpty()) {
                        nameBuilder.append(data.prefix);
                        nameBuilder.append(" ");
                    }
                    if (!data.fName.isEmpty()) {
                        nameBuilder.append(data.fName);
                        nameBuilder.append(" ");
                    }
                    if (!data.lName.isEmpty()) {
                        nameBuilder.append(data.lName);
                    }
                    // The Name item needs a first or last name; a prefix alone never produces it.
                    if (!data.fName.isEmpty() || !data.lName.isEmpty())
                        personalInfoBuilder
                                .append("<li>")
                                .append("<b>Name : </b>").append(nameBuilder).append("</li>");

                    // Address format is "address, city, state-pin, country", with each part
                    // and its comma dropped when empty. Example: city "Pune", state "MH", pin
                    // "411001", country "India" gives "Pune, MH-411001, India".
                    StringBuilder addressBuilder = new StringBuilder();
                    if (!data.address.isEmpty()) {
                        addressBuilder.append(data.address);
                    }
                    if (!data.city.isEmpty()) {
                        addressBuilder.append(addressBuilder.length() == 0 ? "" : ", ").append(data.city);
                    }
                    if (!data.state.isEmpty()) {
                        addressBuilder.append(addressBuilder.length() == 0 ? "" : ", ").append(data.state);
                    }
                    // A PIN code is added even when the state is empty, joined by its "-" to the
                    // part before it.
                    if (!data.pinCode.isEmpty()) {
                        addressBuilder.append("-").append(data.pinCode);
                    }
                    if (!data.country.isEmpty()) {
                        addressBuilder.append(addressBuilder.length() == 0 ? "" : ", ").append(data.country);
                    }
                    if (!addressBuilder.toString().isEmpty()) {
                        personalInfoBuilder.append("<li>")
                                .append("<b>Address : </b>").append(addressBuilder).append("</li>");
                    }
                    if (!data.phoneNumber.isEmpty())
                        personalInfoBuilder
                                .append("<li>")
                                .append("<b>Mobile Number : </b>")
                                .append(data.phoneNumber).append("</li>");

                    if (!data.email.isEmpty()) {
                        personalInfoBuilder
                                .append("<li>")
                                .append("<b>Email : </b>")
                                .append(data.email).append("</li>");
                    }

                    personalInfoBuilder.append("</ul></div>");
                    personalInformationTemplate = personalInfoBuilder.toString();
                }
                codeBuilder.append(personalInformationTemplate);

                String otherTemplate = "";

                // Any of six fields opens this section; passportExpireDate alone does not, since
                // the expiry is written only next to a passport number.
                if (!data.birthDate.isEmpty() || !data.fathersName.isEmpty() || !data.nationality.isEmpty() || !data.gender.isEmpty() || !data.maritalStatus.isEmpty() ||
                        !data.passportNumber.isEmpty()) {
                    StringBuilder otherBuilder = new StringBuilder("<div class=\"section\"><div class=\"heading\">Other Information</div><ul> ");

                    if (!data.birthDate.isEmpty()) {
                        otherBuilder
                                .append("<li>")
                                .append("<b>Birth date : </b>").append(data.birthDate).append("</li>");
                    }
                    if (!data.fathersName.isEmpty()) {
                        otherBuilder
                                .append("<li>")
                                .append("<b>Father's Name : </b>").append(data.fathersName).append("</li>");
                    }
                    if (!data.nationality.isEmpty()) {
                        otherBuilder
                                .append("<li>")
                                .append("<b>Nationality : </b>").append(data.nationality).append("</li>");
                    }
                    if (!data.gender.isEmpty()) {
                        otherBuilder
                                .append("<li>")
                                .append("<b>Gender : </b>").append(data.gender).append("</li>");

                    }
                    if (!data.maritalStatus.isEmpty()) {
                        otherBuilder
                                .append("<li>")
                                .append("<b>Marital Status : </b>").append(data.maritalStatus).append("</li>");

                    }

                    StringBuilder passportDetails = new StringBuilder();
                    if (!data.passportNumber.isEmpty()) {
                        passportDetails.append(data.passportNumber);
                        if (!data.passportExpireDate.isEmpty()) {
                            passportDetails.append(", <b>Expire Date: </b>")
                                    .append(data.passportExpireDate);
                        }
                        otherBuilder.append("<li>")
                                .append("<b>Passport : </b>").append(passportDetails).append("</li>");
                    }

                    otherBuilder.append("</ul></div>");

                    otherTemplate = otherBuilder.toString();
                }
                codeBuilder.append(otherTemplate);

                String referenceTemplate = "";
                // References are keyed on refFName. Every other reference list must be at least as
                // long, and the entries are numbered from 1.
                if (!data.refFName.isEmpty()) {
                    StringBuilder referenceBuilder = new StringBuilder("<div class=\"section\">" +
                            "<div class=\"heading\">" +
                            "Reference" +
                            "</div> ");

                    ArrayList<String> refPrefix = AppUtils.splitList(data.refPrefix);
                    ArrayList<String> refFName = AppUtils.splitList(data.refFName);
                    ArrayList<String> refLName = AppUtils.splitList(data.refLName);
                    ArrayList<String> refCompanyName = AppUtils.splitList(data.refCompanyName);
                    ArrayList<String> refJobTitle = AppUtils.splitList(data.refJobTitle);
                    ArrayList<String> refAddress = AppUtils.splitList(data.refAddress);
                    ArrayList<String> refPhone = AppUtils.splitList(data.refPhone);
                    ArrayList<String> refEmail = AppUtils.splitList(data.refEmail);

                    for (int i = 0; i < refFName.size(); i++) {
                        // Each heading joins prefix, first name and last name with spaces. Company
                        // and job title are always listed; address, phone and email appear only
                        // when they are still non-empty after AppUtils.starToEmpty.
                        referenceBuilder
                                .append("<h4>")
                                .append(i + 1)
                                .append(". ")
                                .append(AppUtils.starToEmpty(refPrefix.get(i)) + " ")

                                .append(refFName.get(i) + " " + AppUtils.starToEmpty(refLName.get(i)))
                                .append("</h4>")
                                .append("<ul>")
                                .append("<li>")
                                .append("<b>Company : </b>")
                                .append(refCompanyName.get(i))
                                .append("</li>")
                                .append("<li>")
                                .append("<b>Job Title : </b>")
                                .append(refJobTitle.get(i))
                                .append("</li>" +
                                        (!AppUtils.starToEmpty(refAddress.get(i)).isEmpty() ?
                                                "<li>" +
                                                        "<b>Address : </b>" +
                                                        refAddress.get(i) +
                                                        "</li>"
                                                : "") +
                                        (!AppUtils.starToEmpty(refPhone.get(i)).isEmpty() ?
                                                "<li>" +
                                                        "<b>Phone Number : </b>" +
                                                        refPhone.get(i) +
                                                        "</li>"
                                                : "") +
                                        (!AppUtils.starToEmpty(refEmail.get(i)).isEmpty() ?
                                                "<li>" +
                                                        "<b>Email : </b>" +
                                                        refEmail.get(i) +
                                                        "</li>"
                                                : "") + "</ul>");


                    }
                    referenceBuilder.append("</div>");
                    referenceTemplate = referenceBuilder.toString();
                }
                codeBuilder.append(referenceTemplate);

                // Custom headings and details come from static getters on ActivityCreate and are
                // paired by index, so the details list must be at least as long as the headings
                // list; each pair becomes a titled section in the stored order.
                ArrayList<String> customHead = ActivityCreate.getCustomHeadings();
                ArrayList<String> customInfo = ActivityCreate.getCustomDetails();

                if (customHead.size() != 0) {
                    for (int i = 0; i < customHead.size(); i++)
                        codeBuilder.append(data.buildTitledSection(customHead.get(i), AppUtils.starToEmpty(customInfo.get(i))));
                }

                String declarationTemplate;
                // A declarationMode of "2" leaves the declaration out; any other value, including
                // the empty string, prints data.declaration in bold with extra space above it.
                if (data.declarationMode.equals("2")) {
                    declarationTemplate = "";
                } else {
                    declarationTemplate = "<div style=\" margin-top: 0.7cm;margin-bottom: 0.25cm;font-weight: bold; \" >" +
                            "<div class=\"description\">" +
                            "<p>" + data.declaration + "</p></div></div>";
                }

                codeBuilder.append(declarationTemplate);
                // Once the body has rendered, the script scales the document height by the 19cm
                // body width over its pixel width, adds 2, multiplies by 394 and passes the result
                // to the resume bridge. Example: scrollWidth 700 and scrollHeight 1400 give g =
                // 19/700, then 1400 * g = 38 and (38 + 2) * 394 = 15760.
                codeBuilder.append("</body>" +
                        "<script type=\"text/javascript\">" +
                        "var g=19/document.body.scrollWidth; var h=((document.documentElement.scrollHeight*g)+2)*394; resume.setHeight(h);" +
                        "</script>" +
                        "</html>");
                return codeBuilder.toString();
            case "Classic":
                return new ClassicTemplate(getApplicationContext()).buildHtml();
            case "College":
                return new CollegeTemplate(getApplicationContext()).buildHtml();
            case "Initial":
                return new InitialTemplate(getApplicationContext()).buildHtml();
            case "Basic":
                return new BasicTemplate(getApplicationContext()).buildHtml();
            case "Crisp":
                return new CrispTemplate(getApplicationContext()).buildHtml();
            case "Cubic":
                return new CubicTemplate(getApplicationContext()).buildHtml();
            case "Vibes":
                return new VibesTemplate(getApplicationContext()).buildHtml();
            case "Executive":
                return new ExecutiveTemplate(getApplicationContext()).buildHtml();
            case "Professional":
                return new ProfessionalTemplate(getApplicationContext()).buildHtml();
            case "Creative":
                return new CreativeTemplate(getApplicationContext()).buildHtml();
            case "Functional":
                return new ResumeHtml(getApplicationContext()).buildHtml();
            case "Enfold":
                return new EnfoldTemplate(getApplicationContext()).buildHtml();
            // Any other name, including a template missing from this list, gives an empty document
            // and so a blank preview.
            default:
                return "";
        }
    }


    /**
     * Releases both ads if they were created; for pro users both are null and nothing is done.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitial != null)
            interstitial.destroy();
        if (rewardInterstitial != null)
            rewardInterstitial.destroy();
    }

    /**
     * Request code 2 is the request made before saving. When it is granted, the prepared
     * saveDialog is shown, so saveDialog must already be assigned by then. A denial, or an empty
     * result array from an interrupted request, shows a toast instead, and other request codes go
     * to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveDialog.show();
            } else {
                AppUtils.showToastText(getApplicationContext(), "Permission Required to Save Resume.");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Prints the WebView's current content to a PDF named docName plus ".pdf" in the public
     * Resumaker directory, sets an OK result and finishes the activity. It is reached from the
     * reward ad's dismiss and failure callbacks.
     */
    public final void savePdf(WebView pageView, String docName) {
        String jobName = getString(R.string.app_name) + "document";

        PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;

        // Layout mode 1 replaces A4 with a single custom page of fixed width and contentHeight as
        // its height. MediaSize takes both in mils and throws IllegalArgumentException for a
        // height of 0 or less, which is what happens if the page script never reported a height.
        if (layoutMode == 1) {
            mediaSize = new PrintAttributes.MediaSize("ResumakerFullCV", "CustomSize",
                    7486, contentHeight);
        }

        // There are no margins, and the resolution is 300 by 300 dpi; the same attributes object
        // is passed as both the old and the new attributes to onLayout below.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(mediaSize)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                .build();

        // getExternalStoragePublicDirectory resolves "Resumaker/" under the shared external
        // storage root; the folder is handed on as the destination for the file.
        File folder = Environment.getExternalStoragePublicDirectory("Resumaker/");

        PdfPrintHelper printHelper = new PdfPrintHelper(attributes);
        PrintDocumentAdapter printAdapter = pageView.createPrintDocumentAdapter(jobName);

        // The cancellation signal and extras are null. PdfWriteAdapter is the layout callback and
        // receives the print helper, the adapter, the folder and the file name.
        printAdapter.onLayout(attributes, attributes, null, new PdfWriteAdapter(printHelper, printAdapter, folder, (docName + ".pdf")), null);

        // The result intent carries "downloaded" set to true for the calling activity, and
        // finish() closes the preview right after the layout call returns.
        Intent returnIntent = new Intent(getApplicationContext(), ActivityResumeDesign.class);
        returnIntent.putExtra("downloaded", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Returns the first index, starting at the one given, whose name has no matching PDF: index 0
     * means the plain name and any other means name(index). Example: with files "cv.pdf" and
     * "cv(1).pdf", a call with "cv" and 0 finds "cv.pdf", tries 1, finds "cv(1).pdf" and returns
     * 2. An empty array returns the starting index, and files must not be null.
     */
    public int nextFreeIndex(File[] files, String desiredName, int index) {
        String name = "";
        if (index == 0)
            name = desiredName;
        else
            name = desiredName + "(" + index + ")";

        for (File file : files) {
            // Only an exact match on the full name, with a lowercase ".pdf" ending, counts as a
            // clash, so "cv.PDF" or "cv.txt" leave the index free; each clash adds one level of
            // recursion.
            if (file.getName().endsWith(".pdf") && file.getName().equals(name + ".pdf")) {
                return nextFreeIndex(files, desiredName, index + 1);
            }
        }
        return index;
    }
}
