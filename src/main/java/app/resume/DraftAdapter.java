package app.resume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.brarania.resumaker.Database.MyDatabase;
import in.brarania.resumaker.R;

import model.DraftItem;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.File;
import java.util.List;

/**
 * Lists saved drafts. Each card shows a photo, name, date of birth, gender, number and email.
 */
public class DraftAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<DraftItem> drafts;

    /**
     * Static, so DeleteDraftTask reads the same database.
     */
    public static MyDatabase database;
    public SharedPreferences.Editor editor;

    public DraftAdapter(Context context, List<DraftItem> drafts) {
        this.context = context;
        this.drafts = drafts;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An empty detail field is set to its label text, so a recycled view keeps no earlier
        // draft's text.
        DraftViewHolder draftViewHolder = (DraftViewHolder) holder;

        //Setup image for the drafts
        if(!drafts.get(position).imagePath.equals("")){
            // An empty path or a missing file shows white_profile. Otherwise the image is decoded
            // and cropped to a 200 by 280 thumbnail.
            if (new File(drafts.get(position).imagePath).exists()) {

                //If image path is not empty and the file exists, set that image in draft
                Bitmap bmp = BitmapFactory.decodeFile(drafts.get(position).imagePath);
                //Reduces the resolution of the bitmap
                draftViewHolder.draftImage.setImageBitmap(ThumbnailUtils.extractThumbnail(bmp, 200, 280));
            } else if (!new File(drafts.get(position).imagePath).exists()) {
                //If image is not present anymore, set the default one
                draftViewHolder.draftImage.setImageResource(R.drawable.white_profile);
            }
        }else if(drafts.get(position).imagePath.equals(""))
            draftViewHolder.draftImage.setImageResource(R.drawable.white_profile);

        //Setup name in name TextView
        draftViewHolder.draftNameText.setText(drafts.get(position).name);

        //Setup DOB;
        if (!drafts.get(position).dob.equals(""))
            draftViewHolder.dobText.setText(drafts.get(position).dob);
        else
            draftViewHolder.dobText.setText(R.string.dob);

        //Setup Gender
        if (!drafts.get(position).gender.equals(""))
            draftViewHolder.genderText.setText(drafts.get(position).gender);
        else
            draftViewHolder.genderText.setText(R.string.gender);

        //Setup number
        if (!drafts.get(position).number.equals(""))
            draftViewHolder.numberText.setText(drafts.get(position).number);
        else
            draftViewHolder.numberText.setText(R.string.number);

        //Setup email
        if (!drafts.get(position).email.equals(""))
            draftViewHolder.emailText.setText(drafts.get(position).email);
        else
            draftViewHolder.emailText.setText(R.string.email);

        // Action 0 opens the draft and 1 asks to delete it. Both keep this bind's position.
        draftViewHolder.cardView.setOnClickListener(new DraftClickListener(this, position, 0));

        draftViewHolder.deleteButton.setOnClickListener(new DraftClickListener(this, position, 1));
    }

    //Also opens the database and the preference editor used by the click listeners
    @SuppressLint("CommitPrefEdits")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout_draft, parent, false);
        // The database is built once, on the first view holder creation, on the application
        // context. Main-thread queries are allowed, so callers need no background thread.
        if (database == null) {
            RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "r");
            builder.allowMainThreadQueries();
            database = builder.build();
        }
        // The editor writes to the "data" preferences file. DraftClickListener uses it to set
        // "draftClicked".
        editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();

        return new DraftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }


    //Holds the views of one draft card
    public static class DraftViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView draftImage;
        public TextView draftNameText, dobText, genderText, numberText, emailText;
        public ImageButton deleteButton;

        public DraftViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.resume_card_view);
            draftImage = view.findViewById(R.id.draft_img);

            draftNameText = view.findViewById(R.id.draft_name);
            dobText = view.findViewById(R.id.draft_dob);
            genderText = view.findViewById(R.id.draft_gender);
            numberText = view.findViewById(R.id.draft_number);
            emailText = view.findViewById(R.id.draft_email);

            deleteButton = view.findViewById(R.id.draft_delete_button);
        }
    }


}
