/*
 * Appends value with surrounding whitespace trimmed, then suffix untrimmed, to builder.
 */
package app.resume;

public final class TrimAppender {
    public static void appendTrimmed(String value, StringBuilder builder, String suffix) {
        builder.append(value.trim());
        builder.append(suffix);
    }
}
