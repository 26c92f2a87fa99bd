package app.resume;

import android.content.SharedPreferences;

public final class PrefTextAppender {
    /**
     * Appends the stored value, or defaultValue when the key is absent, followed by suffix. Nothing is
     * returned.
     */
    public static void appendPreferenceWithSuffix(SharedPreferences pref, String key, String defaultValue, StringBuilder builder, String suffix) {
        builder.append(pref.getString(key, defaultValue));
        builder.append(suffix);
    }
}
