/*
 * Keeps one Headings row in four final fields set only by the constructor; the lists stay joined
 * here, and the boxed Long id may be null.
 */
package data;

/**
 * One row of the Headings table: the section cards of a résumé, stored as three backtick-joined
 * lists (icon resource ids, headings, details) under the id of its Resume row.
 */
public class Heading {
    public final Long id;
    public final String drawable;
    public final String headings;
    public final String details;

    public Heading(Long id, String drawable, String headings, String details) {
        this.id = id;
        this.drawable = drawable;
        this.headings = headings;
        this.details = details;
    }
}
