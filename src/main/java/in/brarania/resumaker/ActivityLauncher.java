/*
 * Shows a splash screen. It applies the saved night-mode choice, bounces the logo and app name,
 * initializes the ad SDK and posts LauncherRunnable to run 1.5 seconds later. Before that, it
 * reads the "instruction" flag into instructionSeen from the same "instruction_set" file that the
 * instruction screen writes.
 */
package in.brarania.resumaker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import launch.LauncherRunnable;

import com.facebook.ads.AudienceNetworkAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.resume.DampedCosineInterpolator;

public class ActivityLauncher extends AppCompatActivity
{
    public View decorView;
    public TextView nameView;
    public ImageView logoView;
    public boolean instructionSeen;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Night mode is set before setContentView so the layout is inflated with the chosen theme;
        // a missing theme key means day mode.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.theme_key),false)? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_launcher);

        // Defaults to false when nothing has been saved, unlike the instruction screen, which
        // treats a missing value as true.
        instructionSeen = getSharedPreferences("instruction_set", Context.MODE_PRIVATE).getBoolean("instruction",false);

        logoView=findViewById(R.id.app_logo);
        nameView=findViewById(R.id.app_name);

        decorView = getWindow().getDecorView();
        Window window=getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.secondBackground));

        // The logo and the name each get their own animation and interpolator instance with the
        // same settings.
        Animation bounceLogo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        DampedCosineInterpolator logoInterpolator = new DampedCosineInterpolator(10, 0.2);
        bounceLogo.setInterpolator(logoInterpolator);
        logoView.startAnimation(bounceLogo);

        Animation bounceName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        DampedCosineInterpolator nameInterpolator = new DampedCosineInterpolator(10, 0.2);
        bounceName.setInterpolator(nameInterpolator);
        nameView.startAnimation(bounceName);

        AudienceNetworkAds.initialize(getApplicationContext());
        // The delayed task receives this activity and runs 1500 ms after onCreate on the main
        // thread's looper.
        new Handler().postDelayed(new LauncherRunnable(this), 1500);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /**
     * Back is swallowed, so the splash cannot be closed before the delayed task runs.
     */
    @Override
    public void onBackPressed()
    {

    }
}
