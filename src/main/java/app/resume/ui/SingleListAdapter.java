/*
 * Lists plain strings, one per card, each with edit and delete icons whose taps go to
 * SingleItemClickListener. listType is kept only to tell those listeners which form fragment owns
 * the row, and activity and context are handed on to that fragment's dialog.
 */
package app.resume.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.resume.util.ViewInflater;

public class SingleListAdapter extends RecyclerView.Adapter<SingleListAdapter.SingleListViewHolder> {

    public Context context;
    public Activity activity;
    public ArrayList<String> items;
    /**
     * Should be one of the six keys that SingleItemClickListener maps; with any other value the
     * edit icon opens nothing and the delete icon removes nothing.
     */
    public String listType;

    public SingleListAdapter(Activity activity, Context context, ArrayList<String> items, String listType) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.listType = listType;
    }

    @NonNull
    @Override
    public SingleListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_layout_single_list, parent, false);
        return new SingleListViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SingleListViewHolder holder, int position) {
        // The row text is the string itself, shown unchanged.
        holder.nameText.setText(items.get(position));
        // Here mode 0 means delete and 1 means edit, the reverse of the reference, training and
        // work listeners.
        holder.deleteIcon.setOnClickListener(new SingleItemClickListener(this, position, 0));

        holder.editIcon.setOnClickListener(new SingleItemClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SingleListViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView editIcon, deleteIcon;

        public SingleListViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            editIcon = itemView.findViewById(R.id.edit);
            deleteIcon = itemView.findViewById(R.id.delete);
        }
    }
}
