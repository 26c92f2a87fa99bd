/*
 * Appends first and second to source, then copies source's whole text to target, turning text that
 * is only "*" (ignoring surrounding spaces) into nothing.
 */
package app.resume;

public final class CleanAppender {
    public static void appendAndCopyClean(StringBuilder source, String first, String second, StringBuilder target) {
        source.append(first);
        source.append(second);
        String content = source.toString();
        target.append(AppUtils.starToEmpty(content));
    }
}
