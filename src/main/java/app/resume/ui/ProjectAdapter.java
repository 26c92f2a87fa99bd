/*
 * Shows each ProjectEntry as a RecyclerView card with a numbered heading, dates, description and
 * further details. Dates come from month and year indexes stored as strings, and the end date
 * depends on the current flag. Edit and delete buttons get a ProjectClickListener holding this
 * adapter and the bound position, which reads and changes the public fields here; the list is
 * stored as given, so deletes reach the caller's list.
 */
package app.resume.ui;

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

import app.resume.model.ProjectEntry;
import app.resume.AppUtils;
import app.resume.util.ViewInflater;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    public final Activity activity;
    public final Context context;
    public final ArrayList<ProjectEntry> entries;
    /**
     * Written by ProjectClickListener on each edit click; nothing in this class reads it.
     */
    public Intent editIntent;

    /**
     * Holds the card's views, looked up once per created holder; each id must exist in
     * card_layout_add_more_project or that field stays null and binding fails.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        public final TextView heading;
        public final CustomView name;
        public final CustomView startDate;
        public final CustomView endDate;
        public final CustomView description;
        public final CustomView type;
        public final CustomView client;
        public final CustomView role;
        public final CustomView teamSize;
        public final CustomView technologies;
        public final CustomView url;
        public final CustomView credits;
        public final ImageButton editButton;
        public final ImageButton deleteButton;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.project_heading);
            name = itemView.findViewById(R.id.text_project_name);
            startDate = itemView.findViewById(R.id.text_project_start_date);
            endDate = itemView.findViewById(R.id.text_project_end_date);
            description = itemView.findViewById(R.id.text_project_desc);
            type = itemView.findViewById(R.id.text_project_type);
            client = itemView.findViewById(R.id.text_project_client);
            role = itemView.findViewById(R.id.text_project_role);
            teamSize = itemView.findViewById(R.id.text_project_team_size);
            technologies = itemView.findViewById(R.id.text_project_tech);
            url = itemView.findViewById(R.id.text_project_url);
            credits = itemView.findViewById(R.id.text_project_credits);
            editButton = itemView.findViewById(R.id.project_edit);
            deleteButton = itemView.findViewById(R.id.project_delete);
        }
    }

    public ProjectAdapter(Activity activity, Context context, ArrayList<ProjectEntry> entries) {
        this.activity = activity;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View v = ViewInflater.inflate(parent, R.layout.card_layout_add_more_project, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        // Headings count from one: position 0 formats project_no with 1.
        holder.heading.setText(context.getString(R.string.project_no, position + 1));
        holder.name.setAns(entries.get(position).name);
        // Dates read as "month,year" with no space: startMonth "5" and startYear "1" give
        // month_array[5] + "," + year_array[1]; each part must parse as an int within its array.
        holder.startDate.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(entries.get(position).startMonth)] + "," + context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(entries.get(position).startYear)]);
        // current "0" shows the stored end date and "1" the fixed text "Working"; any other value
        // sets nothing on endDate here.
        if (entries.get(position).current.equals("0")) {
            holder.endDate.setAns(context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(entries.get(position).endMonth)] + "," + context.getResources().getStringArray(R.array.year_array)[Integer.parseInt(entries.get(position).endYear)]);
        } else if (entries.get(position).current.equals("1")) {
            holder.endDate.setAns("Working");
        }
        // Description is shown as stored, while type, client, role, team size, technologies, URL
        // and credits pass through AppUtils.starToEmpty.
        holder.description.setAns(entries.get(position).description);
        holder.type.setAns(AppUtils.starToEmpty(entries.get(position).type));
        holder.client.setAns(AppUtils.starToEmpty(entries.get(position).client));
        holder.role.setAns(AppUtils.starToEmpty(entries.get(position).role));
        holder.teamSize.setAns(AppUtils.starToEmpty(entries.get(position).teamSize));
        holder.technologies.setAns(AppUtils.starToEmpty(entries.get(position).technologies));
        holder.url.setAns(AppUtils.starToEmpty(entries.get(position).url));
        holder.credits.setAns(AppUtils.starToEmpty(entries.get(position).credits));

        // Action 0 edits and 1 deletes the entry at the position captured during this bind.
        holder.editButton.setOnClickListener(new ProjectClickListener(this, position, 0));
        holder.deleteButton.setOnClickListener(new ProjectClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
