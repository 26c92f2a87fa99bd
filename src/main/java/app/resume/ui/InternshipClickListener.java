/*
 * Handles the edit and delete buttons of one internship card. An edit click copies every field of
 * the entry at the captured position, including the current flag and both date pairs, into an
 * Intent for GetInternshipActivity under keys prefixed "internship_", marks it as an edit with the
 * position, and starts it with the adapter's context; other actions remove the entry and refresh
 * the list.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetInternshipActivity;

public final class InternshipClickListener implements View.OnClickListener {

    /**
     * 0 means edit; any other value, such as the adapter's 1, means delete.
     */
    public final int action;
    public final InternshipAdapter adapter;
    public final int position;

    public InternshipClickListener(final InternshipAdapter adapter, final int position, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                adapter.editIntent = new Intent(adapter.activity, GetInternshipActivity.class);
                adapter.editIntent.putExtra("internship_company_name", adapter.entries.get(position).companyName);
                adapter.editIntent.putExtra("internship_job_title", adapter.entries.get(position).jobTitle);
                adapter.editIntent.putExtra("internship_country", adapter.entries.get(position).country);
                adapter.editIntent.putExtra("internship_state", adapter.entries.get(position).state);
                adapter.editIntent.putExtra("internship_city", adapter.entries.get(position).city);
                adapter.editIntent.putExtra("internship_start_month", adapter.entries.get(position).startMonth);
                adapter.editIntent.putExtra("internship_start_year", adapter.entries.get(position).startYear);
                adapter.editIntent.putExtra("internship_current", adapter.entries.get(position).current);
                adapter.editIntent.putExtra("internship_end_month", adapter.entries.get(position).endMonth);
                adapter.editIntent.putExtra("internship_end_year", adapter.entries.get(position).endYear);
                adapter.editIntent.putExtra("internship_desc", adapter.entries.get(position).description);
                adapter.editIntent.putExtra("edit", true);
                // The position goes out as a decimal string, e.g. "3" for the fourth card.
                adapter.editIntent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.editIntent);
                break;

            default:
                // Every later entry shifts down one, so the full refresh rebinds all cards to
                // renumber headings and renew the positions their listeners hold.
                adapter.entries.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
