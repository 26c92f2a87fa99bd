/*
 * Appends value to source, then writes first, second and source's whole text to target in that
 * order, with no trimming or "*" handling.
 */
package app.resume;

public final class OrderedAppender {
    public static void appendInOrder(StringBuilder source, String value, StringBuilder target, String first, String second) {
        source.append(value);
        String content = source.toString();
        target.append(first);
        target.append(second);
        target.append(content);
    }
}
