/*
 * Appends value to the given builder and returns a new builder seeded with start.
 */
package app.resume;

public final class BuilderAppender {
    public static StringBuilder appendAndStart(StringBuilder builder, String value, String start) {
        builder.append(value);
        return (new StringBuilder()).append(start);
    }
}
