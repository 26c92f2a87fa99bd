/*
 * Carries out an edit or delete tap on one work card. Editing copies all eleven fields of the
 * entry into an intent for GetWorkActivity, including the raw month and year indexes and the
 * current flag string. It adds edit set to true and the index as a decimal string, then starts the
 * activity from the adapter's context. Deleting removes the entry from works and refreshes the
 * list.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetWorkActivity;

public final class WorkClickListener implements View.OnClickListener {
    public final WorkAdapter adapter;
    public final int position;
    public final int mode;

    public WorkClickListener(final WorkAdapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // Mode 0 opens the entry for editing, any other mode deletes it.
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                adapter.intent = new Intent(adapter.activity, GetWorkActivity.class);
                adapter.intent.putExtra("company_name", adapter.works.get(position).companyName);
                adapter.intent.putExtra("job_title", adapter.works.get(position).jobTitle);
                adapter.intent.putExtra("work_country", adapter.works.get(position).country);
                adapter.intent.putExtra("work_state", adapter.works.get(position).state);
                adapter.intent.putExtra("work_city", adapter.works.get(position).city);
                adapter.intent.putExtra("work_start_month", adapter.works.get(position).startMonth);
                adapter.intent.putExtra("work_start_year", adapter.works.get(position).startYear);
                // The current flag and both end date indexes are sent as stored, even for a
                // current job.
                adapter.intent.putExtra("work_current", adapter.works.get(position).current);
                adapter.intent.putExtra("work_end_month", adapter.works.get(position).endMonth);
                adapter.intent.putExtra("work_end_year", adapter.works.get(position).endYear);
                adapter.intent.putExtra("work_desc", adapter.works.get(position).description);
                adapter.intent.putExtra("edit", true);
                adapter.intent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.intent);
                return;
            default:
                // Every entry after the removed one moves up an index; deleting index 0 of two,
                // for example, makes the old 1 become 0. The full refresh rebinds that row so its
                // listener carries 0.
                adapter.works.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
        }
    }
}
