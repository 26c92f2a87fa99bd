/*
 * Shows a two-field form for a custom heading and its details, colours the status bar with the
 * primary colour, and hands both buttons to LabelClickListener, which gets this activity and 0 for
 * save or 1 for cancel.
 */
package in.brarania.resumaker.info;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import base.BaseActivity;

import in.brarania.resumaker.R;

import app.resume.form.LabelClickListener;

public class AddCustomLabel extends BaseActivity {

    /**
     * Public so objects given this activity can read the entered heading and details.
     */
    public TextInputEditText headingEdit;
    public TextInputEditText detailsEdit;
    public Button saveButton;
    public Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_label);
        
        headingEdit = findViewById(R.id.heading);
        detailsEdit = findViewById(R.id.details);
        saveButton = findViewById(R.id.save);
        cancelButton = findViewById(R.id.cancel);

        Window window = this.getWindow();
        // A translucent status bar ignores setStatusBarColor, so the flag is cleared first for the
        // primary colour to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        saveButton.setOnClickListener(new LabelClickListener(this, 0));
        cancelButton.setOnClickListener(new LabelClickListener(this, 1));
    }

}
