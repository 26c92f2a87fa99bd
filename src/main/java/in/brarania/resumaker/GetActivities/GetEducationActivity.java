/*
 * Shows an education entry form, fills it from Intent extras and sends save and cancel clicks to
 * EducationClickListener. onCreate first sets the get_edu flag in the "data" preferences, then
 * copies each extra into a public field and pushes those values into the views. The listeners and
 * EditChangeListener receive this activity, and its view and value fields are public. Several
 * optional values go through AppUtils.starToEmpty before they are shown.
 */
package in.brarania.resumaker.GetActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSpinner;

import callbacks.EditChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import app.resume.AppUtils;

import app.resume.listeners.EducationClickListener;

public class GetEducationActivity extends AppCompatActivity {

    public EditText schoolInput;
    public mEditText boardInput;
    public mEditText countryInput;
    public mEditText stateInput;
    public EditText cityInput;
    public mEditText degreeInput;
    public mEditText fieldOfStudyInput;
    public mEditText graduationInput;
    public EditText marksInput;
    public mEditText divisionInput;

    public AppCompatSpinner monthSpinner, yearSpinner;
    public RadioGroup marksTypeGroup;

    public boolean isEdit;
    /**
     * Values exactly as received from the Intent; monthValue and yearValue are spinner positions
     * in string form. isEdit falls back to false when the "edit" extra is absent.
     */
    public String position, schoolName, boardName, degreeName, fieldName, graduationName, marksTypeValue, marksValue, cityName, stateName, countryName, divisionValue, yearValue, monthValue;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_education);

        schoolInput = findViewById(R.id.school);
        boardInput = findViewById(R.id.board);
        countryInput = findViewById(R.id.country);
        stateInput = findViewById(R.id.state);
        cityInput = findViewById(R.id.city);
        degreeInput = findViewById(R.id.degree_type);
        fieldOfStudyInput = findViewById(R.id.field_of_study);
        graduationInput = findViewById(R.id.graduation_status);
        monthSpinner = findViewById(R.id.edu_month);
        yearSpinner = findViewById(R.id.edu_year);
        marksInput = findViewById(R.id.marks);
        marksTypeGroup = findViewById(R.id.marks_type);
        divisionInput = findViewById(R.id.division);

        Button saveBtn = findViewById(R.id.edu_save);
        Button cancelBtn = findViewById(R.id.edu_cancel);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is written on every open, before any extra is read, so it is set even if a
        // later step in onCreate throws; apply commits it asynchronously.
        editor.putBoolean("get_edu", true);
        editor.apply();

        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");
        schoolName = intent.getStringExtra("school");
        boardName = intent.getStringExtra("board");
        countryName = intent.getStringExtra("country");
        stateName = intent.getStringExtra("state");
        cityName = intent.getStringExtra("city");
        degreeName = intent.getStringExtra("degree");
        fieldName = intent.getStringExtra("field");
        graduationName = intent.getStringExtra("graduation");
        monthValue = intent.getStringExtra("month");
        yearValue = intent.getStringExtra("year");
        marksValue = intent.getStringExtra("marks");
        marksTypeValue = intent.getStringExtra("type");
        divisionValue = intent.getStringExtra("division");

        // Values not passed through starToEmpty are shown as received; a missing extra yields
        // null, which setText shows as empty text.
        schoolInput.setText(schoolName);
        boardInput.setText(boardName);
        countryInput.setText(countryName);
        stateInput.setText(stateName);
        cityInput.setText(AppUtils.starToEmpty(cityName));
        degreeInput.setText(degreeName);
        fieldOfStudyInput.setText(AppUtils.starToEmpty(fieldName));
        graduationInput.setText(AppUtils.starToEmpty(graduationName));
        // Both extras must be decimal integer strings; a null or non-numeric value throws
        // NumberFormatException. The number is used directly as the position, so "0" selects the
        // first item.
        monthSpinner.setSelection(Integer.parseInt(monthValue));
        yearSpinner.setSelection(Integer.parseInt(yearValue));
        marksInput.setText(AppUtils.starToEmpty(marksValue));
        divisionInput.setText(AppUtils.starToEmpty(divisionValue));
        // " %" (or "%" once the list's last item is trimmed) selects percentage. Any other value
        // checks CGPA.
        if(marksTypeValue.trim().equals("%")) {
            marksTypeGroup.check(R.id.percentage);
        } else {
            marksTypeGroup.check(R.id.cgpa);
        }

        schoolInput.requestFocus();

        // Only the country field gets an EditChangeListener, which is built with this activity.
        countryInput.setOnEditChangeListener(new EditChangeListener(this));

        // The integer tells the shared listener class which button it handles: 0 for save, 1 for
        // cancel.
        saveBtn.setOnClickListener(new EducationClickListener(this, 0));
        cancelBtn.setOnClickListener(new EducationClickListener(this, 1));
    }

    /**
     * With type "School", for example, the toast reads "Write School Column".
     */
    public final void showWriteMessage(String type) {
        AppUtils.showToastText(getApplicationContext(), "Write " + type + " Column");
    }
}
