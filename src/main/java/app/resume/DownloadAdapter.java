/*
 * Lists downloaded files in a RecyclerView, one card per File showing its name. Each bind attaches
 * three DownloadItemClickListener instances carrying this adapter and the position. Action 0 is
 * for tapping the card, 1 for delete and 2 for share. Those listeners read this adapter's files
 * list and context fields.
 */
package app.resume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the click listeners, which index it by the position they were bound with.
     */
    public final ArrayList<File> files;
    public final Context context;

    public DownloadAdapter(Context ctx, ArrayList<File> fileList) {
        context = ctx;
        files = fileList;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds since onCreateViewHolder only creates DownloadViewHolder.
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;

        //Setting up file name for details in cardView of the file
        downloadViewHolder.nameText.setText(files.get(position).getName());

        //Click Listener for Download cardView
        // open the file to view
        downloadViewHolder.downloadCard.setOnClickListener(new DownloadItemClickListener(this, position, 0));

        //Click Listener for delete Button
        //Delete the file from Download
        downloadViewHolder.deleteButton.setOnClickListener(new DownloadItemClickListener(this, position, 1));

        //Click Listener for Share Button
        downloadViewHolder.shareButton.setOnClickListener(new DownloadItemClickListener(this, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout_download, parent, false);

        return new DownloadViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The size of files drives the item count, so an empty list shows no cards.
        return files.size();
    }

    /**
     * Caches the card, delete, share and name views, looked up once per inflated
     * card_layout_download.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public CardView downloadCard;
        public ImageView deleteButton;
        public ImageView shareButton;
        public TextView nameText;

        public DownloadViewHolder(View view) {
            super(view);
            downloadCard = view.findViewById(R.id.download_card);
            deleteButton = view.findViewById(R.id.delete);
            shareButton = view.findViewById(R.id.share);
            nameText = view.findViewById(R.id.name);
        }
    }
}
