/*
 * Shows each stored reference as a card numbered from 1, listing name, company, job title,
 * address, phone and email. Each bind attaches two ReferenceClickListener objects to the card's
 * buttons. Those listeners read the same references list and the activity and context kept here,
 * and write their edit intent into the intent field. A delete through a listener shrinks this list
 * directly, so getItemCount follows it.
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
import app.resume.CleanAppender;
import app.resume.model.ReferenceItem;
import app.resume.util.ViewInflater;

public class ReferenceAdapter extends RecyclerView.Adapter<ReferenceAdapter.ReferenceViewHolder> {

    public final ArrayList<ReferenceItem> references;
    public final Context context;
    public final Activity activity;
    /**
     * Holds the last edit intent built by a ReferenceClickListener; each edit tap replaces it, and
     * this class never reads it.
     */
    public Intent intent;

    public ReferenceAdapter(Activity activity, Context context, ArrayList<ReferenceItem> references) {
        this.activity = activity;
        this.context = context;
        this.references = references;
    }

    @NonNull
    @Override
    public ReferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_layout_add_more_reference, parent, false);
        return new ReferenceViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ReferenceViewHolder holder, int position) {
        // The heading number is one-based, so the card at position 0 is passed 1 for reference_no.
        holder.headingText.setText(context.getString(R.string.reference_no, position + 1));
        StringBuilder builder = new StringBuilder();
        // The prefix and a single space go through CleanAppender into builder before any name
        // part, so the full name starts with whatever that helper writes there.
        CleanAppender.appendAndCopyClean(new StringBuilder(), references.get(position).prefix, " ", builder);
        // The name is the first name, a space, then the last name passed through
        // AppUtils.starToEmpty; company and job title below are shown as stored.
        holder.nameView.setAns(builder.append(references.get(position).firstName).append(" ").append(AppUtils.starToEmpty(references.get(position).lastName)).toString());
        holder.companyView.setAns(references.get(position).companyName);
        holder.titleView.setAns(references.get(position).jobTitle);
        holder.addressView.setAns(AppUtils.starToEmpty(references.get(position).address));
        holder.phoneView.setAns(AppUtils.starToEmpty(references.get(position).phone));
        holder.emailView.setAns(AppUtils.starToEmpty(references.get(position).email));

        // Both listeners capture position at bind time. The full refresh after a delete rebinds
        // every row, so each row gets listeners that hold its new index.
        holder.editButton.setOnClickListener(new ReferenceClickListener(this, position, 0));

        holder.deleteButton.setOnClickListener(new ReferenceClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return references.size();
    }

    /**
     * Looks up the card's views once, when the card is inflated, so binding only fills fields and
     * makes no findViewById calls.
     */
    public static class ReferenceViewHolder extends RecyclerView.ViewHolder {

        public final TextView headingText;
        public final CustomView nameView, companyView, titleView, addressView, phoneView, emailView;
        public final ImageButton editButton, deleteButton;

        public ReferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.text_ref_heading);
            nameView = itemView.findViewById(R.id.text_ref_name);
            companyView = itemView.findViewById(R.id.text_ref_company);
            titleView = itemView.findViewById(R.id.text_ref_title);
            addressView = itemView.findViewById(R.id.text_ref_address);
            phoneView = itemView.findViewById(R.id.text_ref_phone);
            emailView = itemView.findViewById(R.id.text_ref_email);
            editButton = itemView.findViewById(R.id.ref_edit);
            deleteButton = itemView.findViewById(R.id.ref_delete);
        }
    }
}
