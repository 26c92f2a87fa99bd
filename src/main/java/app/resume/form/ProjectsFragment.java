/*
 * Keeps the resume's project entries in step with the "data" preferences. Each ProjectEntry is
 * stored as fourteen parallel string keys, one per field; onPause joins them with
 * AppUtils.joinList and onViewCreated splits them back with AppUtils.splitList. When nothing is
 * stored, onViewCreated instead launches GetProjectActivity with blank fields through a launcher
 * whose results go to ResumeSectionAdapter.PROJECT_RESULT_HANDLER. Otherwise it rebuilds the
 * static projects list and wraps it in a new ProjectAdapter. onResume finishes the activity while
 * the get_project flag is set and the list is empty, and onPause clears that flag.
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

import in.brarania.resumaker.GetActivities.GetProjectActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.adapters.ResumeSectionAdapter;
import app.resume.model.ProjectEntry;
import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.ui.ProjectAdapter;

/**
 * The type Projects fragment.
 */
public class ProjectsFragment extends Fragment {
    /**
     * The constant projectAdapter.
     */
    @SuppressLint("StaticFieldLeak")
    public static ProjectAdapter projectAdapter;
    /**
     * This list is static and is replaced with a new one on every onViewCreated call. projectAdapter is
     * rebuilt around the new list at the same time.
     */
    public static ArrayList<ProjectEntry> projects;
    /**
     * The Launcher.
     */
    public ActivityResultLauncher<Intent> launcher;
    /**
     * Set in onViewCreated; onPause and onResume read it, so both rely on the view having been
     * created first.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created in onViewCreated and aimed at GetProjectActivity; the branch for an empty store
     * fills its extras before launching.
     */
    public Intent intent;

    /**
     * Instantiates a new Projects fragment.
     */
    public ProjectsFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // One list per field, each filled in the order of projects, so index i of every list
        // belongs to the same entry.
        ArrayList<String> tempPrjctName = new ArrayList<>(), tempPrjctStartMonth = new ArrayList<>(),
                tempPrjctStartYear = new ArrayList<>(), tempPrjctCurrent = new ArrayList<>(), tempPrjctEndMonth = new ArrayList<>(),
                tempPrjctEndYear = new ArrayList<>(), tempPrjctDesc = new ArrayList<>(), tempAssocNature = new ArrayList<>(),
                tempClientName = new ArrayList<>(), tempRole = new ArrayList<>(), tempTeamSize = new ArrayList<>(),
                tempTechnologies = new ArrayList<>(), tempUrl = new ArrayList<>(), tempCredit = new ArrayList<>();

        // With an empty projects list every list stays empty, and each key gets joinList's result
        // for no items.
        for (int i = 0; i < projects.size(); i++) {
            tempPrjctName.add(projects.get(i).name);
            tempPrjctStartMonth.add(projects.get(i).startMonth);
            tempPrjctStartYear.add(projects.get(i).startYear);
            tempPrjctCurrent.add(projects.get(i).current);
            tempPrjctEndMonth.add(projects.get(i).endMonth);
            tempPrjctEndYear.add(projects.get(i).endYear);
            tempPrjctDesc.add(projects.get(i).description);
            tempAssocNature.add(projects.get(i).type);
            tempClientName.add(projects.get(i).client);
            tempRole.add(projects.get(i).role);
            tempTeamSize.add(projects.get(i).teamSize);
            tempTechnologies.add(projects.get(i).technologies);
            tempUrl.add(projects.get(i).url);
            tempCredit.add(projects.get(i).credits);
        }

        // Each field is stored as one joined string. onViewCreated splits these back and reads them all by the
        // same index, so every key must hold the same number of items.
        prefsEditor.putString("project_name", AppUtils.joinList(tempPrjctName));
        prefsEditor.putString("project_start_month", AppUtils.joinList(tempPrjctStartMonth));
        prefsEditor.putString("project_start_year", AppUtils.joinList(tempPrjctStartYear));
        prefsEditor.putString("project_current", AppUtils.joinList(tempPrjctCurrent));
        prefsEditor.putString("project_end_month", AppUtils.joinList(tempPrjctEndMonth));
        prefsEditor.putString("project_end_year", AppUtils.joinList(tempPrjctEndYear));
        prefsEditor.putString("project_desc", AppUtils.joinList(tempPrjctDesc));
        prefsEditor.putString("project_type", AppUtils.joinList(tempAssocNature));
        prefsEditor.putString("project_client", AppUtils.joinList(tempClientName));
        prefsEditor.putString("project_role", AppUtils.joinList(tempRole));
        prefsEditor.putString("project_size", AppUtils.joinList(tempTeamSize));
        prefsEditor.putString("project_technologies", AppUtils.joinList(tempTechnologies));
        prefsEditor.putString("project_url", AppUtils.joinList(tempUrl));
        prefsEditor.putString("project_credit", AppUtils.joinList(tempCredit));
        // Setting get_project to false turns off the finish check in onResume until the flag is set true
        // again.
        prefsEditor.putBoolean("get_project", false);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the reads printed below already see the new values.
        prefsEditor.apply();

        // Prints every stored project key to standard output, with a blank line between keys.
        System.out.println(new StringBuilder()
                .append(prefs.getString("project_name", "")).append("\n\n")
                .append(prefs.getString("project_start_month", "")).append("\n\n")
                .append(prefs.getString("project_start_year", "")).append("\n\n")
                .append(prefs.getString("project_current", "")).append("\n\n")
                .append(prefs.getString("project_end_month", "")).append("\n\n")
                .append(prefs.getString("project_end_year", "")).append("\n\n")
                .append(prefs.getString("project_desc", "")).append("\n\n")
                .append(prefs.getString("project_type", "")).append("\n\n")
                .append(prefs.getString("project_client", "")).append("\n\n")
                .append(prefs.getString("project_role", "")).append("\n\n")
                .append(prefs.getString("project_size", "")).append("\n\n")
                .append(prefs.getString("project_technologies", "")).append("\n\n")
                .append(prefs.getString("project_url", "")).append("\n\n")
                .append(prefs.getString("project_credit", "")).toString()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold. For example, a true flag with 0 projects finishes the
        // activity, while a true flag with 2 projects leaves it open. In this file get_project is
        // only ever set to false.
        if ((prefs.getBoolean("get_project", false) && projects.size() == 0)) {
            requireActivity().finish();
        }
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Opened first, since the launch branch and the later onPause and onResume calls depend on
        // prefs and prefsEditor.
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMoreEntry = view.findViewById(R.id.add_more_project);

        intent = new Intent(getActivity(), GetProjectActivity.class);
        // A fresh list each time the view is created, so entries from an earlier view are dropped
        // before the stored ones are read back.
        projects = new ArrayList<>();

        // Registered again on each view creation; results are handled by
        // ResumeSectionAdapter.PROJECT_RESULT_HANDLER, not by this fragment.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.PROJECT_RESULT_HANDLER);

        // An empty project_name means nothing is stored, so the editor opens in add mode. Months,
        // years and the current flag start as "0", text fields as empty strings, edit is false,
        // and position is the string "0".
        if (prefs.getString("project_name", "").equals("")) {
            intent.putExtra("project_name", "");
            intent.putExtra("project_start_month", "0");
            intent.putExtra("project_start_year", "0");
            intent.putExtra("project_current", "0");
            intent.putExtra("project_end_month", "0");
            intent.putExtra("project_end_year", "0");
            intent.putExtra("project_desc", "");
            intent.putExtra("project_type", "");
            intent.putExtra("project_client", "");
            intent.putExtra("project_role", "");
            intent.putExtra("project_size", "");
            intent.putExtra("project_technologies", "");
            intent.putExtra("project_url", "");
            intent.putExtra("project_credit", "");
            intent.putExtra("edit", false);
            intent.putExtra("position", "0");
            // This branch adds nothing to projects; the list stays empty here.
            launcher.launch(intent, null);
        } else {
            System.out.println(new StringBuilder()
                    .append(prefs.getString("project_name", "")).append("\n\n")
                    .append(prefs.getString("project_start_month", "")).append("\n\n")
                    .append(prefs.getString("project_start_year", "")).append("\n\n")
                    .append(prefs.getString("project_current", "")).append("\n\n")
                    .append(prefs.getString("project_end_month", "")).append("\n\n")
                    .append(prefs.getString("project_end_year", "")).append("\n\n")
                    .append(prefs.getString("project_desc", "")).append("\n\n")
                    .append(prefs.getString("project_type", "")).append("\n\n")
                    .append(prefs.getString("project_client", "")).append("\n\n")
                    .append(prefs.getString("project_role", "")).append("\n\n")
                    .append(prefs.getString("project_size", "")).append("\n\n")
                    .append(prefs.getString("project_technologies", "")).append("\n\n")
                    .append(prefs.getString("project_url", "")).append("\n\n")
                    .append(prefs.getString("project_credit", ""))
            );

            // Missing date and current keys default to "0" and text keys to empty, matching the
            // blank extras sent in the add branch.
            ArrayList<String> tempPrjctName = AppUtils.splitList(prefs.getString("project_name", "")),
                    tempPrjctStartMonth = AppUtils.splitList(prefs.getString("project_start_month", "0")),
                    tempPrjctStartYear = AppUtils.splitList(prefs.getString("project_start_year", "0")),
                    tempPrjctCurrent = AppUtils.splitList(prefs.getString("project_current", "0")),
                    tempPrjctEndMonth = AppUtils.splitList(prefs.getString("project_end_month", "0")),
                    tempPrjctEndYear = AppUtils.splitList(prefs.getString("project_end_year", "0")),
                    tempPrjctDesc = AppUtils.splitList(prefs.getString("project_desc", "")),
                    tempAssocNature = AppUtils.splitList(prefs.getString("project_type", "")),
                    tempClientName = AppUtils.splitList(prefs.getString("project_client", "")),
                    tempRole = AppUtils.splitList(prefs.getString("project_role", "")),
                    tempTeamSize = AppUtils.splitList(prefs.getString("project_size", "")),
                    tempTechnologies = AppUtils.splitList(prefs.getString("project_technologies", "")),
                    tempUrl = AppUtils.splitList(prefs.getString("project_url", "")),
                    tempCredit = AppUtils.splitList(prefs.getString("project_credit", ""));

            // The start-month list sets the count, and every other list must have at least as many
            // items or get(i) throws. For example, three stored start months build three entries
            // from indexes 0, 1 and 2 of each list.
            for (int i = 0; i < tempPrjctStartMonth.size(); i++) {
                projects.add(new ProjectEntry(tempPrjctName.get(i), tempPrjctStartMonth.get(i), tempPrjctStartYear.get(i),
                        tempPrjctCurrent.get(i), tempPrjctEndMonth.get(i), tempPrjctEndYear.get(i), tempPrjctDesc.get(i),
                        tempAssocNature.get(i), tempClientName.get(i), tempRole.get(i), tempTeamSize.get(i),
                        tempTechnologies.get(i), tempUrl.get(i), tempCredit.get(i)
                ));
            }

            // The entries already hold the strings, so emptying these local lists leaves projects
            // unchanged.
            tempPrjctName.clear();
            tempPrjctStartMonth.clear();
            tempPrjctStartYear.clear();
            tempPrjctCurrent.clear();
            tempPrjctEndMonth.clear();
            tempPrjctEndYear.clear();
            tempPrjctDesc.clear();
            tempAssocNature.clear();
            tempClientName.clear();
            tempRole.clear();
            tempTeamSize.clear();
            tempTechnologies.clear();
            tempUrl.clear();
            tempCredit.clear();
        }

        RecyclerView recyclerView = view.findViewById(R.id.project_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the same list that onPause saves, and the static projectAdapter is
        // replaced to stay paired with it.
        projectAdapter = new ProjectAdapter(getActivity(), getContext(), projects);
        recyclerView.setAdapter(projectAdapter);

        addMoreEntry.setOnClickListener(new ResumeFormClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_projects, container, false);
    }

}
