package app.resume;

import android.content.SharedPreferences;

public final class PrefTextUtils {

    /**
     * Appends the stored value, or defaultValue when the key is absent, then returns the whole builder
     * text.
     */
    public static String appendPreferenceText(SharedPreferences pref, String key, String defaultValue, StringBuilder builder) {

        builder.append(pref.getString(key, defaultValue));
        return builder.toString();
    }
}
