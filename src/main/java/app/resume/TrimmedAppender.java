/*
 * Appends value (a lone "*" turned empty) and separator, then returns start plus offset, e.g. 3
 * and 2 give 5.
 */
package app.resume;

public final class TrimmedAppender {
    public static int appendAndAdvance(String value, StringBuilder builder, String separator, int start, int offset) {
        builder.append(AppUtils.starToEmpty(value));
        builder.append(separator);
        return start + offset;
    }
}
