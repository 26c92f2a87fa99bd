/*
 * Shows one name-and-level form that serves languages, technologies, operating systems or
 * software, chosen by the "info" extra. The heading text and the hint list on the name field
 * follow that choice. Save and cancel clicks go to LanguageClickListener with codes 0 and 1.
 */
package in.brarania.resumaker.GetActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.appcompat.app.AppCompatActivity;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import app.resume.listeners.LanguageClickListener;

public class GetLanguageActivity extends AppCompatActivity {

    public mEditText langNameInput;
    public AppCompatSpinner levelSpinner;

    public boolean isEdit;
    /**
     * info chooses the variant and must be non-null, because equals and switch are applied to it
     * directly.
     */
    public String position, name, level, info;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_language);

        TextView langTitleText = findViewById(R.id.get_language_activity_heading);
        langNameInput = findViewById(R.id.lang_name);
        levelSpinner = findViewById(R.id.lang_level);

        Button saveBtn = findViewById(R.id.lang_save);
        Button cancelBtn = findViewById(R.id.lang_cancel);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Intent intent = getIntent();

        name = intent.getStringExtra("name");
        level = intent.getStringExtra("level");
        isEdit = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");
        info = intent.getStringExtra("info");

        // Only "lang" and "tech" set a preference flag; for "os" or "soft" nothing is put, though
        // apply still runs.
        if (info.equals("lang")) {
            editor.putBoolean("get_lang", true);
        } else if (info.equals("tech")) {
            editor.putBoolean("get_tech", true);
        }
        editor.apply();

        langNameInput.setText(name);
        // level is a spinner position as a decimal string: "2" selects the third item, and null or
        // non-numeric input throws NumberFormatException.
        levelSpinner.setSelection(Integer.parseInt(level));

        switch (info) {
            case "tech":
                langTitleText.setText(R.string.technology);
                langNameInput.setHints(getResources().getStringArray(R.array.tech_hint));
                break;
            case "lang":
                langTitleText.setText(R.string.languages);
                langNameInput.setHints(getResources().getStringArray(R.array.lang_hint));
                break;
            case "os":
                langTitleText.setText(R.string.operating_system);
                langNameInput.setHints(getResources().getStringArray(R.array.os_hint));
                break;
            case "soft":
                langTitleText.setText(R.string.software);
                langNameInput.setHints(getResources().getStringArray(R.array.software_hint));
                break;
            // Any other info value keeps the layout's own heading and the field's existing hints.
            default:
                break;
        }

        saveBtn.setOnClickListener(new LanguageClickListener(this, 0));
        cancelBtn.setOnClickListener(new LanguageClickListener(this, 1));

    }
}
