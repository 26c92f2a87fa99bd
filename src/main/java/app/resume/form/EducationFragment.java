/*
 * Keeps the resume's education entries, each with thirteen string fields, in a RecyclerView backed
 * by EducationAdapter. When no school string is stored, onViewCreated opens GetEducationActivity
 * straight away with blank extras; otherwise it rebuilds the static educationItems list from
 * thirteen parallel preference strings. onPause writes every field back into the same keys and
 * clears the get_edu flag. onResume ends the host activity when that flag is set again while the
 * list is still empty. The result launcher uses a handler taken from ResumeSectionAdapter, and the
 * add button gets a ResumeFormClickListener.
 */
package app.resume.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.ResumeSectionAdapter;
import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.model.EducationEntry;
import app.resume.ui.EducationAdapter;
import in.brarania.resumaker.GetActivities.GetEducationActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

public class EducationFragment extends androidx.fragment.app.Fragment {
    /**
     * Static and reassigned on every onViewCreated call; the adapter created below is bound to this new list.
     */
    public static ArrayList<EducationEntry> educationItems;

    @SuppressLint("StaticFieldLeak")
    public static EducationAdapter educationAdapter;

    /**
     * Obtained in onViewCreated and reused by onPause, so onPause relies on onViewCreated having
     * run.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Built once per view; in the empty case it carries the blank extras for a first entry.
     */
    public Intent educationIntent;
    public ActivityResultLauncher<Intent> educationLauncher;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education, container, false);
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        FloatingActionButton addMoreEducation = view.findViewById(R.id.add_more_education);
        this.educationIntent = new Intent(getActivity(), GetEducationActivity.class);
        educationItems = new ArrayList<>();
        // Registered before the branch below because the empty case launches it immediately.
        this.educationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.EDUCATION_RESULT_HANDLER);
        // An empty school string is the only test for there being no saved entries; the other
        // twelve keys are not checked.
        if (this.prefs.getString("school", "").equals("")) {
            this.educationIntent.putExtra("school", "");
            this.educationIntent.putExtra("board", "");
            this.educationIntent.putExtra("country", "");
            this.educationIntent.putExtra("state", "");
            this.educationIntent.putExtra("city", "");
            this.educationIntent.putExtra("degree", "");
            this.educationIntent.putExtra("field", "");
            this.educationIntent.putExtra("graduation", "");
            // Month, year, type and position are sent as the string "0" rather than as empty
            // strings, and edit as the boolean false.
            this.educationIntent.putExtra("month", "0");
            this.educationIntent.putExtra("year", "0");
            this.educationIntent.putExtra("marks", "");
            this.educationIntent.putExtra("type", "0");
            this.educationIntent.putExtra("division", "");
            this.educationIntent.putExtra("edit", false);
            this.educationIntent.putExtra("position", "0");
            // The second argument is the launch options, and null means none.
            this.educationLauncher.launch(this.educationIntent, null);
        } else {
            // School and board use plain keys, while country, state and city use an edu_ prefix;
            // each must match the key onPause writes.
            ArrayList<String> schools = AppUtils.splitList(this.prefs.getString("school", ""));
            ArrayList<String> boards = AppUtils.splitList(this.prefs.getString("board", ""));
            ArrayList<String> countries = AppUtils.splitList(this.prefs.getString("edu_country", ""));
            ArrayList<String> states = AppUtils.splitList(this.prefs.getString("edu_state", ""));
            ArrayList<String> cities = AppUtils.splitList(this.prefs.getString("edu_city", ""));
            ArrayList<String> degrees = AppUtils.splitList(this.prefs.getString("degree_type", ""));
            ArrayList<String> fields = AppUtils.splitList(this.prefs.getString("field_of_study", ""));
            ArrayList<String> graduations = AppUtils.splitList(this.prefs.getString("graduation_status", ""));
            ArrayList<String> months = AppUtils.splitList(this.prefs.getString("edu_month", ""));
            ArrayList<String> years = AppUtils.splitList(this.prefs.getString("edu_year", ""));
            ArrayList<String> marks = AppUtils.splitList(this.prefs.getString("marks", ""));
            // Only marks_type falls back to "0" instead of an empty string.
            ArrayList<String> marksTypes = AppUtils.splitList(this.prefs.getString("marks_type", "0"));
            ArrayList<String> divisions = AppUtils.splitList(this.prefs.getString("division", ""));

            // The loop runs over the country count, so every other list must have at least that
            // many elements or get throws IndexOutOfBoundsException. With two stored entries,
            // index 0 of each of the 13 lists builds the first EducationEntry and index 1 the
            // second.
            for (int i = 0; i < countries.size(); i++) {
                educationItems.add(new EducationEntry(schools.get(i), boards.get(i), countries.get(i), states.get(i), cities.get(i),
                        degrees.get(i), fields.get(i), graduations.get(i), months.get(i), years.get(i), marks.get(i),
                        marksTypes.get(i), divisions.get(i)));
            }
            // Clearing these local lists does not touch educationItems, because each entry was
            // given the strings themselves, not the lists.
            schools.clear();
            boards.clear();
            countries.clear();
            states.clear();
            cities.clear();
            degrees.clear();
            fields.clear();
            graduations.clear();
            months.clear();
            years.clear();
            marks.clear();
            marksTypes.clear();
            divisions.clear();
        }
        RecyclerView educationRecyclerView = view.findViewById(R.id.education_recycler_view);
        educationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the same list object that onPause later reads.
        educationAdapter = new EducationAdapter(getActivity(), getContext(), educationItems);
        educationRecyclerView.setAdapter(educationAdapter);
        // The click listener receives the whole fragment, so it can reach its public intent and
        // launcher fields.
        addMoreEducation.setOnClickListener(new ResumeFormClickListener(this));
    }

    /**
     * Rebuilds all 13 strings from educationItems in order. A field added to EducationEntry needs
     * a matching key both here and in onViewCreated, or entries fall out of step on reload.
     */
    @Override
    public void onPause() {
        super.onPause();
        ArrayList<String> schools = new ArrayList<>();
        ArrayList<String> boards = new ArrayList<>();
        ArrayList<String> countries = new ArrayList<>();
        ArrayList<String> states = new ArrayList<>();
        ArrayList<String> cities = new ArrayList<>();
        ArrayList<String> degrees = new ArrayList<>();
        ArrayList<String> fields = new ArrayList<>();
        ArrayList<String> graduations = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        ArrayList<String> years = new ArrayList<>();
        ArrayList<String> marks = new ArrayList<>();
        ArrayList<String> marksTypes = new ArrayList<>();
        ArrayList<String> divisions = new ArrayList<>();
        // Field i of every list comes from entry i, so two entries give two elements in each list;
        // the entry's type field is stored under marks_type.
        for (int i = 0; i < educationItems.size(); i++) {
            schools.add(educationItems.get(i).school);
            boards.add(educationItems.get(i).board);
            countries.add(educationItems.get(i).country);
            states.add(educationItems.get(i).state);
            cities.add(educationItems.get(i).city);
            degrees.add(educationItems.get(i).degree);
            fields.add(educationItems.get(i).field);
            graduations.add(educationItems.get(i).graduation);
            months.add(educationItems.get(i).month);
            years.add(educationItems.get(i).year);
            marks.add(educationItems.get(i).marks);
            marksTypes.add(educationItems.get(i).type);
            divisions.add(educationItems.get(i).division);
        }
        this.prefsEditor.putString("school", AppUtils.joinList(schools));
        this.prefsEditor.putString("board", AppUtils.joinList(boards));
        this.prefsEditor.putString("edu_country", AppUtils.joinList(countries));
        this.prefsEditor.putString("edu_state", AppUtils.joinList(states));
        this.prefsEditor.putString("edu_city", AppUtils.joinList(cities));
        this.prefsEditor.putString("degree_type", AppUtils.joinList(degrees));
        this.prefsEditor.putString("field_of_study", AppUtils.joinList(fields));
        this.prefsEditor.putString("graduation_status", AppUtils.joinList(graduations));
        this.prefsEditor.putString("edu_month", AppUtils.joinList(months));
        this.prefsEditor.putString("edu_year", AppUtils.joinList(years));
        this.prefsEditor.putString("marks", AppUtils.joinList(marks));
        this.prefsEditor.putString("marks_type", AppUtils.joinList(marksTypes));
        this.prefsEditor.putString("division", AppUtils.joinList(divisions));
        // get_edu is reset on every save, so the check in onResume only fires if get_edu was set to true
        // after the last save.
        this.prefsEditor.putBoolean("get_edu", false);
        this.prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: with at least one entry, or with the flag false, the screen
        // stays open, and only an empty list with the flag set finishes the activity.
        if (this.prefs.getBoolean("get_edu", false) && educationItems.size() == 0) {
            requireActivity().finish();
        }
    }
}
