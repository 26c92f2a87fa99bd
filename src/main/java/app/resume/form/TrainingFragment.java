/*
 * Keeps the training and certification entries of the resume form. Each entry's four fields are
 * stored as four parallel joined strings under "training_name", "training_institute",
 * "training_status" and "training_year"; onViewCreated rebuilds TrainingEntry objects index by
 * index and shows them through TrainingAdapter. When no names are stored, it launches
 * GetTrainingActivity at once with blank extras, and ResumeSectionAdapter.TRAINING_RESULT_HANDLER
 * receives the result. onPause flattens the list back into the four strings and clears
 * "get_training", and onResume closes the host activity when that flag is set and the list is
 * empty.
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

import in.brarania.resumaker.GetActivities.GetTrainingActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.model.TrainingEntry;
import app.resume.ui.TrainingAdapter;
import app.adapters.ResumeSectionAdapter;

public class TrainingFragment extends Fragment {

    public TrainingFragment() { }

    /**
     * Assigned in onViewCreated and read again by onResume, so both depend on the view having been
     * created.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Static list of entries, replaced on each onViewCreated; onPause saves it and onResume checks
     * its size.
     */
    public static ArrayList<TrainingEntry> trainingItems;
    @SuppressLint("StaticFieldLeak")
    public static TrainingAdapter trainingAdapter;
    /**
     * Public together with intent so code holding this fragment can reuse the same launcher and
     * intent for further entries.
     */
    public ActivityResultLauncher<Intent> launcher;
    public Intent intent;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training_certifications, container, false);
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMore = view.findViewById(R.id.add_more_training);

        // A single intent is reused for each launch, so any extras set later stay on it until they
        // are overwritten.
        intent = new Intent(getContext(), GetTrainingActivity.class);

        trainingItems = new ArrayList<>();

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.TRAINING_RESULT_HANDLER);

        // An empty or missing name string is read as "no training saved yet", which opens the add
        // screen immediately in add mode at position "0".
        if (prefs.getString("training_name","").equals("")){
            intent.putExtra("training_name", "");
            intent.putExtra("training_institute", "");
            intent.putExtra("training_status", "");
            intent.putExtra("training_year", "");
            intent.putExtra("edit", false);
            intent.putExtra("position", "0");
            launcher.launch(intent, null);
        }
        else {
            String trainingNameItems = prefs.getString("training_name","");
            String trainingInstituteItems = prefs.getString("training_institute","");
            String trainingStatusItems = prefs.getString("training_status","");
            String trainingYearItems = prefs.getString("training_year","");

            // The four strings are split separately; entry i takes element i from each list, so
            // the four lists must line up by index.
            ArrayList<String> trainingNames = AppUtils.splitList(trainingNameItems);
            ArrayList<String> trainingInstitutes = AppUtils.splitList(trainingInstituteItems);
            ArrayList<String> trainingStatus = AppUtils.splitList(trainingStatusItems);
            ArrayList<String> trainingYear = AppUtils.splitList(trainingYearItems);

            // The entry count comes from the status list: with two statuses, two entries are
            // built, and each of the other lists needs at least two elements or get throws.
            for (int i=0; i < trainingStatus.size(); i++){
                trainingItems.add(new TrainingEntry(trainingNames.get(i),
                        trainingInstitutes.get(i), trainingStatus.get(i), trainingYear.get(i)));
            }

            // Only these temporary lists are emptied; the entries already hold their string
            // elements.
            trainingNames.clear();
            trainingInstitutes.clear();
            trainingStatus.clear();
            trainingYear.clear();
        }

        RecyclerView recyclerView = view.findViewById(R.id.training_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        trainingAdapter = new TrainingAdapter(getContext(), getActivity(), trainingItems);
        recyclerView.setAdapter(trainingAdapter);

        addMore.setOnClickListener(new ResumeFormClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        ArrayList<String> trainingNames = new ArrayList<>();
        ArrayList<String> trainingInstitutes = new ArrayList<>();
        ArrayList<String> trainingStatuses = new ArrayList<>();
        ArrayList<String> trainingYears = new ArrayList<>();
        // Flattens each entry back into four parallel lists in the same order, so the next
        // onViewCreated rebuilds the same entries at the same indexes.
        for (int i = 0; i < trainingItems.size(); i++){

            trainingNames.add(trainingItems.get(i).name);
            trainingInstitutes.add(trainingItems.get(i).institute);
            trainingStatuses.add(trainingItems.get(i).status);
            trainingYears.add(trainingItems.get(i).year);
        }

        prefsEditor.putString("training_name",AppUtils.joinList(trainingNames));
        prefsEditor.putString("training_institute",AppUtils.joinList(trainingInstitutes));
        prefsEditor.putString("training_status",AppUtils.joinList(trainingStatuses));
        prefsEditor.putString("training_year",AppUtils.joinList(trainingYears));

        // Every pause clears "get_training" and saves it in the same apply call as the four lists.
        prefsEditor.putBoolean("get_training",false);
        prefsEditor.apply();

    }

    @Override
    public void onResume() {
        super.onResume();

        // With "get_training" set and no entries, the host activity is closed rather than showing
        // an empty list.
        if (prefs.getBoolean("get_training",false) && trainingItems.size()==0){
            requireActivity().finish();
        }
    }

}
