/*
 * Shows each EducationEntry in the entries list as a RecyclerView card, numbering the heading from
 * the list position and looking up month and year text by stored index. Each card's edit and
 * delete buttons get an EducationClickListener that holds this adapter and the bound position and
 * works through the public fields here. The list is stored as given, not copied, so deletes made
 * by the listener change the caller's list.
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

import app.resume.model.EducationEntry;
import app.resume.AppUtils;
import app.resume.util.ViewInflater;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationViewHolder> {

    public final Activity activity;
    public final Context context;
    public final ArrayList<EducationEntry> entries;
    /**
     * Written by EducationClickListener on each edit click and replaced on the next; nothing in
     * this class reads it.
     */
    public Intent editIntent;

    public static class EducationViewHolder extends RecyclerView.ViewHolder {

        public TextView heading;
        public CustomView school, board, country, state, city, degree, field, graduation, month, year, marks, division;
        public ImageButton editButton, deleteButton;

        public EducationViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.edu_heading);
            school = itemView.findViewById(R.id.text_school);
            board = itemView.findViewById(R.id.text_board);
            country = itemView.findViewById(R.id.text_edu_country);
            state = itemView.findViewById(R.id.text_edu_state);
            city = itemView.findViewById(R.id.text_edu_city);
            degree = itemView.findViewById(R.id.text_degree_type);
            field = itemView.findViewById(R.id.text_field_of_study);
            graduation = itemView.findViewById(R.id.text_graduation_status);
            month = itemView.findViewById(R.id.text_edu_month);
            year = itemView.findViewById(R.id.text_edu_year);
            marks = itemView.findViewById(R.id.text_marks);
            division = itemView.findViewById(R.id.text_division);
            editButton = itemView.findViewById(R.id.edu_edit);
            deleteButton = itemView.findViewById(R.id.edu_delete);
        }
    }

    public EducationAdapter(Activity activity, Context context, ArrayList<EducationEntry> entries) {
        this.activity = activity;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public EducationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View v = ViewInflater.inflate(parent, R.layout.card_layout_add_more_education, parent, false);
        return new EducationViewHolder(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(EducationViewHolder holder, final int position) {
        // Headings count from one: position 0 formats education_no with 1.
        holder.heading.setText(context.getString(R.string.education_no, position + 1));
        holder.school.setAns(entries.get(position).school);
        holder.board.setAns(entries.get(position).board);
        holder.country.setAns(entries.get(position).country);
        holder.state.setAns(entries.get(position).state);
        // city, field, graduation and division pass through AppUtils.starToEmpty; school, board,
        // country, state and degree are shown as stored.
        holder.city.setAns(AppUtils.starToEmpty(entries.get(position).city));
        holder.degree.setAns(entries.get(position).degree);
        holder.field.setAns(AppUtils.starToEmpty(entries.get(position).field));
        holder.graduation.setAns(AppUtils.starToEmpty(entries.get(position).graduation));
        // month and year hold array indexes as strings: month "3" shows month_array[3].
        // Non-numeric text throws NumberFormatException and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        holder.month.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(entries.get(position).month)]);
        holder.year.setAns(context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(entries.get(position).year)]);
        // marks "*" shows an empty field; otherwise type is appended after a space, so marks "8.5"
        // with type "CGPA" shows "8.5 CGPA".
        if (entries.get(position).marks.equals("*")) {
            holder.marks.setAns("");
        } else if (!entries.get(position).marks.equals("*")) {
            holder.marks.setAns(entries.get(position).marks + " " + entries.get(position).type);
        }
        holder.division.setAns(AppUtils.starToEmpty(entries.get(position).division));

        // Action 0 opens the edit screen and 1 deletes; the position is captured at bind time.
        holder.editButton.setOnClickListener(new EducationClickListener(this, position, 0));
        holder.deleteButton.setOnClickListener(new EducationClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
