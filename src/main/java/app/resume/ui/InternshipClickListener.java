package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetInternshipActivity;

/**
 * Action 0 opens GetInternshipActivity pre-filled with the entry, and every other value deletes
 * it. The position is the one the row was last bound with.
 */
public final class InternshipClickListener implements View.OnClickListener {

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
                InternshipAdapter ia = adapter;
                int position = this.position;
                // Extra keys carry the "internship_" prefix. The position goes as a string beside
                // "edit" set to true, so the edit screen replaces that entry.
                ia.editIntent = new Intent(ia.activity, GetInternshipActivity.class);
                ia.editIntent.putExtra("internship_company_name", ia.entries.get(position).companyName);
                ia.editIntent.putExtra("internship_job_title", ia.entries.get(position).jobTitle);
                ia.editIntent.putExtra("internship_country", ia.entries.get(position).country);
                ia.editIntent.putExtra("internship_state", ia.entries.get(position).state);
                ia.editIntent.putExtra("internship_city", ia.entries.get(position).city);
                ia.editIntent.putExtra("internship_start_month", ia.entries.get(position).startMonth);
                ia.editIntent.putExtra("internship_start_year", ia.entries.get(position).startYear);
                ia.editIntent.putExtra("internship_current", ia.entries.get(position).current);
                ia.editIntent.putExtra("internship_end_month", ia.entries.get(position).endMonth);
                ia.editIntent.putExtra("internship_end_year", ia.entries.get(position).endYear);
                ia.editIntent.putExtra("internship_desc", ia.entries.get(position).description);
                ia.editIntent.putExtra("edit", true);
                ia.editIntent.putExtra("position", Integer.toString(position));
                ia.context.startActivity(ia.editIntent);
                break;

            default:
                InternshipAdapter ia1 = adapter;
                int position1 = this.position;
                // The full data-set notification after the removal rebinds the later rows, so
                // their numbers and listeners shift down by one.
                ia1.entries.remove(position1);
                ia1.notifyItemRemoved(position1);
                ia1.notifyDataSetChanged();
                break;
        }
    }
}
