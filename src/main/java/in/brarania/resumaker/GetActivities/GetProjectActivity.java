/*
 * Shows a project entry form, fills it from "project_"-prefixed Intent extras and sends save and
 * cancel clicks to ProjectClickListener with codes 0 and 1. onCreate sets the get_project flag in
 * the "data" preferences, copies every extra into a public field and pushes those values into the
 * views. The "current" checkbox and toHideLayout are first put into the saved state by hand. After
 * that, VisibilityToggleListener keeps them in step. showWriteMessage builds a toast that names a
 * column to fill in.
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
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import in.brarania.resumaker.R;

import app.resume.AppUtils;

import app.resume.listeners.ProjectClickListener;
import app.resume.listeners.VisibilityToggleListener;

public class GetProjectActivity extends AppCompatActivity {

    public LinearLayout toHideLayout;
    public EditText projectNameInput;
    public Spinner startMonthSpinner, startYearSpinner, endMonthSpinner, endYearSpinner;
    public CheckBox currentDateCheckBox;
    public EditText descriptionInput;
    public EditText typeInput;
    public EditText clientInput;
    public EditText roleInput;
    public EditText teamSizeInput;
    public EditText technologiesInput;
    public EditText urlInput;
    public EditText creditsInput;

    public boolean isEdit;
    /**
     * Raw extras; the start and end month and year values are spinner positions in string form,
     * and currentValue is expected to be "0" or "1".
     */
    public String position, projectName, startMonthValue, startYearValue, currentValue, endMonthValue, endYearValue, descriptionValue, typeValue, clientValue, roleValue, teamSizeValue, technologiesValue, urlValue, creditsValue;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_project);

        projectNameInput = findViewById(R.id.project_name);
        startMonthSpinner = findViewById(R.id.project_start_month);
        startYearSpinner = findViewById(R.id.project_start_year);
        currentDateCheckBox = findViewById(R.id.current_date);
        endMonthSpinner = findViewById(R.id.project_end_month);
        endYearSpinner = findViewById(R.id.project_end_year);
        descriptionInput = findViewById(R.id.project_description);
        toHideLayout = findViewById(R.id.to_hide);
        typeInput = findViewById(R.id.project_type);
        clientInput = findViewById(R.id.project_client);
        roleInput = findViewById(R.id.project_role);
        teamSizeInput = findViewById(R.id.project_team_size);
        technologiesInput = findViewById(R.id.project_technologies);
        urlInput = findViewById(R.id.project_url);
        creditsInput = findViewById(R.id.project_credits);

        Button saveBtn = findViewById(R.id.project_save);
        Button cancelBtn = findViewById(R.id.project_cancel);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Set before any extra is read, so the flag is recorded on every open.
        editor.putBoolean("get_project", true);
        editor.apply();

        Intent intent = getIntent();
        projectName = intent.getStringExtra("project_name");
        startMonthValue = intent.getStringExtra("project_start_month");
        startYearValue = intent.getStringExtra("project_start_year");
        currentValue = intent.getStringExtra("project_current");
        endMonthValue = intent.getStringExtra("project_end_month");
        endYearValue = intent.getStringExtra("project_end_year");
        descriptionValue = intent.getStringExtra("project_desc");
        typeValue = intent.getStringExtra("project_type");
        clientValue = intent.getStringExtra("project_client");
        roleValue = intent.getStringExtra("project_role");
        teamSizeValue = intent.getStringExtra("project_size");
        technologiesValue = intent.getStringExtra("project_technologies");
        urlValue = intent.getStringExtra("project_url");
        creditsValue = intent.getStringExtra("project_credit");

        isEdit = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");

        projectNameInput.setText(projectName);
        // Month and year extras must be decimal integer strings; "0" selects the first item, and
        // null or non-numeric input throws NumberFormatException.
        startMonthSpinner.setSelection(Integer.parseInt(startMonthValue));
        startYearSpinner.setSelection(Integer.parseInt(startYearValue));
        // currentValue must be non-null. "1" checks the box and "0" clears it; any other value
        // keeps the checkbox as the layout inflated it.
        if(currentValue.equals("0")) {
            currentDateCheckBox.setChecked(false);
        } else if(currentValue.equals("1")) {
            currentDateCheckBox.setChecked(true);
        }
        // The checkbox listener is not attached yet, so the visibility is set here by hand: "1"
        // hides toHideLayout and "0" shows it.
        if (currentValue.equals("1")) {
            toHideLayout.setVisibility(View.GONE);
        } else if (currentValue.equals("0")) {
            toHideLayout.setVisibility(View.VISIBLE);
        }
        // The end values are parsed whatever currentValue is, so they must be valid numbers even
        // for an ongoing project.
        endMonthSpinner.setSelection(Integer.parseInt(endMonthValue));
        endYearSpinner.setSelection(Integer.parseInt(endYearValue));
        // Every optional project field, from description to credits, goes through starToEmpty; the
        // project name above does not.
        descriptionInput.setText(AppUtils.starToEmpty(descriptionValue));
        typeInput.setText(AppUtils.starToEmpty(typeValue));
        clientInput.setText(AppUtils.starToEmpty(clientValue));
        roleInput.setText(AppUtils.starToEmpty(roleValue));
        teamSizeInput.setText(AppUtils.starToEmpty(teamSizeValue));
        technologiesInput.setText(AppUtils.starToEmpty(technologiesValue));
        urlInput.setText(AppUtils.starToEmpty(urlValue));
        creditsInput.setText(AppUtils.starToEmpty(creditsValue));

        // Attached after the initial setChecked calls, so restoring the saved state does not fire
        // it.
        currentDateCheckBox.setOnCheckedChangeListener(new VisibilityToggleListener(this));

        // 0 marks save and 1 marks cancel for the shared listener class.
        saveBtn.setOnClickListener(new ProjectClickListener(this, 0));
        cancelBtn.setOnClickListener(new ProjectClickListener(this, 1));
    }

    /**
     * For type "Project Name", for example, the toast reads "Write Project Name Column".
     */
    public final void showWriteMessage(String type) {
        AppUtils.showToastText(getApplicationContext(), "Write " + type + " Column");
    }
}
