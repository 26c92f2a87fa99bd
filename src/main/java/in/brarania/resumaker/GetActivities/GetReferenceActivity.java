/*
 * Shows a form for one reference entry (prefix, name, company, job title, address, phone, email),
 * fills it from the launching Intent's extras, and hands save and cancel to
 * ReferenceClickListener. onCreate binds the views, sets the get_ref flag in the shared "data"
 * preferences, copies each extra into a public String field and into its view, then attaches the
 * two listeners, each given this activity. showColumnToast shows a short prompt that names a
 * field.
 */
package in.brarania.resumaker.GetActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import base.BaseActivity;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import app.resume.AppUtils;

import app.resume.listeners.ReferenceClickListener;

public class GetReferenceActivity extends BaseActivity {

    /**
     * Views and the values read from the Intent are public fields, so objects handed this
     * activity, such as the click listeners, can reach them after onCreate.
     */
    public mEditText prefix;
    public EditText firstNameEdit;
    public EditText lastNameEdit;
    public EditText companyEdit;
    public EditText jobTitleEdit;
    public EditText addressEdit;
    public EditText phoneEdit;
    public EditText emailEdit;
    public String refPrefix;
    public String refFirstName;
    public String refLastName;
    public String refCompanyName;
    public String refJobTitle;
    public String refAddress;
    public String refPhone;
    public String refEmail;
    public String position;
    public boolean editMode;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_reference);

        prefix = findViewById(R.id.prefix);
        firstNameEdit = findViewById(R.id.ref_first_name);
        lastNameEdit = findViewById(R.id.ref_last_name);
        companyEdit = findViewById(R.id.ref_company_name);
        jobTitleEdit = findViewById(R.id.ref_job_title);
        addressEdit = findViewById(R.id.ref_address);
        phoneEdit = findViewById(R.id.ref_phone);
        emailEdit = findViewById(R.id.ref_email);

        Button saveButton = findViewById(R.id.ref_save);
        Button cancelButton = findViewById(R.id.ref_cancel);

        // The same "data" file is opened by the other form screens, each writing its own flag.
        final SharedPreferences dataFile = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor dataEditor = dataFile.edit();
        dataEditor.putBoolean("get_ref", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process see the flag straight away.
        dataEditor.apply();

        final Intent intent = getIntent();
        // editMode falls back to false when the launcher sent no "edit" extra; position and each
        // ref_ field stay null when their extra is absent, since getStringExtra returns null for
        // missing keys.
        editMode = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");

        refPrefix = intent.getStringExtra("ref_prefix");
        refFirstName = intent.getStringExtra("ref_f_name");
        refLastName = intent.getStringExtra("ref_l_name");
        refCompanyName = intent.getStringExtra("ref_company_name");
        refJobTitle = intent.getStringExtra("ref_job_title");
        refAddress = intent.getStringExtra("ref_address");
        refPhone = intent.getStringExtra("ref_phone");
        refEmail = intent.getStringExtra("ref_email");

        // Prefix, last name, address, phone and email go through AppUtils.starToEmpty before
        // display, while first name, company and job title are set as received.
        prefix.setText(AppUtils.starToEmpty(refPrefix));
        firstNameEdit.setText(refFirstName);
        lastNameEdit.setText(AppUtils.starToEmpty(refLastName));
        companyEdit.setText(refCompanyName);
        jobTitleEdit.setText(refJobTitle);
        addressEdit.setText(AppUtils.starToEmpty(refAddress));
        phoneEdit.setText(AppUtils.starToEmpty(refPhone));
        emailEdit.setText(AppUtils.starToEmpty(refEmail));

        // Both buttons share one listener class; the second argument, 0 for save and 1 for cancel,
        // is the only thing that tells their handlers apart.
        saveButton.setOnClickListener(new ReferenceClickListener(this, 0));
        cancelButton.setOnClickListener(new ReferenceClickListener(this, 1));

    }

    public final void showColumnToast(String column) {

        // For example, column "Email" shows "Write Email Column".
        Toast.makeText(getApplicationContext(), "Write " + column + " Column", Toast.LENGTH_SHORT).show();

    }

}
