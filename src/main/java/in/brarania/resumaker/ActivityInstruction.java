/*
 * Walks the user through eight instruction images in a ViewFlipper, with a caption from
 * instruction_text_array for each page. The next, previous and skip buttons go through
 * InstructionClickListener, and horizontal swipes reach showNextPage and showPreviousPage through
 * onTouchEvent. Both paths move the static currentPage together with the flipper.
 * finishInstruction saves the "show next time" choice to the "instruction_set" preferences, then
 * either opens home or, when started with the "one" extra, just closes.
 */
package in.brarania.resumaker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import app.resume.DampedCosineInterpolator;
import app.resume.InstructionClickListener;

public class ActivityInstruction extends AppCompatActivity
{
    /**
     * Static, so it is shared across instances; set back to 0 when the screen is built, so that
     * it stays in step with the flipper's first image, and in finishInstruction.
     */
    public static int currentPage=0;
    public ViewFlipper imageFlipper;
    public TextView instructionText,skipButton;
    public CheckBox nextTimeCheck;
    public Button prevButton,nextButton;
    /**
     * True when the screen is launched with the "one" extra: the checkbox is hidden, and finishing
     * returns to the caller instead of opening home.
     */
    public boolean singleView;
    public View decorView;
    /**
     * X position of the last ACTION_DOWN, compared with the ACTION_UP position to tell the swipe
     * direction.
     */
    public float touchStartX;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onResume() {
        super.onResume();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        currentPage=0;

        decorView= getWindow().getDecorView();
        Window window=getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        imageFlipper=findViewById(R.id.images);
        nextButton=findViewById(R.id.next);
        prevButton=findViewById(R.id.prev);
        skipButton=findViewById(R.id.skip);
        nextTimeCheck=findViewById(R.id.next_time);
        instructionText=findViewById(R.id.text);
        singleView=getIntent().getBooleanExtra("one",false);
        SharedPreferences preferences=getSharedPreferences("instruction_set",MODE_PRIVATE);
        // Defaults to checked when no choice has been saved yet.
        nextTimeCheck.setChecked(preferences.getBoolean("instruction",true));
        if (singleView)
            nextTimeCheck.setVisibility(View.GONE);

        // The eight images fill flipper children 0 to 7, which is where the bound 7 in the paging
        // and swipe code comes from.
        int[] images={R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h,R.drawable.i};
        ImageView imageView;
        for (int i=0;i<8;i++)
        {
            int image=images[i];
            imageView=new ImageView(getApplicationContext());
            imageView.setBackgroundResource(image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageFlipper.addView(imageView);
        }

        nextButton.setOnClickListener(new InstructionClickListener(this,0));
        prevButton.setOnClickListener(new InstructionClickListener(this,1));
        skipButton.setOnClickListener(new InstructionClickListener(this,2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchStartX=event.getX();
                break;

            case MotionEvent.ACTION_UP:
                float touchEndX=event.getX();
                // A finger moving left (start X greater than end X) pages forward; any other
                // release, including one at the same X, pages back. Example: down at 300 and up at
                // 120 goes to the next page.
                if (touchStartX>touchEndX)
                {
                    // A swipe on the last image is ignored, so swiping never reaches
                    // finishInstruction; only a showNextPage call on page 7 does that.
                    if (imageFlipper.getDisplayedChild()!=7)
                        showNextPage();
                }
                else
                {
                    if (imageFlipper.getDisplayedChild()!=0)
                        showPreviousPage();
                }
                break;
        }
        return false;
    }

    public final void bounceView(View view)
    {
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        DampedCosineInterpolator dampedCosineInterpolator=new DampedCosineInterpolator(1,0.2);
        animation.setInterpolator(dampedCosineInterpolator);
        view.startAnimation(animation);
    }

    public void showNextPage()
    {
        // Example: from page 6, next moves to 7, shows caption 7 and turns the button into done; a
        // further call finds page 7 and finishes.
        if (currentPage<7)
        {
            currentPage++;
            imageFlipper.setInAnimation(getApplicationContext(), R.anim.slide_in);
            imageFlipper.setOutAnimation(getApplicationContext(), R.anim.slide_out);
            imageFlipper.showNext();
            bounceView(instructionText);
            // The caption array is indexed by currentPage, so it needs at least eight entries.
            instructionText.setText(getResources().getTextArray(R.array.instruction_text_array)[currentPage]);
            if (currentPage==7)
                nextButton.setText(R.string.done);
            else
            {
                nextButton.setText(R.string.next);
                prevButton.setText(R.string.prev);
            }
        }
        else
        {
            if (currentPage==7)
                finishInstruction();
        }
    }

    public void showPreviousPage()
    {
        if (currentPage>0)
        {
            currentPage--;
            imageFlipper.setInAnimation(getApplicationContext(), R.anim.slide_right_in);
            imageFlipper.setOutAnimation(getApplicationContext(), R.anim.slide_right_out);
            imageFlipper.showPrevious();
            bounceView(instructionText);
            instructionText.setText(getResources().getTextArray(R.array.instruction_text_array)[currentPage]);
            // On the first page the previous button gets blank text rather than being hidden.
            if (currentPage==0)
                prevButton.setText(R.string.blank);
            else
            {
                prevButton.setText(R.string.prev);
                nextButton.setText(R.string.next);
            }
        }
    }

    public void finishInstruction()
    {

        prefsEditor=getSharedPreferences("instruction_set",MODE_PRIVATE).edit();
        // In single view the box is hidden, so the value saved is the one loaded in onCreate.
        prefsEditor.putBoolean("instruction",nextTimeCheck.isChecked());
        prefsEditor.apply();
        currentPage=0;
        if (!singleView)
            startActivity(new Intent(getApplicationContext(), ActivityHome.class));
        finish();
    }
}
