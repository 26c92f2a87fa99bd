package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetEducationActivity;

/**
 * Click handler for one education card's buttons. Action 0 opens the edit screen and every other
 * value deletes the entry. The position is the one the row was bound with.
 */
public final class EducationClickListener implements View.OnClickListener {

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
                EducationAdapter ea = adapter;
                int position = this.position;
                // The entry's fields are copied into extras at click time. "edit" set to true and
                // the position, sent as a string, tell the edit screen which entry to replace.
                ea.editIntent = new Intent(ea.activity, GetEducationActivity.class);
                ea.editIntent.putExtra("school", ea.entries.get(position).school);
                ea.editIntent.putExtra("board", ea.entries.get(position).board);
                ea.editIntent.putExtra("country", ea.entries.get(position).country);
                ea.editIntent.putExtra("state", ea.entries.get(position).state);
                ea.editIntent.putExtra("city", ea.entries.get(position).city);
                ea.editIntent.putExtra("degree", ea.entries.get(position).degree);
                ea.editIntent.putExtra("field", ea.entries.get(position).field);
                ea.editIntent.putExtra("graduation", ea.entries.get(position).graduation);
                ea.editIntent.putExtra("month", ea.entries.get(position).month);
                ea.editIntent.putExtra("year", ea.entries.get(position).year);
                ea.editIntent.putExtra("marks", ea.entries.get(position).marks);
                ea.editIntent.putExtra("type", ea.entries.get(position).type);
                ea.editIntent.putExtra("division", ea.entries.get(position).division);
                ea.editIntent.putExtra("edit", true);
                ea.editIntent.putExtra("position", Integer.toString(position));
                ea.context.startActivity(ea.editIntent);
                break;

            default:
                EducationAdapter ea1 = adapter;
                int position1 = this.position;
                // notifyDataSetChanged after the removal rebinds the remaining rows, so their
                // headings and listeners take the shifted positions.
                ea1.entries.remove(position1);
                ea1.notifyItemRemoved(position1);
                ea1.notifyDataSetChanged();
                break;
        }
    }
}
