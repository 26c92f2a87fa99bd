package app.resume;

import android.content.SharedPreferences;

public final class PrefTextUtils {

    /**
     * Appends the stored value, or temp when the key is absent, then returns the whole builder
     * text.
     */
    public static String appendPreferenceText(SharedPreferences pref, String key, String temp, StringBuilder builder) {

        builder.append(pref.getString(key, temp));
        return builder.toString();
    }
}
