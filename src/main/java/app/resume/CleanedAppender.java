/*
 * Appends value to source, copies source's whole text to target with a lone "*" turned empty, then
 * appends first and second to target.
 */
package app.resume;

public final class CleanedAppender {
    public static void appendCleaned(StringBuilder source, String value, StringBuilder target, String first, String second) {
        source.append(value);
        String content = source.toString();
        target.append(AppUtils.starToEmpty(content));
        target.append(first);
        target.append(second);
    }
}
