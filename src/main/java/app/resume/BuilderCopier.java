/*
 * Appends prefix, the source builder's current text, then suffix to target; source itself is left
 * as it was.
 */
package app.resume;

public final class BuilderCopier {
    public static void appendWithBuilder(StringBuilder target, String prefix, StringBuilder source, String suffix) {
        target.append(prefix);
        target.append(source.toString());
        target.append(suffix);
    }
}
