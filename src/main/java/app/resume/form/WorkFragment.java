/*
 * Keeps the work experience entries of the resume form. Each InternshipEntry's eleven fields are
 * stored as eleven parallel joined strings in the private "data" preferences; onViewCreated
 * rebuilds the entries index by index and shows them through WorkAdapter. When no company name is
 * stored it launches GetWorkActivity straight away with blank add-mode extras, and
 * Dispatcher.WORK_RESULT_HANDLER receives the result. onPause writes every field back and clears
 * "get_work", and onResume closes the host activity when that flag is set while the list is empty.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.brarania.resumaker.GetActivities.GetWorkActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;
import java.util.Objects;

import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.model.InternshipEntry;
import app.resume.ui.WorkAdapter;
import app.di.Dispatcher;

public class WorkFragment extends Fragment {
    /**
     * Assigned in onViewCreated and read again by onResume, so both rely on the view having been
     * created.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Static list of entries, replaced on each onViewCreated; onPause saves it and onResume checks
     * its size.
     */
    public static ArrayList<InternshipEntry> workItems;
    @SuppressLint("StaticFieldLeak")
    public static WorkAdapter workAdapter;
    /**
     * Public together with intent so code holding this fragment can launch the same add screen
     * again.
     */
    public ActivityResultLauncher<Intent> launcher;
    public Intent intent;

    public WorkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_work_experience, container, false);
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMore = view.findViewById(R.id.add_more_work);

        // One intent is reused for each launch; extras stay on it until they are overwritten.
        intent = new Intent(getContext(), GetWorkActivity.class);

        workItems = new ArrayList<>();

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.WORK_RESULT_HANDLER);

        String companyName = prefs.getString("company_name","");
        // getString with a non-null default gives back that default when the key is missing; this
        // check throws only if a null string was stored.
        Objects.requireNonNull(companyName);
        // No stored company name is read as "no work saved yet", which opens the add screen
        // immediately.
        if (companyName.isEmpty()){
            intent.putExtra("company_name", "");
            intent.putExtra("job_title", "");
            intent.putExtra("work_country", "");
            intent.putExtra("work_state", "");
            intent.putExtra("work_city", "");
            // The month, year and current defaults here match the defaults used when reading the
            // keys below, so a new entry starts from the same values as a missing one.
            intent.putExtra("work_start_month","0");
            intent.putExtra("work_start_year","55");
            intent.putExtra("work_current","0");
            intent.putExtra("work_end_month","0");
            intent.putExtra("work_end_year","55");
            intent.putExtra("work_desc", "");
            intent.putExtra("edit", false);
            intent.putExtra("position", "0");
            launcher.launch(intent, null);
        }
        else {
            String companyNameItems = prefs.getString("company_name","");
            String jobTitleItems = prefs.getString("job_title","");
            String workCountryItems = prefs.getString("work_country","");
            String workStateItems = prefs.getString("work_state","");
            String workCityItems = prefs.getString("work_city","");

            // Each key falls back to its own default; because that default is non-empty, it splits
            // into a one-element list instead of an empty one.
            String startMonthItems = prefs.getString("work_start_month","0");
            String startYearItems = prefs.getString("work_start_year","55");

            String currentItems = prefs.getString("work_current","0");

            String endMonthItems = prefs.getString("work_end_month","0");
            String endYearItems = prefs.getString("work_end_year","55");

            String descriptionItems = prefs.getString("work_desc","");

            // The eleven strings are split separately; entry i takes element i from each list, so
            // all of them must line up by index.
            ArrayList<String> companyNames = AppUtils.splitList(companyNameItems);
            ArrayList<String> jobTitle = AppUtils.splitList(jobTitleItems);
            ArrayList<String> workCountry = AppUtils.splitList(workCountryItems);
            ArrayList<String> workState = AppUtils.splitList(workStateItems);
            ArrayList<String> workCity = AppUtils.splitList(workCityItems);

            ArrayList<String> startMonth = AppUtils.splitList(startMonthItems);
            ArrayList<String> startYear = AppUtils.splitList(startYearItems);

            ArrayList<String> current = AppUtils.splitList(currentItems);

            ArrayList<String> endMonth = AppUtils.splitList(endMonthItems);
            ArrayList<String> endYear = AppUtils.splitList(endYearItems);

            ArrayList<String> description = AppUtils.splitList(descriptionItems);

            // The entry count comes from the country list: with three countries, three entries are
            // built, and every other list needs at least three elements or get throws.
            for (int i=0; i < workCountry.size(); i++){
                workItems.add(new InternshipEntry(companyNames.get(i), jobTitle.get(i),
                        workCountry.get(i), workState.get(i), workCity.get(i), startMonth.get(i),
                        startYear.get(i), current.get(i), endMonth.get(i), endYear.get(i), description.get(i)));
            }

            // Only these temporary lists are emptied; the entries already hold their string
            // elements.
            companyNames.clear();
            jobTitle.clear();
            workCountry.clear();
            workState.clear();
            workCity.clear();
            startMonth.clear();
            startYear.clear();
            current.clear();
            endMonth.clear();
            endYear.clear();
            description.clear();
        }

        RecyclerView recyclerView = view.findViewById(R.id.work_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAdapter = new WorkAdapter(getContext(),getActivity(),workItems);
        recyclerView.setAdapter(workAdapter);

        addMore.setOnClickListener(new ResumeFormClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With "get_work" set and no entries, the host activity is closed rather than showing an
        // empty list.
        if (prefs.getBoolean("get_work",false) && workItems.size()==0){
            requireActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        ArrayList<String> companyName = new ArrayList<>();
        ArrayList<String> jobTitle = new ArrayList<>();
        ArrayList<String> workCountry = new ArrayList<>();
        ArrayList<String> workState = new ArrayList<>();
        ArrayList<String> workCity = new ArrayList<>();
        ArrayList<String> startMonth = new ArrayList<>();
        ArrayList<String> startYear = new ArrayList<>();
        ArrayList<String> current = new ArrayList<>();
        ArrayList<String> endMonth = new ArrayList<>();
        ArrayList<String> endYear = new ArrayList<>();
        ArrayList<String> description = new ArrayList<>();


        // Flattens each entry into eleven parallel lists in the same order, so the next
        // onViewCreated rebuilds the same entries at the same indexes.
        for (int i = 0; i < workItems.size(); i++){
            companyName.add(workItems.get(i).companyName);
            jobTitle.add(workItems.get(i).jobTitle);
            workCountry.add(workItems.get(i).country);
            workState.add(workItems.get(i).state);
            workCity.add(workItems.get(i).city);
            startMonth.add(workItems.get(i).startMonth);
            startYear.add(workItems.get(i).startYear);
            current.add(workItems.get(i).current);
            endMonth.add(workItems.get(i).endMonth);
            endYear.add(workItems.get(i).endYear);
            description.add(workItems.get(i).description);
        }

        // Every key is overwritten on each pause, so removing the last entry saves eleven empty
        // joined lists and the next visit opens the add screen again.
        prefsEditor.putString("company_name",AppUtils.joinList(companyName));
        prefsEditor.putString("job_title",AppUtils.joinList(jobTitle));
        prefsEditor.putString("work_country",AppUtils.joinList(workCountry));
        prefsEditor.putString("work_state",AppUtils.joinList(workState));
        prefsEditor.putString("work_city",AppUtils.joinList(workCity));
        prefsEditor.putString("work_start_month",AppUtils.joinList(startMonth));
        prefsEditor.putString("work_start_year",AppUtils.joinList(startYear));
        prefsEditor.putString("work_current",AppUtils.joinList(current));
        prefsEditor.putString("work_end_month",AppUtils.joinList(endMonth));
        prefsEditor.putString("work_end_year",AppUtils.joinList(endYear));
        prefsEditor.putString("work_desc",AppUtils.joinList(description));

        // "get_work" is cleared in the same apply call that writes the lists.
        prefsEditor.putBoolean("get_work",false);
        prefsEditor.apply();
    }
}
