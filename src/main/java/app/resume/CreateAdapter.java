/*
 * Binds a list of CustomLabel entries to cards in a RecyclerView. Each card shows the label's
 * drawable as its background and its heading text, and a click goes to an OptionClickListener
 * given this adapter and the card position. View holders inflate card_layout_create once and cache
 * its three views.
 */
package app.resume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.R;

import app.resume.ui.OptionClickListener;

import app.resume.model.CustomLabel;

import resources.DrawableLoader;

import java.util.List;

public class CreateAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CustomLabel> items;

    public CreateAdapter(Context ctx, List<CustomLabel> labels) {
        context = ctx;
        items = labels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CreateViewHolder.
        CreateViewHolder createViewHolder = (CreateViewHolder) holder;

        //Setup the icon in the ImageView
        createViewHolder.itemImage.setBackground(DrawableLoader.getDrawable(context, items.get(position).drawable));

        //Setup the text in the TextView
        createViewHolder.itemText.setText(items.get(position).heading);

        //Setup click listener on cardView
        createViewHolder.cardView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout_create, parent, false);

        return new CreateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's size, so changes made to that list elsewhere show
        // once the adapter is notified.
        return items.size();
    }


    public static class CreateViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView itemText;
        public ImageView itemImage;

        public CreateViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.create_new_card);
            itemImage = view.findViewById(R.id.create_new_img);
            itemText = view.findViewById(R.id.create_new_txt);
        }
    }


}
