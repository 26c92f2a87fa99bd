/*
 * One click listener class serves several buttons of ActivityCreate, and the action code given at
 * construction picks what onClick does. Code 0 shows the info dialog, 1 launches the design
 * screen, 2 saves the resume and reloads it as a draft, and any other code opens the custom-label
 * screen.
 */
package app.resume;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.ActivityResumeDesign;
import in.brarania.resumaker.R;
import in.brarania.resumaker.info.AddCustomLabel;

public final class CreateActivityClickListener implements View.OnClickListener {
    public final ActivityCreate activity;
    public final int action;

    public CreateActivityClickListener(ActivityCreate activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.infoDialogBuilder.show();
                break;
            case 1:
                activity.designLauncher.launch(new Intent(activity.getApplicationContext(), ActivityResumeDesign.class), null);
                break;
            case 2:
                // Saves first, then closes the static database and reloads with isDraft set, using
                // the id stored under temp_id or, when that key is absent, the start_id resource
                // value.
                activity.saveResume();
                activity.exitOnBack = true;
                activity.isDraft = true;
                ActivityCreate.database.close();
                activity.loadResumeData(activity.isDraft, activity.dataPrefs.getLong("temp_id", activity.getResources().getInteger(R.integer.start_id)));
                break;
            default:
                //Intent to add custom heading
                Intent intent = new Intent(activity, AddCustomLabel.class);
                activity.customLabelLauncher.launch(intent, null);
                // exitOnBack ends up false on this path but true after case 2.
                activity.exitOnBack = false;
        }
    }
}
