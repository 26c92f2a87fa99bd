// Stand-in for Firebase Crashlytics internals (not available here): string joining used in parse messages.
package app.strings;

public final class FileNames {
    public static String join(String first, String second) {
        return first + second;
    }
}
