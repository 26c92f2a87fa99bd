/*
 * Shows a form for one work-experience entry and fills it from the launching Intent: text fields
 * for company, title, location and description, spinners for start and end month and year, and a
 * current-job checkbox that hides the end-date block. onCreate binds the views, sets get_work in
 * the shared "data" preferences, reads every extra into a public field, pushes those values into
 * the views, then wires a country-change listener, the checkbox toggle and the save/cancel
 * listener. showColumnMessage builds a prompt naming a field.
 */
package in.brarania.resumaker.GetActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import callbacks.EditChangeListener;

import base.BaseActivity;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import app.resume.AppUtils;

import app.resume.listeners.VisibilityToggleListener;
import app.resume.listeners.WorkSaveClickListener;

public class GetWorkActivity extends BaseActivity {

    public EditText companyEdit;
    public mEditText jobTitleEdit;
    public mEditText countryEdit;
    public mEditText stateEdit;
    public EditText cityEdit;
    public AppCompatSpinner startMonthSpinner;
    public AppCompatSpinner startYearSpinner;
    public CheckBox currentCheckBox;
    /**
     * Container driven by the current-job checkbox: gone when checked, visible when unchecked.
     */
    public LinearLayout currentHideLayout;
    public AppCompatSpinner endMonthSpinner;
    public AppCompatSpinner endYearSpinner;
    public EditText descriptionEdit;
    public String companyName;
    public String jobTitle;
    public String country;
    public String state;
    public String city;
    public String startMonth;
    public String startYear;
    /**
     * Held as the strings "0" or "1", as the extra arrives, not as a boolean.
     */
    public String current;
    public String endMonth;
    public String endYear;
    public String description;
    public String position;
    public boolean editMode;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_work);

        final SharedPreferences dataFile = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);

        currentHideLayout = findViewById(R.id.work_current_hide);

        companyEdit = findViewById(R.id.company);
        jobTitleEdit = findViewById(R.id.job_title);
        countryEdit = findViewById(R.id.country);
        stateEdit = findViewById(R.id.state);
        cityEdit = findViewById(R.id.work_city);
        startMonthSpinner = findViewById(R.id.work_start_month);
        startYearSpinner = findViewById(R.id.work_start_year);
        currentCheckBox = findViewById(R.id.work_current);
        endMonthSpinner = findViewById(R.id.work_end_month);
        endYearSpinner = findViewById(R.id.work_end_year);
        descriptionEdit = findViewById(R.id.work_desc);
        Button saveButton = findViewById(R.id.work_save);
        Button cancelButton = findViewById(R.id.work_cancel);


        SharedPreferences.Editor dataEditor = dataFile.edit();
        dataEditor.putBoolean("get_work", true);
        dataEditor.apply();

        final Intent intent = getIntent();
        companyName = intent.getStringExtra("company_name");
        jobTitle = intent.getStringExtra("job_title");
        country = intent.getStringExtra("work_country");
        state = intent.getStringExtra("work_state");
        city = intent.getStringExtra("work_city");
        startMonth = intent.getStringExtra("work_start_month");
        startYear = intent.getStringExtra("work_start_year");
        current = intent.getStringExtra("work_current");
        endMonth = intent.getStringExtra("work_end_month");
        endYear = intent.getStringExtra("work_end_year");
        description = intent.getStringExtra("work_desc");
        editMode = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");


        companyEdit.setText(companyName);
        jobTitleEdit.setText(jobTitle);
        countryEdit.setText(country);
        stateEdit.setText(state);
        cityEdit.setText(AppUtils.starToEmpty(city));

        // The four date extras are spinner positions as decimal strings, so the launcher must send
        // them; a missing or non-numeric value makes parseInt throw and creation fails. For
        // example "0" selects the first entry and "3" the fourth.
        startMonthSpinner.setSelection(Integer.parseInt(startMonth));
        startYearSpinner.setSelection(Integer.parseInt(startYear));

        // current must be non-null or equals throws; any value other than "0" or "1" leaves both
        // the checkbox and the end-date block at their layout defaults.
        if (current.equals("0")) {
            currentCheckBox.setChecked(false);
        } else if (current.equals("1")) {
            currentCheckBox.setChecked(true);
        }
        // Visibility is set by hand here because the toggle listener is not attached yet, so the
        // setChecked call above does not fire it.
        if (current.equals("1")) {
            currentHideLayout.setVisibility(View.GONE);
        } else if (current.equals("0")) {
            currentHideLayout.setVisibility(View.VISIBLE);
        }

        endMonthSpinner.setSelection(Integer.parseInt(endMonth));
        endYearSpinner.setSelection(Integer.parseInt(endYear));
        descriptionEdit.setText(AppUtils.starToEmpty(description));

        // Puts the cursor in the company field when the form opens.
        companyEdit.requestFocus();

        // Listeners are attached only after the views are filled, so none of the setText,
        // setSelection or setChecked calls above trigger them.
        countryEdit.setOnEditChangeListener(new EditChangeListener(this));
        currentCheckBox.setOnCheckedChangeListener(new VisibilityToggleListener(this));
        // Same pattern as the other forms: 0 for save, 1 for cancel.
        saveButton.setOnClickListener(new WorkSaveClickListener(this, 0));
        cancelButton.setOnClickListener(new WorkSaveClickListener(this, 1));

    }

    public final void showColumnMessage(String column) {

        // The prompt goes through AppUtils.showToastText rather than a Toast built here; the text
        // follows the same "Write <column> Column" form, e.g. "Write Company Column".
        AppUtils.showToastText(getApplicationContext(), "Write " + column + " Column");

    }

}
