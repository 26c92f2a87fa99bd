/*
 * Shows each training entry as a numbered card with name, institute, status and year, plus edit
 * and delete buttons handled by TrainingClickListener. Those listeners read trainings, activity
 * and context from this adapter and store their edit intent in intent. A delete shrinks trainings
 * directly, and getItemCount reflects that.
 */
package app.resume.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.CustomView;
import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.model.TrainingEntry;
import app.resume.util.ViewInflater;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.TrainingViewHolder> {

    public final ArrayList<TrainingEntry> trainings;
    public final Context context;
    public final Activity activity;
    /**
     * The last edit intent built by a TrainingClickListener, overwritten on each edit tap.
     */
    public Intent intent;

    public TrainingAdapter(Context context, Activity activity, ArrayList<TrainingEntry> trainings) {
        this.activity = activity;
        this.context = context;
        this.trainings = trainings;
    }

    @NonNull
    @Override
    public TrainingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_layout_add_more_training, parent, false);
        return new TrainingViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull TrainingViewHolder holder, int position) {
        // Numbering starts at 1, so the card at position 2 is passed 3 for training_no.
        holder.headingText.setText(context.getString(R.string.training_no, position + 1));
        // The name is shown as stored, while the three other fields go through
        // AppUtils.starToEmpty.
        holder.nameView.setAns(trainings.get(position).name);
        holder.instituteView.setAns(AppUtils.starToEmpty(trainings.get(position).institute));
        holder.statusView.setAns(AppUtils.starToEmpty(trainings.get(position).status));
        holder.yearView.setAns(AppUtils.starToEmpty(trainings.get(position).year));

        // Mode 0 edits and 1 deletes. The position captured here stays in step because a delete
        // triggers a full rebind.
        holder.editButton.setOnClickListener(new TrainingClickListener(this, position, 0));

        holder.deleteButton.setOnClickListener(new TrainingClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return trainings.size();
    }

    /**
     * Looks up each card view once, when the card is inflated; onBindViewHolder only fills them.
     */
    public static class TrainingViewHolder extends RecyclerView.ViewHolder {

        public TextView headingText;
        public CustomView nameView, instituteView, statusView, yearView;
        public ImageButton editButton, deleteButton;

        public TrainingViewHolder(@NonNull View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.training_heading);
            nameView = itemView.findViewById(R.id.text_training_name);
            instituteView = itemView.findViewById(R.id.text_training_institute);
            statusView = itemView.findViewById(R.id.text_training_status);
            yearView = itemView.findViewById(R.id.text_training_year);
            editButton = itemView.findViewById(R.id.training_edit);
            deleteButton = itemView.findViewById(R.id.training_delete);

        }
    }
}
