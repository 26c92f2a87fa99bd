/*
 * Carries one Resume row as final fields that the constructor fills in one pass, in column order
 * and with no checks, so a null argument stays null in its field. The id is a primitive long, so
 * unlike the String fields it can't be null, and unlike Heading's boxed id it always holds a
 * number. Every field is public. Only the photo and the fields from projectUrl on also have
 * getters, and each getter returns its field unchanged.
 */
package data;

/**
 * One row of the Resume table: the whole working copy of a résumé, keyed by the id that its
 * Headings row shares. Every column but id is nullable TEXT; field i holds column i of the table.
 */
public class Resume {
    /**
     * Column 0. Because field i holds column i, careerObjective is column 1, firstName is column
     * 9, photo is column 60 and trainingYear, the last of the 99 fields, is column 98.
     */
    public final long id;
    public final String careerObjective;
    public final String awardsDesc;
    public final String careerDesc;
    /**
     * Name and level pairs (osName/osLevel, softName/softLevel, and later techName/techLevel and
     * langName/langLevel) are separate columns, so a name may be set while its level is null, and
     * the other way round.
     */
    public final String osName;
    public final String osLevel;
    public final String softName;
    public final String softLevel;
    /**
     * The contact block runs from prefix (column 8) to email (column 17). Country, state and city
     * here belong to the person, while the education, internship and work blocks keep their own
     * place fields under prefixed names.
     */
    public final String prefix;
    public final String firstName;
    public final String lastName;
    public final String address;
    public final String country;
    public final String state;
    public final String city;
    public final String pinCode;
    public final String phoneNumber;
    public final String email;
    public final String declaration;
    public final String def;
    /**
     * The education block covers columns 20 to 32, from school to division. Each of its values,
     * marks and marksType included, is text, so any numbers in it are neither checked nor
     * converted here.
     */
    public final String school;
    public final String board;
    public final String eduCountry;
    public final String eduState;
    public final String eduCity;
    public final String degreeType;
    public final String fieldOfStudy;
    public final String graduationStatus;
    public final String eduMonth;
    public final String eduYear;
    public final String marks;
    public final String marksType;
    public final String division;
    public final String techName;
    public final String techLevel;
    public final String etc;
    /**
     * The internship, work and project blocks each keep their start and end as separate month and
     * year strings plus a Current string. A start, an end and the Current value are therefore
     * independent nullable values, and this class keeps no order between them.
     */
    public final String internshipCompany;
    public final String internshipJobTitle;
    public final String internshipCountry;
    public final String internshipState;
    public final String internshipCity;
    public final String internshipStartMonth;
    public final String internshipStartYear;
    public final String internshipCurrent;
    public final String internshipEndMonth;
    public final String internshipEndYear;
    public final String internshipDesc;
    /**
     * The work block, columns 47 to 57, mirrors the internship block (columns 36 to 46) field for
     * field under other names.
     */
    public final String companyName;
    public final String jobTitle;
    public final String workCountry;
    public final String workState;
    public final String workCity;
    public final String workStartMonth;
    public final String workStartYear;
    public final String workCurrent;
    public final String workEndMonth;
    public final String workEndYear;
    public final String workDesc;
    public final String langName;
    public final String langLevel;
    /**
     * Column 60 holds the photo as a String. What it names is not checked here, and getPhoto
     * returns it as stored, null included.
     */
    public final String photo;
    public final String birthDate;
    public final String fathersName;
    public final String nationality;
    public final String gender;
    public final String maritalStatus;
    public final String passportNumber;
    public final String passportNumberDate;
    public final String personalInterest;
    public final String professionalDesc;
    public final String profile;
    public final String profileDesc;
    /**
     * The project block runs from projectName, column 72, to projectCredit, column 85. Unlike the
     * internship and work blocks it has no place fields, but it adds type, client, role, size,
     * technologies, URL and credit.
     */
    public final String projectName;
    public final String projectStartMonth;
    public final String projectStartYear;
    public final String projectCurrent;
    public final String projectEndMonth;
    public final String projectEndYear;
    public final String projectDesc;
    public final String projectType;
    public final String projectClient;
    public final String projectRole;
    public final String projectSize;
    public final String projectTechnologies;
    public final String projectUrl;
    public final String projectCredit;
    /**
     * The reference block covers columns 86 to 93 and holds a single referee, so this row has no
     * columns for a second one.
     */
    public final String refPrefix;
    public final String refFName;
    public final String refLName;
    public final String refCompanyName;
    public final String refJobTitle;
    public final String refAddress;
    public final String refPhone;
    public final String refEmail;
    /**
     * skills is a single column, 94, and is not split into names and levels like the os, soft,
     * tech and lang pairs.
     */
    public final String skills;
    /**
     * The training block, columns 95 to 98, closes the row.
     */
    public final String trainingName;
    public final String trainingInstitute;
    public final String trainingStatus;
    public final String trainingYear;

    /**
     * Parameters come in the same order as the fields, so the k-th argument after id lands in
     * column k. A caller filling this from a row by index must keep that order, and a new column
     * needs a field, a parameter and an assignment at the same position in all three, or every
     * later value shifts by one.
     */
    public Resume(long id,
            String careerObjective, String awardsDesc, String careerDesc, String osName, String osLevel,
            String softName, String softLevel, String prefix, String firstName, String lastName, String address,
            String country, String state, String city, String pinCode, String phoneNumber, String email,
            String declaration, String def, String school, String board, String eduCountry, String eduState,
            String eduCity, String degreeType, String fieldOfStudy, String graduationStatus, String eduMonth,
            String eduYear, String marks, String marksType, String division, String techName, String techLevel,
            String etc, String internshipCompany, String internshipJobTitle, String internshipCountry,
            String internshipState, String internshipCity, String internshipStartMonth, String internshipStartYear,
            String internshipCurrent, String internshipEndMonth, String internshipEndYear, String internshipDesc,
            String companyName, String jobTitle, String workCountry, String workState, String workCity,
            String workStartMonth, String workStartYear, String workCurrent, String workEndMonth, String workEndYear,
            String workDesc, String langName, String langLevel, String photo, String birthDate, String fathersName,
            String nationality, String gender, String maritalStatus, String passportNumber, String passportNumberDate,
            String personalInterest, String professionalDesc, String profile, String profileDesc, String projectName,
            String projectStartMonth, String projectStartYear, String projectCurrent, String projectEndMonth,
            String projectEndYear, String projectDesc, String projectType, String projectClient, String projectRole,
            String projectSize, String projectTechnologies, String projectUrl, String projectCredit, String refPrefix,
            String refFName, String refLName, String refCompanyName, String refJobTitle, String refAddress,
            String refPhone, String refEmail, String skills, String trainingName, String trainingInstitute,
            String trainingStatus, String trainingYear) {
        // Plain assignments, one per parameter. With 98 String parameters of one type, two swapped
        // arguments still compile, and each value then lands in the other's column.
        this.id = id;
        this.careerObjective = careerObjective;
        this.awardsDesc = awardsDesc;
        this.careerDesc = careerDesc;
        this.osName = osName;
        this.osLevel = osLevel;
        this.softName = softName;
        this.softLevel = softLevel;
        this.prefix = prefix;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.country = country;
        this.state = state;
        this.city = city;
        this.pinCode = pinCode;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.declaration = declaration;
        this.def = def;
        this.school = school;
        this.board = board;
        this.eduCountry = eduCountry;
        this.eduState = eduState;
        this.eduCity = eduCity;
        this.degreeType = degreeType;
        this.fieldOfStudy = fieldOfStudy;
        this.graduationStatus = graduationStatus;
        this.eduMonth = eduMonth;
        this.eduYear = eduYear;
        this.marks = marks;
        this.marksType = marksType;
        this.division = division;
        this.techName = techName;
        this.techLevel = techLevel;
        this.etc = etc;
        this.internshipCompany = internshipCompany;
        this.internshipJobTitle = internshipJobTitle;
        this.internshipCountry = internshipCountry;
        this.internshipState = internshipState;
        this.internshipCity = internshipCity;
        this.internshipStartMonth = internshipStartMonth;
        this.internshipStartYear = internshipStartYear;
        this.internshipCurrent = internshipCurrent;
        this.internshipEndMonth = internshipEndMonth;
        this.internshipEndYear = internshipEndYear;
        this.internshipDesc = internshipDesc;
        this.companyName = companyName;
        this.jobTitle = jobTitle;
        this.workCountry = workCountry;
        this.workState = workState;
        this.workCity = workCity;
        this.workStartMonth = workStartMonth;
        this.workStartYear = workStartYear;
        this.workCurrent = workCurrent;
        this.workEndMonth = workEndMonth;
        this.workEndYear = workEndYear;
        this.workDesc = workDesc;
        this.langName = langName;
        this.langLevel = langLevel;
        this.photo = photo;
        this.birthDate = birthDate;
        this.fathersName = fathersName;
        this.nationality = nationality;
        this.gender = gender;
        this.maritalStatus = maritalStatus;
        this.passportNumber = passportNumber;
        this.passportNumberDate = passportNumberDate;
        this.personalInterest = personalInterest;
        this.professionalDesc = professionalDesc;
        this.profile = profile;
        this.profileDesc = profileDesc;
        this.projectName = projectName;
        this.projectStartMonth = projectStartMonth;
        this.projectStartYear = projectStartYear;
        this.projectCurrent = projectCurrent;
        this.projectEndMonth = projectEndMonth;
        this.projectEndYear = projectEndYear;
        this.projectDesc = projectDesc;
        this.projectType = projectType;
        this.projectClient = projectClient;
        this.projectRole = projectRole;
        this.projectSize = projectSize;
        this.projectTechnologies = projectTechnologies;
        this.projectUrl = projectUrl;
        this.projectCredit = projectCredit;
        this.refPrefix = refPrefix;
        this.refFName = refFName;
        this.refLName = refLName;
        this.refCompanyName = refCompanyName;
        this.refJobTitle = refJobTitle;
        this.refAddress = refAddress;
        this.refPhone = refPhone;
        this.refEmail = refEmail;
        this.skills = skills;
        this.trainingName = trainingName;
        this.trainingInstitute = trainingInstitute;
        this.trainingStatus = trainingStatus;
        this.trainingYear = trainingYear;
    }

    /**
     * Returns the same String the constructor got, with no default for null.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * From projectUrl to trainingYear, each getter returns its field as stored, so a missing
     * column reads as null, not as an empty string.
     */
    public String getProjectUrl() {
        return projectUrl;
    }

    public String getProjectCredit() {
        return projectCredit;
    }

    public String getRefPrefix() {
        return refPrefix;
    }

    public String getRefFName() {
        return refFName;
    }

    public String getRefLName() {
        return refLName;
    }

    public String getRefCompanyName() {
        return refCompanyName;
    }

    public String getRefJobTitle() {
        return refJobTitle;
    }

    public String getRefAddress() {
        return refAddress;
    }

    public String getRefPhone() {
        return refPhone;
    }

    public String getRefEmail() {
        return refEmail;
    }

    public String getSkills() {
        return skills;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getTrainingInstitute() {
        return trainingInstitute;
    }

    public String getTrainingStatus() {
        return trainingStatus;
    }

    public String getTrainingYear() {
        return trainingYear;
    }
}
