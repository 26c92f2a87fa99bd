/*
 * Shows each work entry as a numbered card with company, job title, country, state, city, start
 * and end dates and description. Edit and delete buttons on each card are handled by
 * WorkClickListener. Dates are stored as index strings into the month_array and year_array
 * resources and are turned into text here. The listeners read works, activity and context from
 * this adapter and keep their edit intent in intent, and a delete shrinks works directly.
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
import app.resume.model.InternshipEntry;
import app.resume.util.ViewInflater;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {

    public final ArrayList<InternshipEntry> works;
    public final Context context;
    public final Activity activity;
    /**
     * The last edit intent built by a WorkClickListener, replaced on each edit tap.
     */
    public Intent intent;

    public WorkAdapter(Context context, Activity activity, ArrayList<InternshipEntry> works) {
        this.activity = activity;
        this.context = context;
        this.works = works;
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_layout_add_more_work, parent, false);
        return new WorkViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        // Numbering is one-based, so the card at position 0 is passed 1 for work_no.
        holder.headingText.setText(context.getString(R.string.work_no, position + 1));
        // Company, job title, country and state are shown as stored, while city and description go
        // through AppUtils.starToEmpty.
        holder.companyView.setAns(works.get(position).companyName);
        holder.jobTitleView.setAns(works.get(position).jobTitle);
        holder.countryView.setAns(works.get(position).country);
        holder.stateView.setAns(works.get(position).state);
        holder.cityView.setAns(AppUtils.starToEmpty(works.get(position).city));
        // startMonth and startYear are parsed as array indexes, so "3" and "10" show the fourth
        // month entry and the eleventh year entry joined by a comma with no space. A value that is
        // not a number throws NumberFormatException, and one past the end of its array throws
        // ArrayIndexOutOfBoundsException.
        holder.startDateView.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(works.get(position).startMonth)] + "," + context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(works.get(position).startYear)]);

        // "0" means the job has ended, "1" means it is the current job
        if (works.get(position).current.equals("0")) {
            // The end date follows the same index rule with endMonth and endYear, which are read
            // only for a finished job.
            holder.endDateView.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(works.get(position).endMonth)] + "," + context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(works.get(position).endYear)]);
        } else if (works.get(position).current.equals("1")) {
            // A current job shows the fixed word Working in place of an end date.
            holder.endDateView.setAns("Working");
        }
        holder.descriptionView.setAns(AppUtils.starToEmpty(works.get(position).description));
        // Mode 0 edits and 1 deletes. Positions stay in step because a delete triggers a full
        // rebind.
        holder.editButton.setOnClickListener(new WorkClickListener(this, position, 0));
        holder.deleteButton.setOnClickListener(new WorkClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    public static class WorkViewHolder extends RecyclerView.ViewHolder {

        public final TextView headingText;
        public final CustomView companyView, jobTitleView, countryView, stateView, cityView, startDateView, endDateView, descriptionView;
        public final ImageButton editButton, deleteButton;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.text_work_heading);
            companyView = itemView.findViewById(R.id.text_company);
            jobTitleView = itemView.findViewById(R.id.text_job_title);
            countryView = itemView.findViewById(R.id.text_work_country);
            stateView = itemView.findViewById(R.id.text_work_state);
            cityView = itemView.findViewById(R.id.text_work_city);
            startDateView = itemView.findViewById(R.id.text_work_start_date);
            endDateView = itemView.findViewById(R.id.text_work_end_date);
            descriptionView = itemView.findViewById(R.id.text_work_desc);
            editButton = itemView.findViewById(R.id.work_edit);
            deleteButton = itemView.findViewById(R.id.work_delete);
        }
    }
}
