/*
 * Copies a text field's trimmed content into a preferences editor under the given key; the caller
 * must still call apply or commit.
 */
package app.resume.form;

import android.content.SharedPreferences;

import in.brarania.resumaker.mEditText;

public final class TextPrefs {
    public static void saveTextToPrefs(
        mEditText editText, SharedPreferences.Editor editor, String key) {
        // Only stages the value: "  Java " is put as "Java", but nothing is written until the
        // editor is applied.
        editor.putString(key, editText.getText().toString().trim());
    }
}
