/*
 * Shows resume templates as cards, each pairing a drawable from images with a title from names at
 * the same index. A tap on a card goes to an OptionClickListener in template mode, which starts
 * ActivityPreview through launcher. Any result therefore comes back to the place where that
 * launcher was registered.
 */
package app.resume.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.resume.util.ViewInflater;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    /**
     * Drawable resource ids, kept parallel to names.
     */
    public ArrayList<Integer> images;
    public ArrayList<String> names;
    public Context context;
    /**
     * Lets OptionClickListener start the preview for a result instead of with a plain
     * startActivity.
     */
    public ActivityResultLauncher<Intent> launcher;

    public TemplateAdapter(Context context, Activity activity, ArrayList<Integer> images, ArrayList<String> names, ActivityResultLauncher<Intent> launcher) {
        this.context = context;
        this.images = images;
        this.names = names;
        this.launcher = launcher;
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.card_layout_templates, parent, false);
        return new TemplateViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        holder.imageView.setImageResource(images.get(position));
        holder.nameText.setText(names.get(position));
        holder.cardView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count follows names, so images must hold at least as many entries; otherwise binding
        // the last rows throws IndexOutOfBoundsException.
        return names.size();
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView imageView;
        public TextView nameText;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.name);
            cardView = itemView.findViewById(R.id.card);
        }
    }
}
