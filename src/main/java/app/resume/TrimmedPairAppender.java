/*
 * Appends value to source, then writes prefix, source's whole text trimmed, and suffix to target;
 * only the joined text is trimmed.
 */
package app.resume;

public final class TrimmedPairAppender {
    public static void appendTrimmedPair(StringBuilder source, String value, StringBuilder target, String prefix, String suffix) {
        source.append(value);
        String content = source.toString();
        target.append(prefix);
        target.append(content.trim());
        target.append(suffix);
    }
}
