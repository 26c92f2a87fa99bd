/*
 * Starts the add-entry screen of ComputerFragment for either the operating system list (action 0)
 * or the software list (any other action). Both branches reset the same shared intent to add mode
 * and differ only in the "info" value and in which launcher gets the result.
 */
package app.resume.form;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {

    public final int action;
    public final ComputerFragment owner;

    public InfoClickListener(ComputerFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The intent object is shared by both buttons and any earlier launch, so every
                // extra is set again here; otherwise an edit's name, level or position would carry
                // over into a new add.
                owner.languageIntent.putExtra("name", "");
                owner.languageIntent.putExtra("level", "0");
                owner.languageIntent.putExtra("edit", false);
                owner.languageIntent.putExtra("position","0");
                // "os" marks the operating system list; the software branch sends "soft" on the
                // same intent instead.
                owner.languageIntent.putExtra("info", "os");

                owner.osLauncher.launch(owner.languageIntent, null);
                break;
            default:
                owner.languageIntent.putExtra("name", "");
                owner.languageIntent.putExtra("level", "0");
                owner.languageIntent.putExtra("edit", false);
                owner.languageIntent.putExtra("position","0");
                owner.languageIntent.putExtra("info", "soft");

                // The software launcher is used, so its result goes to a different handler than
                // the operating system one.
                owner.softwareLauncher.launch(owner.languageIntent, null);
        }
    }

}
