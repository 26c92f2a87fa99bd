package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetProjectActivity;

/**
 * Action 0 opens GetProjectActivity with every field of the entry, and any other value removes the
 * entry. The position is fixed when the row is bound.
 */
public final class ProjectClickListener implements View.OnClickListener {

    public final int action;
    public final ProjectAdapter adapter;
    public final int position;

    public ProjectClickListener(final ProjectAdapter adapter, final int position, final int action) {
        super();
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ProjectAdapter pa = adapter;
                int position = this.position;
                // Keys use the "project_" prefix. teamSize travels as "project_size" and credits
                // as "project_credit". "edit" set to true with the position as a string marks this
                // as an update of that entry.
                pa.editIntent = new Intent(pa.activity, GetProjectActivity.class);
                pa.editIntent.putExtra("project_name", pa.entries.get(position).name);
                pa.editIntent.putExtra("project_start_month", pa.entries.get(position).startMonth);
                pa.editIntent.putExtra("project_start_year", pa.entries.get(position).startYear);
                pa.editIntent.putExtra("project_current", pa.entries.get(position).current);
                pa.editIntent.putExtra("project_end_month", pa.entries.get(position).endMonth);
                pa.editIntent.putExtra("project_end_year", pa.entries.get(position).endYear);
                pa.editIntent.putExtra("project_desc", pa.entries.get(position).description);
                pa.editIntent.putExtra("project_type", pa.entries.get(position).type);
                pa.editIntent.putExtra("project_client", pa.entries.get(position).client);
                pa.editIntent.putExtra("project_role", pa.entries.get(position).role);
                pa.editIntent.putExtra("project_size", pa.entries.get(position).teamSize);
                pa.editIntent.putExtra("project_technologies", pa.entries.get(position).technologies);
                pa.editIntent.putExtra("project_url", pa.entries.get(position).url);
                pa.editIntent.putExtra("project_credit", pa.entries.get(position).credits);
                pa.editIntent.putExtra("edit", true);
                pa.editIntent.putExtra("position", Integer.toString(position));
                pa.context.startActivity(pa.editIntent);
                break;

            default:
                ProjectAdapter pa1 = adapter;
                int position1 = this.position;
                // After the removal, the full notification rebinds the later rows so their numbers
                // and listeners match the shorter list.
                pa1.entries.remove(position1);
                pa1.notifyItemRemoved(position1);
                pa1.notifyDataSetChanged();
                break;
        }
    }
}
