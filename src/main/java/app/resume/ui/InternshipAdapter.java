/*
 * Shows each InternshipEntry in the entries list as a RecyclerView card with a numbered heading,
 * place, dates and description. Dates are built from month and year indexes stored as strings, and
 * the end date depends on the current flag. Edit and delete buttons get an InternshipClickListener
 * holding this adapter and the bound position, which works through the public fields here; the
 * list is stored as given, so its deletes reach the caller's list.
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

import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.CustomView;
import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.resume.model.InternshipEntry;
import app.resume.AppUtils;
import app.resume.util.ViewInflater;

public class InternshipAdapter extends RecyclerView.Adapter<InternshipAdapter.InternshipViewHolder> {

    public final Activity activity;
    public final Context context;
    public final ArrayList<InternshipEntry> entries;
    /**
     * Written by InternshipClickListener on each edit click; nothing in this class reads it.
     */
    public Intent editIntent;

    /**
     * Holds the card's views, looked up once per created holder; each id must exist in
     * card_layout_add_more_internship or the matching field stays null and binding fails.
     */
    public static class InternshipViewHolder extends RecyclerView.ViewHolder {

        public final TextView heading;
        public final CustomView company;
        public final CustomView jobTitle;
        public final CustomView country;
        public final CustomView state;
        public final CustomView city;
        public final CustomView startDate;
        public final CustomView endDate;
        public final CustomView description;
        public final ImageButton editButton;
        public final ImageButton deleteButton;

        public InternshipViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.text_internship_heading);
            company = itemView.findViewById(R.id.text_internship_company);
            jobTitle = itemView.findViewById(R.id.text_internship_job_title);
            country = itemView.findViewById(R.id.text_internship_country);
            state = itemView.findViewById(R.id.text_internship_state);
            city = itemView.findViewById(R.id.text_internship_city);
            startDate = itemView.findViewById(R.id.text_internship_start_date);
            endDate = itemView.findViewById(R.id.text_internship_end_date);
            description = itemView.findViewById(R.id.text_internship_desc);
            editButton = itemView.findViewById(R.id.internship_edit);
            deleteButton = itemView.findViewById(R.id.internship_delete);
        }
    }

    public InternshipAdapter(Activity activity, Context context, ArrayList<InternshipEntry> entries) {
        this.activity = activity;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public InternshipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.card_layout_add_more_internship, parent, false);
        return new InternshipViewHolder(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(InternshipViewHolder holder, final int position) {
        // Headings count from one: position 0 formats internship_no with 1.
        holder.heading.setText(context.getString(R.string.internship_no, position + 1));
        holder.company.setAns(entries.get(position).companyName);
        holder.jobTitle.setAns(entries.get(position).jobTitle);
        holder.country.setAns(entries.get(position).country);
        holder.state.setAns(entries.get(position).state);
        // city and description go through AppUtils.starToEmpty; company, job title, country and
        // state are shown as stored.
        holder.city.setAns(AppUtils.starToEmpty(entries.get(position).city));
        // Dates read as "month,year" with no space: startMonth "0" and startYear "2" give
        // month_array[0] + "," + year_array[2]. Each part must parse as an int within its array.
        holder.startDate.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(entries.get(position).startMonth)] + "," + context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(entries.get(position).startYear)]);
        // current "0" shows the stored end date and "1" shows the fixed text "Working"; any other
        // value sets nothing on endDate here.
        if (entries.get(position).current.equals("0")) {
            holder.endDate.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(entries.get(position).endMonth)] + "," + context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(entries.get(position).endYear)]);
        } else if (entries.get(position).current.equals("1")) {
            holder.endDate.setAns("Working");
        }
        holder.description.setAns(AppUtils.starToEmpty(entries.get(position).description));

        // Action 0 edits and 1 deletes the entry at the position captured during this bind.
        holder.editButton.setOnClickListener(new InternshipClickListener(this, position, 0));
        holder.deleteButton.setOnClickListener(new InternshipClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
