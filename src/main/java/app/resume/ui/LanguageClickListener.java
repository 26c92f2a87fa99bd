/*
 * Handles one language card's buttons: action 0 sends the entry's name, level, infoKind and
 * position to GetLanguageActivity as an edit, and any other action deletes the entry.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetLanguageActivity;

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
                adapter.editIntent = new Intent(adapter.activity, GetLanguageActivity.class);
                adapter.editIntent.putExtra("name", adapter.entries.get(position).name);
                adapter.editIntent.putExtra("level", adapter.entries.get(position).level);
                adapter.editIntent.putExtra("edit", true);
                adapter.editIntent.putExtra("info", adapter.infoKind);
                // Position goes as a decimal string, e.g. "0" for the first card.
                adapter.editIntent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.editIntent);
                break;

            default:
                // Later entries shift down one, so the full refresh rebinds every card to renumber
                // headings and renew captured positions.
                adapter.entries.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
