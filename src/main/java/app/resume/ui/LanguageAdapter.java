/*
 * Shows each LanguageEntry as a RecyclerView card with a name and a proficiency level, serving
 * several lists that differ only in heading text. infoKind picks that heading and is handed on to
 * LanguageClickListener, which works through the public fields here for edit and delete.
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
import java.util.Objects;

import app.resume.model.LanguageEntry;
import app.resume.util.ViewInflater;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public final Activity activity;
    public final Context context;
    public final ArrayList<LanguageEntry> entries;
    /**
     * One of "lang", "tech", "soft" or "os" selects the heading string; it is also sent to the
     * edit screen as the "info" extra.
     */
    public final String infoKind;
    public Intent editIntent;

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView heading;
        public CustomView name, level;
        public ImageButton editButton, deleteButton;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.lang_heading);
            name = itemView.findViewById(R.id.text_lang_name);
            level = itemView.findViewById(R.id.text_lang_level);
            editButton = itemView.findViewById(R.id.lang_edit);
            deleteButton = itemView.findViewById(R.id.lang_delete);
        }
    }

    public LanguageAdapter(Activity activity, Context context, ArrayList<LanguageEntry> entries, String infoKind) {
        this.activity = activity;
        this.context = context;
        this.entries = entries;
        this.infoKind = infoKind;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, R.layout.card_layout_add_more_language, parent, false);
        return new LanguageViewHolder(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(LanguageViewHolder holder, final int position) {
        // A null infoKind throws NullPointerException here; a value outside the four cases leaves
        // the heading text as the layout or a previous bind set it. Each case counts from one, so
        // position 0 formats its string with 1.
        switch (Objects.requireNonNull(infoKind)) {
            case "lang":
                holder.heading.setText(context.getString(R.string.language_no, position + 1));
                break;
            case "tech":
                holder.heading.setText(context.getString(R.string.tech_no, position + 1));
                break;
            case "soft":
                holder.heading.setText(context.getString(R.string.soft_no, position + 1));
                break;
            case "os":
                holder.heading.setText(context.getString(R.string.os_no, position + 1));
                break;
        }
        holder.name.setAns(entries.get(position).name);
        // level stores an index as a string: "2" shows proficiency_level_array[2]; it must parse
        // as an int within that array.
        holder.level.setAns(context.getResources().getStringArray(R.array.proficiency_level_array)[Integer.parseInt(entries.get(position).level)]);

        // Action 0 edits and 1 deletes the entry at the position captured during this bind.
        holder.editButton.setOnClickListener(new LanguageClickListener(this, position, 0));
        holder.deleteButton.setOnClickListener(new LanguageClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
