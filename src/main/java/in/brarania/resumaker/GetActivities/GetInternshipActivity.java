/*
 * Shows an internship entry form, fills it from "internship_"-prefixed Intent extras and sends
 * save and cancel clicks to InternshipClickListener with codes 0 and 1. onCreate sets the
 * get_internship flag in the "data" preferences, stores each extra in a public field and pushes
 * the values into the views. The "current" checkbox and currentHideLayout are first put into the
 * saved state by hand. After that, VisibilityToggleListener keeps them in step as the user changes
 * the box.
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

import androidx.appcompat.app.AppCompatActivity;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import app.resume.AppUtils;

import app.resume.listeners.InternshipClickListener;
import app.resume.listeners.VisibilityToggleListener;

public class GetInternshipActivity extends AppCompatActivity {

    public LinearLayout currentHideLayout;
    public EditText companyInput;
    public mEditText jobTitleInput;
    public mEditText countryInput;
    public mEditText stateInput;
    public EditText cityInput;
    public AppCompatSpinner startMonthSpinner, startYearSpinner, endMonthSpinner, endYearSpinner;
    public CheckBox currentCheckBox;
    public EditText descInput;

    public boolean isEdit;
    /**
     * Raw extras; the month and year values are spinner positions as strings, and currentValue is
     * expected to be "0" or "1".
     */
    public String position, companyName, jobTitleValue, countryValue, stateValue, cityValue, startMonthValue, startYearValue, currentValue, endMonthValue, endYearValue, descValue;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_internship);

        currentHideLayout = findViewById(R.id.internship_current_hide);
        companyInput = findViewById(R.id.company);
        jobTitleInput = findViewById(R.id.job_title);
        countryInput = findViewById(R.id.country);
        stateInput = findViewById(R.id.state);
        cityInput = findViewById(R.id.city);
        startMonthSpinner = findViewById(R.id.start_month);
        startYearSpinner = findViewById(R.id.start_year);
        currentCheckBox = findViewById(R.id.current);
        endMonthSpinner = findViewById(R.id.end_month);
        endYearSpinner = findViewById(R.id.end_year);
        descInput = findViewById(R.id.desc);

        Button saveBtn = findViewById(R.id.save);
        Button cancelBtn = findViewById(R.id.cancel);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Written before any extra is read, so the flag is set on every open.
        editor.putBoolean("get_internship", true);
        editor.apply();

        Intent intent = getIntent();

        companyName = intent.getStringExtra("internship_company_name");
        jobTitleValue = intent.getStringExtra("internship_job_title");
        countryValue = intent.getStringExtra("internship_country");
        stateValue = intent.getStringExtra("internship_state");
        cityValue = intent.getStringExtra("internship_city");
        startMonthValue = intent.getStringExtra("internship_start_month");
        startYearValue = intent.getStringExtra("internship_start_year");
        currentValue = intent.getStringExtra("internship_current");
        endMonthValue = intent.getStringExtra("internship_end_month");
        endYearValue = intent.getStringExtra("internship_end_year");
        descValue = intent.getStringExtra("internship_desc");

        isEdit = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");

        companyInput.setText(companyName);
        jobTitleInput.setText(jobTitleValue);
        countryInput.setText(countryValue);
        stateInput.setText(stateValue);
        cityInput.setText(AppUtils.starToEmpty(cityValue));
        // Each month and year extra must be a decimal integer string used as the spinner position;
        // null or non-numeric input throws NumberFormatException.
        startMonthSpinner.setSelection(Integer.parseInt(startMonthValue));
        startYearSpinner.setSelection(Integer.parseInt(startYearValue));
        // currentValue must be non-null. "1" checks the box and "0" clears it; any other value
        // leaves the checkbox as the layout inflated it.
        if(currentValue.equals("0")) {
            currentCheckBox.setChecked(false);
        } else if(currentValue.equals("1")) {
            currentCheckBox.setChecked(true);
        }
        // The checkbox listener is not attached yet, so the visibility is set here by hand: "1"
        // hides currentHideLayout and "0" shows it. Any other value leaves it unchanged.
        if (currentValue.equals("1")) {
            currentHideLayout.setVisibility(View.GONE);
        } else if (currentValue.equals("0")) {
            currentHideLayout.setVisibility(View.VISIBLE);
        }
        // End month and year are parsed even when currentValue is "1", so these extras must also
        // be valid numbers in that case.
        endMonthSpinner.setSelection(Integer.parseInt(endMonthValue));
        endYearSpinner.setSelection(Integer.parseInt(endYearValue));
        descInput.setText(AppUtils.starToEmpty(descValue));

        companyInput.requestFocus();

        countryInput.setOnEditChangeListener(new EditChangeListener(this));

        // Attached only after the initial setChecked, so loading the saved state does not fire it;
        // later user changes do.
        currentCheckBox.setOnCheckedChangeListener(new VisibilityToggleListener(this));

        // 0 marks the save button and 1 the cancel button for the shared listener class.
        saveBtn.setOnClickListener(new InternshipClickListener(this, 0));
        cancelBtn.setOnClickListener(new InternshipClickListener(this, 1));
    }

    /**
     * For type "Company", for example, the toast reads "Write Company Column".
     */
    public final void showWriteMessage(String type) {
        AppUtils.showToastText(getApplicationContext(), "Write " + type + " Column");
    }
}
