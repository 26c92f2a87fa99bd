package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common parent of the app's screens: an AppCompatActivity, so each screen gets the support
 * action bar, the night-mode delegate and registerForActivityResult.
 */
public class BaseActivity extends AppCompatActivity {
}
