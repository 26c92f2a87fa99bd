/*
 * Shows the user's internship entries in a list and stores them in the "data" shared preferences,
 * with one joined string for each field. onViewCreated does one of two things. If no company
 * string is saved, it opens the entry activity at once for a first entry. Otherwise it splits each
 * saved field string and zips the pieces by index into entries. The entry list and its adapter
 * live in static fields, so they are shared across instances and can be read by other classes.
 * onPause flattens the list back into parallel lists, joins each one and writes it under its key.
 * onResume closes the host activity when the get_internship flag is set and the list is empty.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.brarania.resumaker.GetActivities.GetInternshipActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;
import java.util.Objects;

import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.model.InternshipEntry;
import app.adapters.ResumeSectionAdapter;
import app.resume.ui.InternshipAdapter;

public class InternshipFragment extends Fragment {
    /**
     * This list is replaced by a fresh one in each onViewCreated call, and each onPause call
     * writes it to prefs. The order of entries becomes the order inside every saved field string.
     */
    public static ArrayList<InternshipEntry> internships;
    public Intent intent;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ActivityResultLauncher<Intent> launcher;
    @SuppressLint("StaticFieldLeak")
    public static InternshipAdapter internshipAdapter;

    @Override
    public void onPause() {
        super.onPause();
        // There is one list per saved key. Index i in every list belongs to entry i of
        // internships.
        ArrayList<String> companyNames, jobTitles, countries, states, cities, startMonths, startYears, currentFlags, endMonths, endYears, jobDescs;
        companyNames = new ArrayList<>();
        jobTitles = new ArrayList<>();
        countries = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        startMonths = new ArrayList<>();
        startYears = new ArrayList<>();
        currentFlags = new ArrayList<>();
        endMonths = new ArrayList<>();
        endYears = new ArrayList<>();
        jobDescs = new ArrayList<>();
        for (int i = 0; i < internships.size(); i++) {
            companyNames.add(internships.get(i).companyName);
            jobTitles.add(internships.get(i).jobTitle);
            countries.add(internships.get(i).country);
            states.add(internships.get(i).state);
            cities.add(internships.get(i).city);
            startMonths.add(internships.get(i).startMonth);
            startYears.add(internships.get(i).startYear);
            currentFlags.add(internships.get(i).current);
            endMonths.add(internships.get(i).endMonth);
            endYears.add(internships.get(i).endYear);
            jobDescs.add(internships.get(i).description);
        }
        // Each key here must match the key read in onViewCreated. If a key is renamed in one place
        // only, that field comes back as its default.
        prefsEditor.putString("internship_company", AppUtils.joinList(companyNames));
        prefsEditor.putString("internship_job_title", AppUtils.joinList(jobTitles));
        prefsEditor.putString("internship_country", AppUtils.joinList(countries));
        prefsEditor.putString("internship_state", AppUtils.joinList(states));
        prefsEditor.putString("internship_city", AppUtils.joinList(cities));
        prefsEditor.putString("internship_start_month", AppUtils.joinList(startMonths));
        prefsEditor.putString("internship_start_year", AppUtils.joinList(startYears));
        prefsEditor.putString("internship_current", AppUtils.joinList(currentFlags));
        prefsEditor.putString("internship_end_month", AppUtils.joinList(endMonths));
        prefsEditor.putString("internship_end_year", AppUtils.joinList(endYears));
        prefsEditor.putString("internship_desc", AppUtils.joinList(jobDescs));
        // Because this writes false, onResume will not finish the activity for an empty list until
        // something sets the flag to true again.
        prefsEditor.putBoolean("get_internship", false);
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page stays open when entries exist or when the flag is false. Only both conditions
        // together close the activity.
        if (prefs.getBoolean("get_internship", false) && internships.size() == 0) requireActivity().finish();
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This is the same "data" file that the language and personal-detail pages use.
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // One editor is kept and reused. Each onPause call writes into it and applies it.
        prefsEditor = prefs.edit();
        FloatingActionButton addMoreInternship = view.findViewById(R.id.add_more_internship);
        intent = new Intent(getActivity(), GetInternshipActivity.class);
        // A fresh list is made each time the view is created, so entries from an earlier view are
        // dropped before the saved ones are reloaded.
        internships = new ArrayList<>();
        // The launcher is registered here, before the fragment starts, as the Activity Result API
        // requires. Its results go to ResumeSectionAdapter.INTERNSHIP_RESULT_HANDLER.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.INTERNSHIP_RESULT_HANDLER);
        // An empty company string means nothing has been saved. The entry activity then opens with
        // blank fields, "edit" set to false and position "0", so a first entry is added rather
        // than an existing one edited.
        if (Objects.requireNonNull(prefs.getString("internship_company", "")).isEmpty()) {
            intent.putExtra("internship_company_name", "");
            intent.putExtra("internship_job_title", "");
            intent.putExtra("internship_country", "");
            intent.putExtra("internship_state", "");
            intent.putExtra("internship_city", "");
            intent.putExtra("internship_start_month", "0");
            intent.putExtra("internship_start_year", "55");
            intent.putExtra("internship_current", "0");
            intent.putExtra("internship_end_month", "0");
            intent.putExtra("internship_end_year", "56");
            intent.putExtra("internship_desc", "");
            intent.putExtra("edit", false);
            intent.putExtra("position", "0");
            launcher.launch(intent, null);
        } else {
            ArrayList<String> companyNames, jobTitles, countries, states, cities, startMonths, startYears, currentFlags, endMonths, endYears, jobDescs;
            companyNames = AppUtils.splitList(prefs.getString("internship_company", ""));
            jobTitles = AppUtils.splitList(prefs.getString("internship_job_title", ""));
            countries = AppUtils.splitList(prefs.getString("internship_country", ""));
            states = AppUtils.splitList(prefs.getString("internship_state", ""));
            cities = AppUtils.splitList(prefs.getString("internship_city", ""));
            startMonths = AppUtils.splitList(prefs.getString("internship_start_month", "0"));
            startYears = AppUtils.splitList(prefs.getString("internship_start_year", "55"));
            currentFlags = AppUtils.splitList(prefs.getString("internship_current", "0"));
            endMonths = AppUtils.splitList(prefs.getString("internship_end_month", "0"));
            endYears = AppUtils.splitList(prefs.getString("internship_end_year", "56"));
            jobDescs = AppUtils.splitList(prefs.getString("internship_desc", ""));
            // The loop count comes from the country list. Every other list must have at least as
            // many items: if countries splits into 3 items but descriptions into 2, get(2) throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < countries.size(); i++) {
                internships.add(new InternshipEntry(companyNames.get(i), jobTitles.get(i), countries.get(i), states.get(i), cities.get(i), startMonths.get(i), startYears.get(i),
                        currentFlags.get(i), endMonths.get(i), endYears.get(i), jobDescs.get(i)));
            }
            // The entries already hold the String values, so clearing these temporary lists does
            // not change them.
            companyNames.clear();
            jobTitles.clear();
            countries.clear();
            states.clear();
            cities.clear();
            startMonths.clear();
            startYears.clear();
            currentFlags.clear();
            endMonths.clear();
            endYears.clear();
            jobDescs.clear();
        }
        RecyclerView recyclerView = view.findViewById(R.id.internship_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is stored in the static field and attached to the list in one step, with the
        // activity and context passed in.
        recyclerView.setAdapter(internshipAdapter = new InternshipAdapter(getActivity(), getContext(), internships));
        // The add button's listener gets this fragment, so it can reach the launcher and intent
        // fields.
        addMoreInternship.setOnClickListener(new ResumeFormClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_internships, container, false);
    }
}
