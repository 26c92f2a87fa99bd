// Stand-in for Firebase Crashlytics internals (not available here): string joining used in parse messages.
package text;

public final class TextUtil {
    public static String concat(String first, String second) {
        return first + second;
    }
}
