/*
 * Handles the edit and delete buttons of one project card. An edit click copies all fields of the
 * entry at the captured position into an Intent for GetProjectActivity under keys prefixed
 * "project_", marks it as an edit with the position, and starts it with the adapter's context; any
 * other action removes the entry and refreshes the list.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetProjectActivity;

public final class ProjectClickListener implements View.OnClickListener {

    /**
     * 0 means edit; any other value, such as the adapter's 1, means delete.
     */
    public final int action;
    public final ProjectAdapter adapter;
    public final int position;

    public ProjectClickListener(final ProjectAdapter adapter, final int position, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                adapter.editIntent = new Intent(adapter.activity, GetProjectActivity.class);
                adapter.editIntent.putExtra("project_name", adapter.entries.get(position).name);
                adapter.editIntent.putExtra("project_start_month", adapter.entries.get(position).startMonth);
                adapter.editIntent.putExtra("project_start_year", adapter.entries.get(position).startYear);
                adapter.editIntent.putExtra("project_current", adapter.entries.get(position).current);
                adapter.editIntent.putExtra("project_end_month", adapter.entries.get(position).endMonth);
                adapter.editIntent.putExtra("project_end_year", adapter.entries.get(position).endYear);
                adapter.editIntent.putExtra("project_desc", adapter.entries.get(position).description);
                adapter.editIntent.putExtra("project_type", adapter.entries.get(position).type);
                adapter.editIntent.putExtra("project_client", adapter.entries.get(position).client);
                adapter.editIntent.putExtra("project_role", adapter.entries.get(position).role);
                // Some keys differ from the field names: teamSize goes as "project_size" and
                // credits as "project_credit".
                adapter.editIntent.putExtra("project_size", adapter.entries.get(position).teamSize);
                adapter.editIntent.putExtra("project_technologies", adapter.entries.get(position).technologies);
                adapter.editIntent.putExtra("project_url", adapter.entries.get(position).url);
                adapter.editIntent.putExtra("project_credit", adapter.entries.get(position).credits);
                adapter.editIntent.putExtra("edit", true);
                // Position goes out as a decimal string, e.g. "1" for the second card.
                adapter.editIntent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.editIntent);
                break;

            default:
                // Later entries shift down one, so the full refresh rebinds every card to renumber
                // headings and renew the positions their listeners hold.
                adapter.entries.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
