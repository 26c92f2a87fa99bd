/*
 * Handles the edit and delete buttons of one education card. An edit click copies every field of
 * the entry at the captured position into an Intent for GetEducationActivity, flagged as an edit
 * and carrying the position, and starts it with the adapter's context; any other action removes
 * that entry from the adapter's list and refreshes the view.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetEducationActivity;

public final class EducationClickListener implements View.OnClickListener {

    /**
     * 0 means edit; every other value, including the 1 the adapter passes, means delete.
     */
    public final int action;
    public final EducationAdapter adapter;
    public final int position;

    public EducationClickListener(final EducationAdapter adapter, final int position, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                adapter.editIntent = new Intent(adapter.activity, GetEducationActivity.class);
                adapter.editIntent.putExtra("school", adapter.entries.get(position).school);
                adapter.editIntent.putExtra("board", adapter.entries.get(position).board);
                adapter.editIntent.putExtra("country", adapter.entries.get(position).country);
                adapter.editIntent.putExtra("state", adapter.entries.get(position).state);
                adapter.editIntent.putExtra("city", adapter.entries.get(position).city);
                adapter.editIntent.putExtra("degree", adapter.entries.get(position).degree);
                adapter.editIntent.putExtra("field", adapter.entries.get(position).field);
                adapter.editIntent.putExtra("graduation", adapter.entries.get(position).graduation);
                adapter.editIntent.putExtra("month", adapter.entries.get(position).month);
                adapter.editIntent.putExtra("year", adapter.entries.get(position).year);
                adapter.editIntent.putExtra("marks", adapter.entries.get(position).marks);
                adapter.editIntent.putExtra("type", adapter.entries.get(position).type);
                adapter.editIntent.putExtra("division", adapter.entries.get(position).division);
                adapter.editIntent.putExtra("edit", true);
                // Position travels as a decimal string, so position 2 is sent as "2".
                adapter.editIntent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.editIntent);
                break;

            default:
                // Removal shifts every later entry down one, so the full refresh below rebinds all
                // cards; their headings and captured positions then match the new indexes.
                adapter.entries.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
