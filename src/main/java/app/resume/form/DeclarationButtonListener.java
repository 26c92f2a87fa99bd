/*
 * Handles the declaration screen's two buttons: mode 0 saves the chosen declaration option through
 * the fragment's editor and closes the activity, while any other mode closes it without saving.
 */
package app.resume.form;

import android.view.View;

public final class DeclarationButtonListener implements View.OnClickListener {
    public final int mode;
    public final DeclarationFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Stores the chosen declaration option and its text
                if (fragment.checkBox.isChecked()) {
                    // "def" is a code that DeclarationFragment.onResume reads back: 2 when the box
                    // is checked, 1 for the default text, 0 for the user's text. With the box
                    // checked, the stored declaration text is left as it was, and only the user's
                    // text is trimmed.
                    fragment.prefsEditor.putString("def", "2");
                } else if (fragment.defaultRadio.isChecked()) {
                    fragment.prefsEditor.putString("declaration", fragment.defaultText.getText().toString());
                    fragment.prefsEditor.putString("def", "1");
                } else if (fragment.userRadio.isChecked()) {
                    fragment.prefsEditor.putString("declaration", fragment.userText.getText().toString().trim());
                    fragment.prefsEditor.putString("def", "0");
                }
                fragment.prefsEditor.apply();
                fragment.requireActivity().finish();
                return;
            }
            default:
                this.fragment.requireActivity().finish();
        }
    }

    public DeclarationButtonListener(DeclarationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
