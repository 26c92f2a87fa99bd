/*
 * Immutable holder of one education entry: every value, including month and year, is kept as a
 * String that the constructor sets once and readers take from public final fields. The constructor
 * takes thirteen Strings in field order, so callers must pass them in exactly that sequence,
 * because swapped arguments still compile.
 */
package app.resume.model;

/**
 * One education entry. month and year are positions in month_array and year_array; type is the marks unit; "*" marks an empty optional field.
 */
public class EducationEntry {
    public final String school;
    public final String board;
    public final String country;
    public final String state;
    public final String city;
    public final String degree;
    public final String field;
    public final String graduation;
    public final String month;
    public final String year;
    public final String marks;
    public final String type;
    public final String division;

    public EducationEntry(String school, String board, String country, String state, String city, String degree, String field, String graduation, String month, String year, String marks, String type, String division) {
        this.school = school;
        this.board = board;
        this.country = country;
        this.state = state;
        this.city = city;
        this.degree = degree;
        this.field = field;
        this.graduation = graduation;
        this.month = month;
        this.year = year;
        this.marks = marks;
        this.type = type;
        this.division = division;
    }
}
