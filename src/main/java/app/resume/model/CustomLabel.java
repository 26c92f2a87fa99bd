/*
 * Immutable holder of one card's values: drawable, heading and detail are set once in the
 * constructor and read directly, with no getters.
 */
package app.resume.model;

/**
 * One section card of the create screen: its icon, its heading and its detail text.
 */
public class CustomLabel {
    public final int drawable;
    public final String heading;
    public final String detail;

    public CustomLabel(int drawable, String heading, String detail) {
        this.drawable = drawable;
        this.heading = heading;
        this.detail = detail;
    }
}
