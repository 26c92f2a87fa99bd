package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetLanguageActivity;

/**
 * Action 0 opens the edit screen, and any other value deletes the entry.
 */
public final class LanguageClickListener implements View.OnClickListener {

    public final int action;
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(final LanguageAdapter adapter, final int position, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                LanguageAdapter la = adapter;
                int position = this.position;
                la.editIntent = new Intent(la.activity, GetLanguageActivity.class);
                la.editIntent.putExtra("name", la.entries.get(position).name);
                la.editIntent.putExtra("level", la.entries.get(position).level);
                la.editIntent.putExtra("edit", true);
                // infoKind goes back as "info", so the shared edit screen knows which list the
                // entry belongs to.
                la.editIntent.putExtra("info", la.infoKind);
                la.editIntent.putExtra("position", Integer.toString(position));
                la.context.startActivity(la.editIntent);
                break;

            default:
                LanguageAdapter la1 = adapter;
                int position1 = this.position;
                // The full rebind after the removal shifts the later rows' numbers and listeners.
                la1.entries.remove(position1);
                la1.notifyItemRemoved(position1);
                la1.notifyDataSetChanged();
                break;
        }
    }
}
