package app.resume.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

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

/**
 * Education list form. Each entry's 13 fields are kept as 13 parallel joined strings, one per key,
 * and index i of every string together forms entry i.
 */
public class EducationFragment extends androidx.fragment.app.Fragment {
    /**
     * Static and reassigned on every onViewCreated call; the adapter created below is bound to this new list.
     */
    public static ArrayList<EducationEntry> educationItems;

    @SuppressLint("StaticFieldLeak")
    public static EducationAdapter educationAdapter;

    public SharedPreferences.Editor prefsEditor;

    public Intent languageIntent;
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
        ImageButton imageButton = (FloatingActionButton) view.findViewById(R.id.add_more_education);
        this.languageIntent = new Intent(getActivity(), GetEducationActivity.class);
        educationItems = new ArrayList<>();
        // Registered before the first-run launch below, which uses it.
        this.educationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.EDUCATION_RESULT_HANDLER);
        // No saved school means no saved entries, so GetEducationActivity opens at once with blank
        // fields, edit false and position "0". The extras use short names (country, month) while
        // the stored keys carry prefixes (edu_country, edu_month).
        if (this.prefs.getString("school", "").equals("")) {
            this.languageIntent.putExtra("school", "");
            this.languageIntent.putExtra("board", "");
            this.languageIntent.putExtra("country", "");
            this.languageIntent.putExtra("state", "");
            this.languageIntent.putExtra("city", "");
            this.languageIntent.putExtra("degree", "");
            this.languageIntent.putExtra("field", "");
            this.languageIntent.putExtra("graduation", "");
            this.languageIntent.putExtra("month", "0");
            this.languageIntent.putExtra("year", "0");
            this.languageIntent.putExtra("marks", "");
            this.languageIntent.putExtra("type", "0");
            this.languageIntent.putExtra("division", "");
            this.languageIntent.putExtra("edit", false);
            this.languageIntent.putExtra("position", "0");
            this.educationLauncher.launch(this.languageIntent, null);
        } else {
            ArrayList<String> arrayList1 = AppUtils.splitList(this.prefs.getString("school", ""));
            ArrayList<String> arrayList2 = AppUtils.splitList(this.prefs.getString("board", ""));
            ArrayList<String> arrayList3 = AppUtils.splitList(this.prefs.getString("edu_country", ""));
            ArrayList<String> arrayList4 = AppUtils.splitList(this.prefs.getString("edu_state", ""));
            ArrayList<String> arrayList5 = AppUtils.splitList(this.prefs.getString("edu_city", ""));
            ArrayList<String> arrayList6 = AppUtils.splitList(this.prefs.getString("degree_type", ""));
            ArrayList<String> arrayList7 = AppUtils.splitList(this.prefs.getString("field_of_study", ""));
            ArrayList<String> arrayList8 = AppUtils.splitList(this.prefs.getString("graduation_status", ""));
            ArrayList<String> arrayList9 = AppUtils.splitList(this.prefs.getString("edu_month", ""));
            ArrayList<String> arrayList10 = AppUtils.splitList(this.prefs.getString("edu_year", ""));
            ArrayList<String> arrayList11 = AppUtils.splitList(this.prefs.getString("marks", ""));
            // marks_type alone falls back to "0", which only matters here if that key is absent
            // while school is not empty.
            ArrayList<String> arrayList12 = AppUtils.splitList(this.prefs.getString("marks_type", "0"));
            ArrayList<String> arrayList13 = AppUtils.splitList(this.prefs.getString("division", ""));

            // The entry count follows edu_country's length. Every other list must be at least that
            // long, or get(i) throws IndexOutOfBoundsException.
            for (int i = 0; i < arrayList3.size(); i++) {
                educationItems.add(new EducationEntry(arrayList1.get(i), arrayList2.get(i), arrayList3.get(i), arrayList4.get(i), arrayList5
                        .get(i), arrayList6.get(i), arrayList7.get(i), arrayList8.
                        get(i), arrayList9.get(i), arrayList10.get(i), arrayList11
                        .get(i), arrayList12.get(i), arrayList13.get(i)));
            }
            // These lists are local temporaries; the entries hold the strings themselves, so
            // clearing the lists leaves the entries intact.
            arrayList1.clear();
            arrayList2.clear();
            arrayList3.clear();
            arrayList4.clear();
            arrayList5.clear();
            arrayList6.clear();
            arrayList7.clear();
            arrayList8.clear();
            arrayList9.clear();
            arrayList10.clear();
            arrayList11.clear();
            arrayList12.clear();
            arrayList13.clear();
        }
        RecyclerView educationRecyclerView = view.findViewById(R.id.education_recycler_view);
        educationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        educationAdapter = new EducationAdapter(getActivity(), getContext(), educationItems);
        educationRecyclerView.setAdapter(educationAdapter);
        imageButton.setOnClickListener(new ResumeFormClickListener(this));
    }

    /**
     * Rebuilds all 13 strings from educationItems in order. A field added to EducationEntry needs
     * a matching key both here and in onViewCreated, or entries fall out of step on reload.
     */
    @Override
    public void onPause() {
        super.onPause();
        ArrayList<String> arrayList1 = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        ArrayList<String> arrayList4 = new ArrayList<>();
        ArrayList<String> arrayList5 = new ArrayList<>();
        ArrayList<String> arrayList6 = new ArrayList<>();
        ArrayList<String> arrayList7 = new ArrayList<>();
        ArrayList<String> arrayList8 = new ArrayList<>();
        ArrayList<String> arrayList9 = new ArrayList<>();
        ArrayList<String> arrayList10 = new ArrayList<>();
        ArrayList<String> arrayList11 = new ArrayList<>();
        ArrayList<String> arrayList12 = new ArrayList<>();
        ArrayList<String> arrayList13 = new ArrayList<>();
        for (int i = 0; i < educationItems.size(); i++) {
            arrayList1.add(educationItems.get(i).school);
            arrayList2.add(educationItems.get(i).board);
            arrayList3.add(educationItems.get(i).country);
            arrayList4.add(educationItems.get(i).state);
            arrayList5.add(educationItems.get(i).city);
            arrayList6.add(educationItems.get(i).degree);
            arrayList7.add(educationItems.get(i).field);
            arrayList8.add(educationItems.get(i).graduation);
            arrayList9.add(educationItems.get(i).month);
            arrayList10.add(educationItems.get(i).year);
            arrayList11.add(educationItems.get(i).marks);
            arrayList12.add(educationItems.get(i).type);
            arrayList13.add(educationItems.get(i).division);
        }
        this.prefsEditor.putString("school", AppUtils.joinList(arrayList1));
        this.prefsEditor.putString("board", AppUtils.joinList(arrayList2));
        this.prefsEditor.putString("edu_country", AppUtils.joinList(arrayList3));
        this.prefsEditor.putString("edu_state", AppUtils.joinList(arrayList4));
        this.prefsEditor.putString("edu_city", AppUtils.joinList(arrayList5));
        this.prefsEditor.putString("degree_type", AppUtils.joinList(arrayList6));
        this.prefsEditor.putString("field_of_study", AppUtils.joinList(arrayList7));
        this.prefsEditor.putString("graduation_status", AppUtils.joinList(arrayList8));
        this.prefsEditor.putString("edu_month", AppUtils.joinList(arrayList9));
        this.prefsEditor.putString("edu_year", AppUtils.joinList(arrayList10));
        this.prefsEditor.putString("marks", AppUtils.joinList(arrayList11));
        this.prefsEditor.putString("marks_type", AppUtils.joinList(arrayList12));
        this.prefsEditor.putString("division", AppUtils.joinList(arrayList13));
        // get_edu is reset on every save, so the check in onResume only fires if get_edu was set to true
        // after the last save.
        this.prefsEditor.putBoolean("get_edu", false);
        this.prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is finished only when get_edu is set and the list is still empty.
        if (this.prefs.getBoolean("get_edu", false) && educationItems.size() == 0) {
            requireActivity().finish();
        }
    }
}
