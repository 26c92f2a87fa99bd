/*
 * Puts an EditText's trimmed text under a key in a preferences editor; the caller must still apply
 * or commit.
 */
package app.resume.form;

import android.content.SharedPreferences;
import android.widget.EditText;

public final class PrefsHelper {
    public static void putTrimmedText(EditText editText, SharedPreferences.Editor prefsEditor, String key) {
        prefsEditor.putString(key, editText.getText().toString().trim());
    }
}
