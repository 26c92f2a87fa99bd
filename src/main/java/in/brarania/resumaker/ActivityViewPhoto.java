/*
 * Shows a single photo full screen with pinch zoom. onCreate sizes the image view from the screen
 * width and loads the file named by the "pic_uri" extra, and onResume hides the system bars in
 * sticky immersive mode. Touch events on the activity feed a scale detector whose listener updates
 * the shared currentScale and applies it to the view. The close button routes through
 * onBackPressed, so it ends with the same transition as the back key.
 */
package in.brarania.resumaker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityViewPhoto extends AppCompatActivity {
    public ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor kept across gestures; 1 means unscaled.
     */
    public float currentScale = 1f;
    public ImageView photoView;
    public RelativeLayout rootLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume rather than once in onCreate, so the bars are hidden again
        // whenever the activity returns to the foreground.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photo);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(getResources().getColor(R.color.black));

        rootLayout = findViewById(R.id.view_photo_layout);
        // Close button
        Button close = findViewById(R.id.view_photo_title);
        close.setOnClickListener(new CloseListener());

        // Loading profile pic into the view
        photoView = findViewById(R.id.big_view_user_photo);
        String photoPath = getIntent().getStringExtra("pic_uri");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams params = photoView.getLayoutParams();
        // Height is 7/5 of the screen width in integer arithmetic, so a screen 1080 px wide gives
        // a view 1512 px tall.
        params.height = (displayMetrics.widthPixels * 7) / 5;

        // The intent must carry the extra; an empty string selects the placeholder drawable
        // instead of decoding a file.
        if(photoPath.equals("")){
            photoView.setImageResource(R.drawable.white_profile);
        } else photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath));

        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

    private class CloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            currentScale *= scaleDetector.getScaleFactor();
            // Multiplying keeps zoom cumulative across gestures, and the clamp holds it between
            // 0.1 and 10: 8 times 1.5 gives 12, which is stored as 10.
            currentScale = Math.max(0.1f, Math.min(currentScale, 10.0f));
            photoView.setScaleX(currentScale);
            photoView.setScaleY(currentScale);
            return true;
        }
    }
}
