/*
 * Immutable holder of one project entry: fourteen Strings that the constructor sets once with no
 * checks or defaults, read through public final fields. The date positions and teamSize stay
 * Strings too, so readers must parse them. The constructor takes its arguments in field order, and
 * because all of them are Strings a misordered call still compiles.
 */
package app.resume.model;

/**
 * One project entry. Months and years are spinner positions; current is "1" while the project goes on; "*" marks an empty optional field.
 */
public class ProjectEntry {
    public final String name;
    public final String startMonth;
    public final String startYear;
    public final String current;
    public final String endMonth;
    public final String endYear;
    public final String description;
    public final String type;
    public final String client;
    public final String role;
    public final String teamSize;
    public final String technologies;
    public final String url;
    public final String credits;

    public ProjectEntry(String name, String startMonth, String startYear, String current, String endMonth, String endYear, String description, String type, String client, String role, String teamSize, String technologies, String url, String credits) {
        this.name = name;
        this.startMonth = startMonth;
        this.startYear = startYear;
        this.current = current;
        this.endMonth = endMonth;
        this.endYear = endYear;
        this.description = description;
        this.type = type;
        this.client = client;
        this.role = role;
        this.teamSize = teamSize;
        this.technologies = technologies;
        this.url = url;
        this.credits = credits;
    }
}
