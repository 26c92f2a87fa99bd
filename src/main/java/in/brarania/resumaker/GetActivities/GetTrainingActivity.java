/*
 * Shows a form for one training entry (name, institute, status, year), fills it from the launching
 * Intent, and leaves save and cancel to TrainingClickListener. onCreate binds the views, sets the
 * get_training flag in the shared "data" preferences, reads each extra into a public field and its
 * view, then attaches the two listeners with this activity.
 */
package in.brarania.resumaker.GetActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import base.BaseActivity;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import app.resume.AppUtils;

import app.resume.listeners.TrainingClickListener;

public class GetTrainingActivity extends BaseActivity {

    public mEditText nameEdit;
    public EditText instituteEdit;
    public mEditText statusEdit;
    public mEditText yearEdit;
    public String position;
    public String trainingName;
    public String trainingInstitute;
    public String trainingStatus;
    public String trainingYear;
    public boolean editMode;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_training);

        nameEdit = findViewById(R.id.training_name);
        instituteEdit = findViewById(R.id.training_institute);
        statusEdit = findViewById(R.id.training_status);
        yearEdit = findViewById(R.id.training_year);
        Button saveButton = findViewById(R.id.training_save);
        Button cancelButton = findViewById(R.id.training_cancel);


        final SharedPreferences dataFile = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = dataFile.edit();
        // Written with apply() on every creation, whether adding or editing, so the flag is true
        // once this screen has opened at least once.
        editor.putBoolean("get_training", true);
        editor.apply();

        final Intent intent = getIntent();
        trainingName = intent.getStringExtra("training_name");
        trainingInstitute = intent.getStringExtra("training_institute");
        trainingStatus = intent.getStringExtra("training_status");
        trainingYear = intent.getStringExtra("training_year");
        // An absent "edit" extra means add mode (false); absent string extras leave the matching
        // fields null.
        editMode = intent.getBooleanExtra("edit", false);
        position = intent.getStringExtra("position");


        // Only the name is shown as received; institute, status and year pass through
        // AppUtils.starToEmpty first.
        nameEdit.setText(trainingName);
        instituteEdit.setText(AppUtils.starToEmpty(trainingInstitute));
        statusEdit.setText(AppUtils.starToEmpty(trainingStatus));
        yearEdit.setText(AppUtils.starToEmpty(trainingYear));


        // 0 marks the save handler and 1 the cancel handler of the same listener class.
        saveButton.setOnClickListener(new TrainingClickListener(this, 0));
        cancelButton.setOnClickListener(new TrainingClickListener(this, 1));

    }


}
