/*
 * Handles a tap on a row from either of two lists. A template row launches ActivityPreview with
 * the template's name through the adapter's result launcher, while a section row starts
 * ActivityInfoGet with that row's heading, detail and index. The constructor used sets mode and
 * target together, so onClick can always cast target back to the adapter type it was built with.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import app.resume.CreateAdapter;
import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.ActivityPreview;

public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int mode;

    /**
     * Section rows get mode 1, and onClick treats any mode other than 0 as a section row.
     */
    public OptionClickListener(final CreateAdapter target, final int position) {
        mode = 1;
        this.target = target;
        this.position = position;
    }

    public OptionClickListener(final TemplateAdapter target, final int position) {
        mode = 0;
        this.target = target;
        this.position = position;
    }

    // Mode 0 previews a template, any other mode opens a section for editing.
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                TemplateAdapter adapter = (TemplateAdapter) target;
                Intent intent = new Intent(adapter.context, ActivityPreview.class);
                intent.putExtra("name", adapter.names.get(position));
                adapter.launcher.launch(intent, null);
                return;
            }
            default: {
                CreateAdapter adapter = (CreateAdapter) target;
                Intent intent = new Intent(adapter.context, ActivityInfoGet.class);
                intent.putExtra("heading", adapter.items.get(position).heading);
                intent.putExtra("detail", adapter.items.get(position).detail);
                // The index travels as a decimal string extra, not as an int extra; position 3,
                // for example, is sent as "3".
                intent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(intent);
            }
        }
    }
}
