/*
 * Carries out an edit or delete tap on one training card. Editing packs the entry's name,
 * institute, status and year into an intent for GetTrainingActivity, along with edit set to true
 * and the index as a decimal string. Deleting drops the entry from the adapter's trainings list
 * and refreshes the list.
 */
package app.resume.ui;

import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.GetActivities.GetTrainingActivity;

public final class TrainingClickListener implements View.OnClickListener {
    public final TrainingAdapter adapter;
    public final int position;
    public final int mode;

    public TrainingClickListener(final TrainingAdapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // Mode 0 opens the entry for editing, any other mode deletes it.
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                adapter.intent = new Intent(adapter.activity, GetTrainingActivity.class);
                adapter.intent.putExtra("training_name", adapter.trainings.get(position).name);
                adapter.intent.putExtra("training_institute", adapter.trainings.get(position).institute);
                adapter.intent.putExtra("training_status", adapter.trainings.get(position).status);
                adapter.intent.putExtra("training_year", adapter.trainings.get(position).year);
                adapter.intent.putExtra("edit", true);
                adapter.intent.putExtra("position", Integer.toString(position));
                adapter.context.startActivity(adapter.intent);
                return;
            default:
                // After the removal every later entry moves up one index. The full refresh rebinds
                // those rows so their listeners hold the new positions.
                adapter.trainings.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
        }
    }
}
