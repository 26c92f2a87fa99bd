/*
 * Acts on a tap on a reference card's edit or delete button, using the index captured when the
 * card was bound. Editing copies every field of the entry into an intent for GetReferenceActivity,
 * marked with edit set to true and the index as a string. Deleting removes the entry from the
 * adapter's list and refreshes the list view.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetReferenceActivity;

public final class ReferenceClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final ReferenceAdapter adapter;

    public ReferenceClickListener(final ReferenceAdapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // Mode 0 opens the entry for editing, any other mode deletes it.
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // The intent is stored on the adapter, so the latest edit request replaces any
                // earlier one there.
                adapter.intent = new Intent(adapter.activity, GetReferenceActivity.class);
                adapter.intent.putExtra("ref_prefix", adapter.references.get(position).prefix);
                adapter.intent.putExtra("ref_f_name", adapter.references.get(position).firstName);
                adapter.intent.putExtra("ref_l_name", adapter.references.get(position).lastName);
                adapter.intent.putExtra("ref_company_name", adapter.references.get(position).companyName);
                adapter.intent.putExtra("ref_job_title", adapter.references.get(position).jobTitle);
                adapter.intent.putExtra("ref_address", adapter.references.get(position).address);
                adapter.intent.putExtra("ref_phone", adapter.references.get(position).phone);
                adapter.intent.putExtra("ref_email", adapter.references.get(position).email);
                adapter.intent.putExtra("edit", true);
                adapter.intent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.intent);
                return;
            default:
                // The removal is by int index, so later entries shift down: deleting index 1 of
                // three entries moves the old index 2 to 1. The full refresh then rebinds the rows
                // so their listeners hold the new indices.
                adapter.references.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
        }
    }
}
