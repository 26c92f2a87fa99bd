// Stand-in for Firebase common (not available here): makes a library version value safe to report.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
