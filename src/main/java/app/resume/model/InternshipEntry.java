/*
 * Immutable holder of one internship or work entry: eleven Strings that the constructor sets once,
 * in field order, and readers take from public final fields. Every argument is a String, so a
 * swapped pair such as startMonth and startYear compiles silently, and callers must keep the
 * declared order.
 */
package app.resume.model;

/**
 * One internship or work entry. Months and years are spinner positions; current is "1" while the job goes on; "*" marks an empty optional field.
 */
public class InternshipEntry {
    public final String companyName;
    public final String jobTitle;
    public final String country;
    public final String state;
    public final String city;
    public final String startMonth;
    public final String startYear;
    public final String current;
    public final String endMonth;
    public final String endYear;
    public final String description;

    public InternshipEntry(String companyName, String jobTitle, String country, String state, String city, String startMonth, String startYear, String current, String endMonth, String endYear, String description) {
        this.companyName = companyName;
        this.jobTitle = jobTitle;
        this.country = country;
        this.state = state;
        this.city = city;
        this.startMonth = startMonth;
        this.startYear = startYear;
        this.current = current;
        this.endMonth = endMonth;
        this.endYear = endYear;
        this.description = description;
    }
}
