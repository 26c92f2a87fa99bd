package app.resume.form;

import android.view.View;

/**
 * Listener for ComputerFragment. Action 0 opens the entry screen for an "os" item. Any other
 * action opens it for a "soft" item.
 */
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
                ComputerFragment fragment = owner;

                // languageIntent is shared, so every extra is set again before each launch.
                // Otherwise values from the previous launch would carry over.
                fragment.languageIntent.putExtra("name", "");
                fragment.languageIntent.putExtra("level", "0");
                fragment.languageIntent.putExtra("edit", false);
                fragment.languageIntent.putExtra("position","0");
                // Only "info" and the launcher used differ between the two actions.
                fragment.languageIntent.putExtra("info", "os");

                fragment.osLauncher.launch(fragment.languageIntent, null);
                break;
            default:
                ComputerFragment fragment0 = owner;

                fragment0.languageIntent.putExtra("name", "");
                fragment0.languageIntent.putExtra("level", "0");
                fragment0.languageIntent.putExtra("edit", false);
                fragment0.languageIntent.putExtra("position","0");
                fragment0.languageIntent.putExtra("info", "soft");

                fragment0.softwareLauncher.launch(fragment0.languageIntent, null);
        }
    }

}
