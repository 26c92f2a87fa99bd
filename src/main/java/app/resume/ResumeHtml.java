/*
 * Loads one person's resume data from the private "data" SharedPreferences into public string
 * fields at construction, then buildHtml turns those fields into a single HTML page with inline
 * CSS. The page has a left column for the photo, contact details, bullet lists and rated skills,
 * and a right column for the name header, education, internship, work, training, projects, other
 * information, references, custom sections and the declaration. Multi-entry fields are split with
 * AppUtils.splitList and read by one shared index, so the lists of a group must line up entry by
 * entry. The three section helpers return an empty string for empty input, which is how absent
 * sections drop out of the page.
 */
package app.resume;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Every field is public and mutable, and buildHtml reads these fields rather than the preferences,
 * so a caller can overwrite a value after construction to change the next page without touching
 * storage; later writes to the preferences are not seen.
 */
public class ResumeHtml {

    /**
     * Handle to the "data" preferences file; only the constructor reads values from it.
     */
    public SharedPreferences prefs;
    /**
     * Kept because buildHtml and buildLevelSection look up the month, year and proficiency string
     * arrays through it on every call, not only during construction.
     */
    public Context context;

    /**
     * Fields from here down hold the stored strings as read. Group fields such as the education,
     * internship, work, project, training, reference, language and skill-level ones are split into
     * lists in buildHtml and paired by position.
     */
    public String careerObjective;
    public String awardsDesc;
    public String careerDesc;
    public String osName;
    public String osLevel;
    public String softName;
    /**
     * Level fields hold index strings; buildLevelSection parses each entry to pick the filled
     * circles and the proficiency label.
     */
    public String softLevel;

    public String prefix;
    public String fName;
    public String lName;
    public String address;
    public String country;
    public String state;
    public String city;
    public String pinCode;
    public String phoneNumber;
    public String email;
    public String declaration;
    public String declarationType;
    public String school;
    public String board;
    public String eduCountry;
    public String eduState;
    public String eduCity;
    public String degreeType;
    public String fieldOfStudy;
    public String graduationStatus;
    public String eduMonth;
    public String eduYear;
    public String marks;
    public String marksType;
    public String division;
    public String techName;
    public String techLevel;
    public String etc;
    public String internshipCompany;
    public String internshipJobTitle;
    public String internshipCountry;
    public String internshipState;
    public String internshipCity;
    public String internshipStartMonth;
    public String internshipStartYear;
    public String internshipCurrent;
    public String internshipEndMonth;
    public String internshipEndYear;
    public String internshipDesc;
    public String companyName;
    public String jobTitle;
    public String workCountry;
    public String workState;
    public String workCity;
    public String workStartMonth;
    public String workStartYear;
    public String workCurrent;
    public String workEndMonth;
    public String workEndYear;
    public String workDesc;
    public String langName;
    public String langLevel;
    public String tempPhoto;
    public String birthDate;
    public String fathersName;
    public String nationality;
    public String gender;
    public String maritalStatus;
    public String passportNumber;
    public String passportNumberDate;
    public String personalInterest;
    public String professionalDesc;
    public String profile;
    public String profileDesc;
    public String projectName;
    public String projectStartMonth;
    public String projectStartYear;
    public String projectCurrent;
    public String projectEndMonth;
    public String projectEndYear;
    public String projectDesc;
    public String projectType;
    public String projectClient;
    public String projectRole;
    public String projectSize;
    public String projectTechnologies;
    public String projectUrl;
    public String projectCredit;
    public String refPrefix;
    public String refFName;
    public String refLName;
    public String refCompanyName;
    public String refJobTitle;
    public String refAddress;
    public String refPhone;
    public String refEmail;
    public String skills;
    public String trainingName;
    public String trainingInstitute;
    public String trainingStatus;
    public String trainingYear;

    /**
     * Reads each key exactly once with getString, which throws ClassCastException if a key was
     * stored under another type. Text fields default to "" so their sections are skipped; level,
     * month, marks-type and current flags default to "0", and most year fields to "55", all read
     * later as codes or array indexes.
     */
    public ResumeHtml(Context context){
        this.context = context;
        // MODE_PRIVATE opens the app-private "data" file that the rest of the app writes the
        // resume into.
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        prefs.edit().apply();
        careerObjective = prefs.getString("career_objective", "");
        awardsDesc = prefs.getString("awards_desc", "");
        careerDesc = prefs.getString("career_desc", "");
        osName = prefs.getString("os_name","");
        osLevel = prefs.getString("os_level","0");
        softName = prefs.getString("soft_name","");
        softLevel = prefs.getString("soft_level","0");
        prefix =  prefs.getString("prefix","");
        fName = prefs.getString("f_name","");
        lName = prefs.getString("l_name","");
        address = prefs.getString("address","");
        country = prefs.getString("country", "");
        state = prefs.getString("state", "");
        city = prefs.getString("city","");
        pinCode = prefs.getString("pin_code","");
        phoneNumber = prefs.getString("phone_number","");
        email = prefs.getString("email","");
        Resources resources = context.getResources();
        // Only used when no "declaration" key exists. The fallback is R.string.def_statement
        // formatted with the stored first and last name, each falling back separately, so with
        // nothing stored the argument becomes "Your Name". The inner lookups run even when the key
        // exists.
        declaration = prefs.getString("declaration", resources.getString(R.string.def_statement, prefs.getString("f_name","Your")+" "+prefs.getString("l_name","Name")));
        // Read from the "def" key. In buildHtml the value "2", which is also the default, hides
        // the declaration; any other value shows it.
        declarationType = prefs.getString("def","2");
        school = prefs.getString("school","");
        board = prefs.getString("board","");
        eduCountry = prefs.getString("edu_country","");
        eduState = prefs.getString("edu_state", "");
        eduCity = prefs.getString("edu_city", "");
        degreeType =  prefs.getString("degree_type","");
        fieldOfStudy = prefs.getString("field_of_study","");
        graduationStatus = prefs.getString("graduation_status","");
        eduMonth = prefs.getString("edu_month","0");
        // This default is not a year but an index: buildHtml parses it and reads
        // R.array.year_array at that position, so that array needs at least 56 entries for an
        // untouched year to resolve.
        eduYear = prefs.getString("edu_year","55");
        marks = prefs.getString("marks","");
        // Marks type "0" falls into the CGPA branch in buildHtml, so an unset type prints "CGPA".
        marksType = prefs.getString("marks_type","0");
        division =prefs.getString("division","");
        techName = prefs.getString("tech_name","");
        techLevel = prefs.getString("tech_level","0");
        etc = prefs.getString("etc","");
        internshipCompany = prefs.getString("internship_company","");
        internshipJobTitle = prefs.getString("internship_job_title","");
        internshipCountry = prefs.getString("internship_country","");
        internshipState = prefs.getString("internship_state","");
        internshipCity = prefs.getString("internship_city","");
        internshipStartMonth = prefs.getString("internship_start_month", "0");
        internshipStartYear = prefs.getString("internship_start_year", "55");
        // A current flag of "0" means a finished entry shown with its end date; any other value
        // prints "Present" instead. Work and project entries use the same rule with their own
        // flags.
        internshipCurrent = prefs.getString("internship_current","0");
        internshipEndMonth = prefs.getString("internship_end_month", "0");
        internshipEndYear = prefs.getString("internship_end_year", "55");
        internshipDesc = prefs.getString("internship_desc","");
        companyName =  prefs.getString("company_name","");
        jobTitle = prefs.getString("job_title","");
        workCountry = prefs.getString("work_country","");
        workState = prefs.getString("work_state","");
        workCity = prefs.getString("work_city","");
        workStartMonth = prefs.getString("work_start_month", "0");
        workStartYear = prefs.getString("work_start_year", "55");
        workCurrent = prefs.getString("work_current","0");
        workEndMonth = prefs.getString("work_end_month", "0");
        workEndYear = prefs.getString("work_end_year", "55");
        workDesc = prefs.getString("work_desc","");
        langName =  prefs.getString("lang_name","");
        langLevel = prefs.getString("lang_level","0");
        // Filesystem path of the profile photo; buildHtml adds the image only when the path is
        // non-empty and the file exists at build time.
        tempPhoto =  prefs.getString("temp_photo","");
        birthDate = prefs.getString("birth_date","");
        fathersName =  prefs.getString("fathers_name","");
        nationality =  prefs.getString("nationality","");
        gender =  prefs.getString("gender","");
        maritalStatus =  prefs.getString("marital_status","");
        passportNumber =  prefs.getString("passport_number","");
        passportNumberDate =  prefs.getString("passport_number_date","");
        personalInterest =  prefs.getString("personal_interest","");
        professionalDesc =  prefs.getString("professional_desc","");
        profile =  prefs.getString("profile","");
        profileDesc =  prefs.getString("profile_desc","");
        projectName =  prefs.getString("project_name","");
        projectStartMonth =  prefs.getString("project_start_month", "0");
        projectStartYear =  prefs.getString("project_start_year", "55");
        projectCurrent =  prefs.getString("project_current","0");
        projectEndMonth =  prefs.getString("project_end_month", "0");
        projectEndYear =  prefs.getString("project_end_year", "55");
        projectDesc =  prefs.getString("project_desc","");
        projectType =  prefs.getString("project_type","");
        projectClient =  prefs.getString("project_client","");
        projectRole =  prefs.getString("project_role","");
        projectSize =  prefs.getString("project_size","");
        projectTechnologies =  prefs.getString("project_technologies","");
        projectUrl =  prefs.getString("project_url","");
        projectCredit =  prefs.getString("project_credit","");
        refPrefix =  prefs.getString("ref_prefix","");
        refFName =  prefs.getString("ref_f_name","");
        refLName =  prefs.getString("ref_l_name","");
        refCompanyName =  prefs.getString("ref_company_name","");
        refJobTitle =  prefs.getString("ref_job_title","");
        refAddress =  prefs.getString("ref_address","");
        refPhone =  prefs.getString("ref_phone","");
        refEmail =  prefs.getString("ref_email","");
        skills =  prefs.getString("skills","");
        trainingName =  prefs.getString("training_name", "");
        trainingInstitute =  prefs.getString("training_institute", "");
        trainingStatus =  prefs.getString("training_status", "");
        // Unlike the other year fields, training years are never used as array indexes; buildHtml
        // prints each entry as text through AppUtils.starToEmpty.
        trainingYear =  prefs.getString("training_year", "55");
    }

    /**
     * Rebuilds the whole page from the fields on each call and returns it as one string. Left
     * column, right column and a closing script are appended in that order. Any month, year or
     * level index that is not numeric throws NumberFormatException, and one outside its array
     * throws ArrayIndexOutOfBoundsException.
     */
    public String buildHtml(){
        // The column widths add up to the body width: 5cm left plus 0.5cm margin plus 13.5cm right
        // gives the 19cm set on the body. The date and address classes let a date float left in a
        // 4cm box while the location sits right-aligned on the same line.
        StringBuilder htmlString = new StringBuilder()
                .append("<!DOCTYPE html><html><head><style type=\"text/css\">")
                .append("::selection {color: #ffffff;background: #673ab7;} * {margin: 0px;padding: 0px;font-size: 12px;font-family: arial;}")
                .append(".left_div {width: 5cm;margin-right: 0.5cm;float: left;overflow: auto;display: inline-block;}")
                .append(".right_div {width: 13.5cm;display: inline-block;float: right;overflow: auto;}img {width: 3.5cm;height: 3.5cm;border-radius: 50%;vertical-align: middle;object-fit: cover;display: inline-block;align-self: center;}")
                .append(".section {margin: 0.25cm 0cm 0.25cm 0cm;}")
                .append("/*margin top right bottom left*/.sub_section {margin-bottom: 0.25cm;padding-left: 0.25cm;}")
                .append(".sub_section>.sub_section {margin-top: 0.25cm;padding-left: 0cm;}.date {font-style: italic;color: #2EBCAE;font-size: 12px;float: left;display: inline-block;width: 4cm;}")
                .append(".address {font-style: italic;color: #2EBCAE;font-size: 12px;text-align: right;}")
                .append(".heading {color: #2EBCAE;font-size: 14px;font-weight: bolder;text-transform: uppercase;padding-left: 0.25cm;}")
                .append(".line {height: 1px;background-color: #2EBCAE;margin-bottom: 0.2cm;}")
                .append(".sub-heading {color: black;font-size: 12px;font-weight: bold;text-transform: capitalize;}")
                .append(".level-name {font-size: 12px;font-weight: bold;margin-bottom: 0.05cm;}")
                .append(".level {display: inline-block;float: left;}")
                .append(".circle {width: 0.2cm;height: 0.2cm;border-radius: 50%;background-color: #2EBCAE;display: inline-block;border: 2px solid #2EBCAE;margin-right: 0.2cm;}")
                .append(".empty-circle {width: 0.2cm;height: 0.2cm;border-radius: 50%;background-color: transparent;border: 2px solid #2EBCAE;display: inline-block;margin-right: 0.2cm;} tr{margin-bottom:0.15cm; font-size:10px;}</style></head>")
                .append("<body style=\"width: 19cm\">");
        //left div start
        StringBuilder leftDiv = new StringBuilder()
                        .append("<div class=\"left_div\">");
        // The photo block appears only when a path is stored and the file still exists; otherwise
        // the left column starts directly with personal information.
        if(!tempPhoto.isEmpty()) {
            File imageFile = new File(tempPhoto);
            if(imageFile.exists()) {
                leftDiv.append("<div style=\"text-align: center;\">")
                        .append("<img src=\"file:///");
                leftDiv.append(tempPhoto);
                leftDiv.append("\" alt=\"Photo Deleted\"");
                leftDiv.append(">")
                        .append("</div>");
            }
        }
        // Opens the section plus an outer sub_section that is closed after the phone and email
        // items. Each item is a nested sub_section, which the ".sub_section>.sub_section" rule
        // gives a top margin and no left padding.
        StringBuilder personalInfo = new StringBuilder()
                        .append("<div class=\"section\"><div class=\"heading\">Personal information</div><div class=\"line\">")
                        .append("</div>")
                        .append("<div class=\"sub_section\">");
            // Separators are added only between present parts. Example: "12 Main St", "Pune",
            // "MH", "411001", "India" gives "12 Main St, Pune, MH-411001, India". The pin code
            // attaches to the state with a hyphen.
            StringBuilder address = new StringBuilder();
            // Only the street part is checked before appending; city, state and country add a
            // comma separator only when something is already in the builder.
            if (!this.address.isEmpty())
                address.append(this.address);
            if (!city.isEmpty())
                address.append(address.length() == 0 ? "" : ", ").append(city);
            if (!state.isEmpty())
                address.append(address.length() == 0 ? "" : ", ").append(state);
            // The pin code is joined with a hyphen and no comma check, so it sticks to whatever
            // came before it, normally the state.
            if (!pinCode.isEmpty())
                address.append("-").append(pinCode);
            if (!country.isEmpty())
                address.append(address.length() == 0 ? "" : ", ").append(country);
            // The trimmed check keeps an address made only of whitespace from producing an empty
            // Address entry.
            if (!address.toString().trim().isEmpty()) {
                personalInfo.append("<div class=\"sub_section\">")
                        .append("<div class=\"sub-heading\">Address</div>")
                        .append("<div class=\"desc\">");
                personalInfo.append(address);
                personalInfo.append("</div></div>");
            }
            // Phone and email are each shown only when non-empty, in that fixed order, as single
            // values without splitting.
            if (!phoneNumber.isEmpty()) {
                personalInfo.append("<div class=\"sub_section\">")
                        .append("<div class=\"sub-heading\">Phone</div>")
                        .append("<div class=\"desc\">");
                personalInfo.append(phoneNumber);
                personalInfo.append("</div></div>");
            }
            if (!email.isEmpty()) {
                personalInfo.append("<div class=\"sub_section\">")
                        .append("<div class=\"sub-heading\">Email</div>")
                        .append("<div class=\"desc\">");
                personalInfo.append(email);
                personalInfo.append("</div></div>");
            }
        // Closes the outer sub_section and then the section opened when personalInfo was created.
        personalInfo.append("</div>").append("</div>");
        // The left column order is fixed here. Each helper returns an empty string for an empty
        // field, so a heading appears only when its data exists. Level sections pair a names field
        // with its levels field by position.
        leftDiv.append(personalInfo)
                .append(buildBulletSection("Career Highlights",careerDesc))
                .append(buildBulletSection("Skills",skills))
                .append(buildBulletSection("Professional Affiliation",professionalDesc))
                .append(buildLevelSection("Languages",langName,langLevel))
                .append(buildLevelSection("Software",softName,softLevel))
                .append(buildLevelSection("Operating System",osName,osLevel))
                .append(buildLevelSection("Engineering and Technology",techName,techLevel))
                .append(buildBulletSection("Awards and Honours", awardsDesc))
                .append(buildBulletSection("Extra-Curricular Activities",etc))
                .append(buildBulletSection("Personal Interest",personalInterest))
                .append("</div>");//left div end
        //append all left divs to result
        htmlString.append(leftDiv);
        //right div start
        StringBuilder rightDiv = new StringBuilder();
        // The right column starts with a coloured header block that is always emitted, even when
        // name, profile and description are all empty, keeping its 3cm minimum height.
        rightDiv.append("<div class=\"right_div\">");
        rightDiv.append("<div style=\"background-color: #2EBCAE;padding: 0.25cm;padding-right: 0.5cm; min-height: 3cm;overflow: visible;\">");//header block start
        // The name line is shown when either name part is present. Prefix, first name and last
        // name are joined with single spaces, and the CSS capitalizes each word.
        if(!fName.isEmpty() || !lName.isEmpty()) {
            StringBuilder name = new StringBuilder();
            name.append(prefix).append(" ")
                    .append(fName).append(" ")
                    .append(lName);
            rightDiv.append("<div style=\"font-size: 20px;font-weight: bolder; color:#ffffff;text-transform: capitalize;\">");
            rightDiv.append(name);
            rightDiv.append("</div>");
        }
        // Profile title and profile description follow the name inside the header, each only when
        // non-empty.
        if(!profile.isEmpty()) {
            rightDiv.append("<div style=\"font-size: 14px;color:#ffffff;margin-top: 0.1cm;text-transform: capitalize;\">");
            rightDiv.append(profile);
            rightDiv.append("</div>");
        }
        if(!profileDesc.isEmpty()) {
            rightDiv.append("<div style=\"color:#ffffff;margin-top: 0.2cm; text-align: justify;\">");
            rightDiv.append(profileDesc);
            rightDiv.append("</div>");
        }
        rightDiv.append("</div>");//header block end
        // The career objective is printed as one block; it is not split into a list like the
        // bullet sections.
        rightDiv.append(buildTitledSection("Career Objective", careerObjective));
        StringBuilder education = new StringBuilder();
        // Education is driven by the school list alone: its size sets the number of entries, and
        // every other education list is read at the same index, so a shorter list throws
        // IndexOutOfBoundsException.
        if (!school.isEmpty()) {
            int index = 0;
            ArrayList<String> listSchool = AppUtils.splitList(school);
            ArrayList<String> listBoard = AppUtils.splitList(board);
            ArrayList<String> listEduCountry = AppUtils.splitList(eduCountry);
            ArrayList<String> listEduState = AppUtils.splitList(eduState);
            ArrayList<String> listEduCity = AppUtils.splitList(eduCity);
            ArrayList<String> listDegreeType = AppUtils.splitList(degreeType);
            ArrayList<String> listFieldOfStudy = AppUtils.splitList(fieldOfStudy);
            ArrayList<String> listGraduationStatus = AppUtils.splitList(graduationStatus);
            ArrayList<String> listEduMonth = AppUtils.splitList(eduMonth);
            ArrayList<String> listEduYear = AppUtils.splitList(eduYear);
            ArrayList<String> listMarks = AppUtils.splitList(marks);
            ArrayList<String> listMarksType = AppUtils.splitList(marksType);
            ArrayList<String> listDivision = AppUtils.splitList(division);
            education.append("<div class=\"section\">")
                    .append("<div class=\"heading\">Education</div>")
                    .append("<div class=\"line\">")
                    .append("</div>");
            // Each entry shows a heading line, the school with board, optional marks, the date,
            // and the location.
            while (index < listSchool.size()) {
                education.append("<div class=\"sub_section\" >")
                        .append("<div class=\"sub-heading\" >");
                // Graduation status and field of study are optional parts of the heading; the
                // degree type is always printed. Example: status "Pursuing", degree "B.Tech",
                // field "Physics" gives "Pursuing B.Tech in Physics".
                if (!AppUtils.starToEmpty(listGraduationStatus.get(index)).isEmpty())
                    education.append(listGraduationStatus.get(index)).append(" ");
                education.append(listDegreeType.get(index))
                        .append(" ");
                if (!AppUtils.starToEmpty(listFieldOfStudy.get(index)).isEmpty())
                    education.append("in ").append(listFieldOfStudy.get(index));
                education.append("</div>")
                        .append("<div >");
                // School and board are joined with ", " without checks, so both are expected to
                // hold a value for every entry.
                education.append(listSchool.get(index))
                        .append(", ")
                        .append(listBoard.get(index))
                        .append("</div>");
                if (!AppUtils.starToEmpty(listMarks.get(index)).isEmpty()) {
                    education.append("<div>").append(listMarks.get(index)).append(" ");
                    // Marks type "1" prints "Grade" and " %" (what the education form stores) prints
                    // "%". Any other value, including the "0" default, prints "CGPA". Example: marks
                    // "8.2", type "0" gives "8.2 CGPA".
                    if (listMarksType.get(index).equals("1"))
                        education.append("Grade");
                    else if (listMarksType.get(index).trim().equals("%"))
                        education.append("%");
                    else
                        education.append("CGPA");
                    // Division is only added when marks are present, because this whole block is
                    // inside the marks check. Example: marks "72", type " %", division "First"
                    // gives "72 % with First Division".
                    if(!AppUtils.starToEmpty(listDivision.get(index)).isEmpty() && !AppUtils.starToEmpty(listMarks.get(index)).isEmpty()) {
                        education.append(" with ")
                                .append(listDivision.get(index));
                    }
                    // The word "Division" follows a present division unless the stored division
                    // already ends with it in either capitalisation. "First Division" is not doubled.
                    if(!AppUtils.starToEmpty(listDivision.get(index)).isEmpty() && !listDivision.get(index).endsWith("Division")&& !listDivision.get(index).endsWith("division"))
                        education.append(" Division");
                    education.append("</div>");
                }
                // Month and year are stored as index strings and parsed into positions in
                // R.array.month_array and R.array.year_array, printed as "month, year". The
                // resource arrays are fetched again for every entry.
                education.append("<div class=\"date\" >").append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listEduMonth.get(index))])
                        .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listEduYear.get(index))])
                        .append("</div>")
                        .append("<div class=\"address\" >");
                // Only the city is optional in the location; state and country are printed with a
                // comma between them for every entry.
                if (!AppUtils.starToEmpty(listEduCity.get(index)).isEmpty())
                    education.append(listEduCity.get(index)).append(", ");
                education.append(listEduState.get(index))
                        .append(", ")
                        .append(listEduCountry.get(index)).append("</div>");
                education.append("</div>");
                index++;
            }
            education.append("</div>");
        }

        // An empty education builder is appended as nothing, so the section disappears when no
        // school is stored.
        rightDiv.append(education);
        StringBuilder internship = new StringBuilder();
        // Internship entries are counted by the company list; title, location, dates and
        // description lists are read at the same index and must be at least as long.
        if (!internshipCompany.isEmpty()) {
                int index = 0;
                ArrayList<String> listCompany = AppUtils.splitList(internshipCompany);
                ArrayList<String> listJobTitle = AppUtils.splitList(internshipJobTitle);
                ArrayList<String> listCountry = AppUtils.splitList(internshipCountry);
                ArrayList<String> listState = AppUtils.splitList(internshipState);
                ArrayList<String> listCity = AppUtils.splitList(internshipCity);
                ArrayList<String> listStartMonth = AppUtils.splitList(internshipStartMonth);
                ArrayList<String> listStartYear = AppUtils.splitList(internshipStartYear);
                ArrayList<String> listCurrent = AppUtils.splitList(internshipCurrent);
                ArrayList<String> listEndMonth = AppUtils.splitList(internshipEndMonth);
                ArrayList<String> listEndYear = AppUtils.splitList(internshipEndYear);
                ArrayList<String> listDesc = AppUtils.splitList(internshipDesc);
                internship.append("<div class=\"section\"><div class=\"heading\">Internship</div><div class=\"line\"></div>");
                while (index < listCompany.size()) {
                    // Job title is the bold sub-heading and the company goes on the next line,
                    // both printed as stored.
                    internship.append("<div class=\"sub_section\"><div class=\"sub-heading\">").append(listJobTitle.get(index)).append("</div>")
                            .append("<div>").append(listCompany.get(index)).append("</div>");
                    // The description passes through AppUtils.starToEmpty before printing, so it
                    // can be blank while the entry still appears.
                    internship.append("<div>").append(AppUtils.starToEmpty(listDesc.get(index))).append("</div>");
                    StringBuilder date = new StringBuilder();
                    // Flag "0" gives a closed range, "start month, year-end month, year"; every
                    // other value gives "start month, year-Present" and the end lists are not read
                    // for that entry.
                    if(listCurrent.get(index).equals("0")) {
                        date.append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listStartMonth.get(index))])
                                .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listStartYear.get(index))])
                                .append("-")
                                .append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listEndMonth.get(index))])
                                .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listEndYear.get(index))]);
                    }else{
                        date.append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listStartMonth.get(index))])
                                .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listStartYear.get(index))])
                                .append("-").append("Present");
                    }
                    // The date and the location share one line: the date floats left in a
                    // fixed-width box and the location is right-aligned.
                    internship.append("<div class=\"date\">").append(date).append("</div>")
                            .append("<div class=\"address\" >");
                    // A city is followed by ", " only when present; state and country are always
                    // printed.
                    if (!AppUtils.starToEmpty(listCity.get(index)).isEmpty()) {
                        internship.append(listCity.get(index))
                                .append(", ");
                    }
                    internship.append(listState.get(index))
                            .append(", ")
                            .append(listCountry.get(index)).append("</div>");
                    internship.append("</div>");
                    index++;
                }
                internship.append("</div>");
        }
        // The internship block, possibly empty, is placed between education and work experience.
        rightDiv.append(internship);
        StringBuilder experience = new StringBuilder();
        // Work experience follows the same layout and date rules as internships, driven by the
        // company name list and read from the work fields.
        if (!companyName.isEmpty()) {
            int index = 0;
            ArrayList<String> listCompany = AppUtils.splitList(companyName);
            ArrayList<String> listJobTitle = AppUtils.splitList(jobTitle);
            ArrayList<String> listCountry = AppUtils.splitList(workCountry);
            ArrayList<String> listState = AppUtils.splitList(workState);
            ArrayList<String> listCity = AppUtils.splitList(workCity);
            ArrayList<String> listStartMonth = AppUtils.splitList(workStartMonth);
            ArrayList<String> listStartYear = AppUtils. splitList(workStartYear);
            ArrayList<String> listCurrent = AppUtils.splitList(workCurrent);
            ArrayList<String> listEndMonth = AppUtils.splitList(workEndMonth);
            ArrayList<String> listEndYear = AppUtils.splitList(workEndYear);
            ArrayList<String> listDesc = AppUtils.splitList(workDesc);
            experience.append("<div class=\"section\"><div class=\"heading\">Work Experience</div><div class=\"line\"></div>");
            while (index < listCompany.size()) {
                experience.append("<div class=\"sub_section\"><div class=\"sub-heading\">").append(listJobTitle.get(index)).append("</div>")
                        .append("<div>").append(listCompany.get(index)).append("</div>");
                experience.append("<div>").append(AppUtils.starToEmpty(listDesc.get(index))).append("</div>");
                StringBuilder date = new StringBuilder();
                // Same rule as for internships: "0" shows an end date, anything else shows
                // "Present".
                if(listCurrent.get(index).equals("0")) {
                    date.append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listStartMonth.get(index))])
                            .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listStartYear.get(index))])
                            .append("-")
                            .append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listEndMonth.get(index))])
                            .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listEndYear.get(index))]);
                }else{
                    date.append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listStartMonth.get(index))])
                            .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listStartYear.get(index))])
                            .append("-").append("Present");
                }
                experience.append("<div class=\"date\">").append(date).append("</div>")
                        .append("<div class=\"address\" >");
                // A city is followed by ", " only when present; state and country are always
                // printed.
                if (!AppUtils.starToEmpty(listCity.get(index)).isEmpty()) {
                    experience.append(listCity.get(index))
                            .append(", ");
                }
                experience.append(listState.get(index))
                        .append(", ")
                        .append(listCountry.get(index)).append("</div>");
                experience.append("</div>");
                index++;
            }
            experience.append("</div>");
        }
        rightDiv.append(experience);
        StringBuilder training = new StringBuilder();
        // Training entries are counted by the name list; institute, status and year lists are read
        // at the same index.
        if(!trainingName.isEmpty()) {
            ArrayList<String> listName = AppUtils.splitList(trainingName);
            ArrayList<String> listInstitute = AppUtils.splitList(trainingInstitute);
            ArrayList<String> listStatus = AppUtils.splitList(trainingStatus);
            ArrayList<String> listYear = AppUtils.splitList(trainingYear);
            training.append("<div class=\"section\"><div class=\"heading\">Training and Certification</div><div class=\"line\"></div>");
            int index = 0;
            while (index < listName.size()) {
                training.append("<div class=\"sub_section\"><div class=\"sub-heading\">");
                // An optional status goes before the name, and the institute is always joined with
                // " from ". Example: status "Completed", name "Java", institute "City College"
                // gives "Completed Java from City College".
                if(!AppUtils.starToEmpty(listStatus.get(index)).isEmpty())
                    training.append(listStatus.get(index)).append(" ");
                        // The year is shown as plain text in the date style, with floating turned
                        // off so it sits on its own line under the heading.
                        training.append(listName.get(index)).append(" from ").append(listInstitute.get(index))
                        .append("</div>")
                        .append("<div class=\"date\"  style=\"float: none;\">").append(AppUtils.starToEmpty(listYear.get(index)))
                        .append("</div></div>");
                index++;
            }
            training.append("</div>");
        }
        rightDiv.append(training);
        StringBuilder projects = new StringBuilder();
        // Projects are counted by the name list; the other thirteen project lists are read at the
        // same index and must be at least as long.
        if (!projectName.isEmpty()) {
            ArrayList<String> listName = AppUtils.splitList(projectName);
            ArrayList<String> listStartMonth = AppUtils.splitList(projectStartMonth);
            ArrayList<String> listStartYear = AppUtils.splitList(projectStartYear);
            ArrayList<String> listCurrent = AppUtils.splitList(projectCurrent);
            ArrayList<String> listEndMonth = AppUtils.splitList(projectEndMonth);
            ArrayList<String> listEndYear = AppUtils.splitList(projectEndYear);
            ArrayList<String> listDesc = AppUtils.splitList(projectDesc);
            ArrayList<String> listType = AppUtils.splitList(projectType);
            ArrayList<String> listClient = AppUtils.splitList(projectClient);
            ArrayList<String> listRole = AppUtils.splitList(projectRole);
            ArrayList<String> listSize = AppUtils.splitList(projectSize);
            ArrayList<String> listTechnologies = AppUtils.splitList(projectTechnologies);
            ArrayList<String> listUrl = AppUtils.splitList(projectUrl);
            ArrayList<String> listCredit = AppUtils.splitList(projectCredit);
            projects.append("<div class=\"section\"><div class=\"heading\">Projects</div><div class=\"line\"></div>");
            // The name floats left and the date text goes in the right-aligned address box, so
            // both share the first line of the entry.
            for(int index = 0; index < listName.size(); index++){
                projects.append("<div class=\"sub_section\">")
                        .append("<div class=\"sub-heading\" style=\"float:left;\">")
                        .append(listName.get(index))
                        .append("</div>");
                projects.append("<div class=\"address\">");
                StringBuilder date = new StringBuilder();
                // The start "month, year" is built first and then either followed by an end date
                // or wrapped in the ongoing wording.
                date.append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listStartMonth.get(index))])
                        .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listStartYear.get(index))]);
                // Flag "0" prints "start To end month, year"; any other value prints " Working
                // from " and the start only.
                if(listCurrent.get(index).equals("0")) {
                    projects.append(date).append(" To ")
                            .append(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(listEndMonth.get(index))])
                            .append(", ").append(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(listEndYear.get(index))]);
                }else{
                    projects.append(" Working from ").append(date);
                }
                projects.append("</div>");

                // Unlike internship and work descriptions, the project description is printed as
                // stored, without AppUtils.starToEmpty.
                projects.append("<div>").append(listDesc.get(index)).append("</div>");

                // Each of the seven detail lines (type, client, role, team size, technology, URL,
                // credits) is added only when its entry is non-empty after AppUtils.starToEmpty,
                // always in this order.
                if(!AppUtils.starToEmpty(listType.get(index)).isEmpty())
                    projects.append("<div>").append("Project Type : ").append(listType.get(index)).append("</div>");

                if(!AppUtils.starToEmpty(listClient.get(index)).isEmpty())
                    projects.append("<div>").append("Client : ").append(listClient.get(index)).append("</div>");

                if(!AppUtils.starToEmpty(listRole.get(index)).isEmpty())
                    projects.append("<div>").append("Role : ").append(listRole.get(index)).append("</div>");

                if(!AppUtils.starToEmpty(listSize.get(index)).isEmpty())
                    projects.append("<div>").append("Team Size : ").append(listSize.get(index)).append("</div>");

                if(!AppUtils.starToEmpty(listTechnologies.get(index)).isEmpty())
                    projects.append("<div>").append("Technology : ").append(listTechnologies.get(index)).append("</div>");

                if(!AppUtils.starToEmpty(listUrl.get(index)).isEmpty())
                    projects.append("<div>").append("Project URL : ").append(listUrl.get(index)).append("</div>");

                if(!AppUtils.starToEmpty(listCredit.get(index)).isEmpty())
                    projects.append("<div>").append("Credits : ").append(listCredit.get(index)).append("</div>");

                projects.append("</div>");
            }
            projects.append("</div>");
        }
        rightDiv.append(projects);
        StringBuilder otherInfo = new StringBuilder();
        // The section appears when any one of six fields is set. The passport expiry date alone
        // does not open it.
        if(!birthDate.isEmpty() || !fathersName.isEmpty() || !nationality.isEmpty() || !gender.isEmpty()
                || !maritalStatus.isEmpty() || !passportNumber.isEmpty()){
            otherInfo.append("<div class=\"section\"><div class=\"heading\">Other Information</div><div class=\"line\"></div>");
            // Each line is a bold label followed by the value, added only when that value is
            // non-empty, in fixed order.
            if(!birthDate.isEmpty()){
                otherInfo.append("<div><b>Birth date : </b>").append(birthDate).append("</div>");
            }
            if(!fathersName.isEmpty()){
                otherInfo.append("<div><b>Father's Name : </b>").append(fathersName).append("</div>");
            }
            if(!nationality.isEmpty()){
                otherInfo.append("<div><b>Nationality : </b>").append(nationality).append("</div>");
            }
            if(!gender.isEmpty()){
                otherInfo.append("<div><b>Gender : </b>").append(gender).append("</div>");
            }
            if(!maritalStatus.isEmpty()){
                otherInfo.append("<div><b>Marital Status : </b>").append(maritalStatus).append("</div>");
            }
            // The expiry date is shown only next to a passport number. Example: number "K1234567"
            // and date "2030" give "K1234567, Expire Date: 2030".
            StringBuilder passport = new StringBuilder();
            if(!passportNumber.isEmpty()){
                passport.append(passportNumber);
                if(!passportNumberDate.isEmpty())
                    passport.append(", <b>Expire Date: </b>").append(passportNumberDate);
                otherInfo.append("<div><b>Passport : </b>").append(passport).append("</div>");
            }
            otherInfo.append("</div>");
        }
        rightDiv.append(otherInfo);
        StringBuilder reference = new StringBuilder();
        // References are gated and counted by the first-name list; prefix, last name, company,
        // title, address, phone and email lists are read at the same index.
        if(!refFName.isEmpty()) {
            ArrayList<String> listPrefix = AppUtils.splitList(refPrefix);
            ArrayList<String> listFName = AppUtils.splitList(refFName);
            ArrayList<String> listLName = AppUtils.splitList(refLName);
            ArrayList<String> listCompanyName = AppUtils.splitList(refCompanyName);
            ArrayList<String> listJobTitle = AppUtils.splitList(refJobTitle);
            ArrayList<String> listAddress = AppUtils.splitList(refAddress);
            ArrayList<String> listPhone = AppUtils.splitList(refPhone);
            ArrayList<String> listEmail = AppUtils.splitList(refEmail);
            reference.append("<div class=\"section\"><div class=\"heading\">Reference</div><div class=\"line\"></div>");
            for (int i = 0; i < listFName .size(); i++) {
                // Prefix and last name go through AppUtils.starToEmpty, so either can be blank,
                // while the first name is printed as stored.
                reference.append("<div class=\"sub_section\"><div class=\"sub-heading\">")
                        .append(AppUtils.starToEmpty(listPrefix.get(i))).append(" ").append(listFName.get(i)).append(" ").append(AppUtils.starToEmpty(listLName.get(i)))
                        .append("</div>")
                        .append("<div>");
                // Job title and company are always joined with " at "; address, phone and email
                // lines follow only when non-empty.
                reference.append(listJobTitle.get(i)).append(" at ").append(listCompanyName.get(i)).append("</div>");
                if(!AppUtils.starToEmpty(listAddress.get(i)).isEmpty())
                    reference.append("<div>").append(listAddress.get(i)).append("</div>");
                if(!AppUtils.starToEmpty(listPhone.get(i)).isEmpty())
                    reference.append("<div>").append(listPhone.get(i)).append("</div>");
                if(!AppUtils.starToEmpty(listEmail.get(i)).isEmpty())
                    reference.append("<div>").append(listEmail.get(i)).append("</div>");
                reference.append("</div>");
            }
            reference.append("</div>");
        }
        rightDiv.append(reference);
        // Custom sections come from ActivityCreate's static lists. Details are read at each
        // heading's index, so the details list needs at least as many entries as the headings
        // list.
        ArrayList<String> listCHeading = ActivityCreate.getCustomHeadings();
        ArrayList<String> listCDetails = ActivityCreate.getCustomDetails();
        if (listCHeading.size() != 0) {
            for (int i = 0; i < listCHeading .size(); i++) {
                String heading = listCHeading.get(i);
                String details = AppUtils.starToEmpty(listCDetails.get(i));
                // buildTitledSection returns an empty string for empty details, so a custom
                // heading with blank details adds nothing to the page.
                rightDiv.append(buildTitledSection(heading, details));
            }
        }

        // A declaration type other than "2" shows the declaration text in bold below everything
        // else in the right column; "2" adds nothing.
        rightDiv.append(declarationType.equals("2")?
                "":
                "<div style=\" margin-top: 0.7cm;margin-bottom: 0.25cm;font-weight: bold; \" ><div>"
                        + declaration + "</div></div>");
        rightDiv.append("</div>");
        //append all right divs
        htmlString.append(rightDiv);
        // The script scales the page height by 19 over the scroll width, adds 2 and multiplies by
        // 394, then passes the result to resume.setHeight. Example: width 760 and height 1600 give
        // g 0.025, then (40 + 2) times 394 = 16548. A page with no script object named resume
        // fails at this call.
        htmlString.append("<script type=\"text/javascript\">")
                .append("var g=19/document.body.scrollWidth; var h=((document.documentElement.scrollHeight*g)+2)*394; resume.setHeight(h);</script>")
                .append("</body></html>");
        // The returned string holds the whole page: style block, left column, right column and the
        // script.
        return htmlString.toString();
    }

    /**
     * Builds a heading with one row per entry, showing the name, four circles and a proficiency
     * label. It returns "" when names is empty. levels must split into at least as many numeric
     * entries as names.
     */
    public final String buildLevelSection(String heading, String names, String levels) {
        // The section is skipped entirely when names is empty, whatever levels holds.
        if(!names.isEmpty()){
            StringBuilder section = new StringBuilder("<div class=\"section\"><div class=\"heading\">")
                    .append(heading)
                    .append("</div><div class=\"line\"></div>");
            ArrayList<String> listName = AppUtils.splitList(names);
            ArrayList<String> listLevel = AppUtils.splitList(levels);
            int index = 0;
            while (index < listName.size()) {
                section.append("<div class=\"sub_section\">");
                section.append( "<div class=\"level-name\">").append(listName.get(index)).append("</div>")
                .append("<div class=\"level\">");
                    // Circles with index up to the level are filled and the rest stay empty.
                    // Example: level "1" fills circles 0 and 1 and leaves 2 and 3 empty; level "3"
                    // fills all four.
                    for (int i = 0; i < 4; i++) {
                        if(i <= Integer.parseInt(listLevel.get(index)))
                            section.append("<div class=\"circle\"></div>");
                        else
                            section.append("<div class=\"empty-circle\"></div>");
                    }
                section.append("</div>");
                // The same level indexes R.array.proficiency_level_array for the right-aligned
                // label, so each level must be a valid position in that array as well.
                section.append("<div class=\"address\">").append(context.getResources().getStringArray(R.array.proficiency_level_array)[Integer.parseInt(listLevel.get(index))]).append("</div>")
                .append("</div>");
                index++;
            }
            section.append("</div>");
            return section.toString();
        }
        return "";
    }

    /**
     * Turns a stored list into one table row per entry, each starting with a bullet character and
     * a non-breaking space. Returns an empty string when content is empty, so the left column
     * leaves the section out.
     */
    public final String buildBulletSection(String heading, String content) {
        if(!content.isEmpty()) {
            // The string is split before any markup is written, and each entry is inserted as
            // stored, in list order.
            ArrayList<String> listContent = AppUtils.splitList(content);
            // The class value has spaces around it, but class names are separated by whitespace,
            // so the section CSS rule still applies.
            StringBuilder section = new StringBuilder("<div class=\" section \"><div class=\"heading\">")
                    .append(heading)
                    .append("</div><div class=\"line\"></div>");
            section.append("<div class=\"sub_section\">" + "<table><tr>");
            int index = 0;
            while (index < listContent.size()) {
                section.append("<tr><td>&bull;&nbsp;");
                section.append(listContent.get(index))
                        .append("</td></tr>");
                index++;
            }
            // Closes the table, the sub_section and the section in that order, matching the three
            // opened above.
            section.append("</table></div></div>");
            return section.toString();
        }
        return "";
    }

    /**
     * Wraps a single block of text under a heading with the divider line. Returns an empty string
     * when content is empty. Used for the career objective and for every custom section.
     */
    public final String buildTitledSection(String heading, String content){
        if(!content.isEmpty()) {
            // Heading and content are concatenated as given, so any markup they contain reaches
            // the page unchanged.
            return "<div class=\"section\">" + "<div class=\"heading\">" + heading + "</div>" + "<div class=\"line\"></div>" +
                    "<div class=\"sub_section\">" + content + "</div>" + "</div>";
        }
        return "";
    }
}
