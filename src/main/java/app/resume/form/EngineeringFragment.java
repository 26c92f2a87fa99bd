/*
 * Keeps a list of name-level pairs, stored under the tech_name and tech_level preferences, in a
 * RecyclerView with a LanguageAdapter tagged "tech". When no names are stored, it launches
 * GetLanguageActivity at once with blank extras; otherwise it rebuilds the static engineeringItems
 * list by index. onPause writes the list back and clears get_tech. onResume uses that flag,
 * together with an empty list, to finish the host activity.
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

import app.di.Dispatcher;
import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.model.LanguageEntry;
import app.resume.ui.LanguageAdapter;
import in.brarania.resumaker.GetActivities.GetLanguageActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

public class EngineeringFragment extends androidx.fragment.app.Fragment {

    @SuppressLint("StaticFieldLeak")
    public static LanguageAdapter engineeringAdapter;
    public SharedPreferences.Editor prefsEditor;
    public Intent languageIntent;
    public static ArrayList<LanguageEntry> engineeringItems;
    public ActivityResultLauncher<Intent> engineeringLauncher;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_engineering, container, false);
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        FloatingActionButton addTech = view.findViewById(R.id.add_more_tech);
        languageIntent = new Intent(getActivity(), GetLanguageActivity.class);
        engineeringItems = new ArrayList<>();
        // Registered before the branch because the empty case launches it immediately; the handler
        // is a shared static object from Dispatcher.
        engineeringLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.ENGINEERING_RESULT_HANDLER);
        if (prefs.getString("tech_name", "").equals("")) {
            languageIntent.putExtra("name", "");
            languageIntent.putExtra("level", "0");
            languageIntent.putExtra("edit", false);
            languageIntent.putExtra("position", "0");
            // The info extra carries the same "tech" tag given to the adapter; level and position
            // start as the string "0", and edit as false.
            languageIntent.putExtra("info", "tech");
            engineeringLauncher.launch(languageIntent, null);
        } else {
            ArrayList<String> names = AppUtils.splitList(prefs.getString("tech_name", ""));
            // Unlike tech_name, tech_level falls back to "0". The loop counts levels, so names
            // must hold at least as many elements; names [X, Y] with levels [2, 3] give (X, 2) and
            // then (Y, 3).
            ArrayList<String> levels = AppUtils.splitList(prefs.getString("tech_level", "0"));
            for (int i = 0; i < levels.size(); i++) {
                engineeringItems.add(new LanguageEntry(names.get(i), levels.get(i)));
            }
        }
        // The click listener receives the whole fragment, so it can reach its public intent and
        // launcher fields.
        ResumeFormClickListener addClickListener = new ResumeFormClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.engineering_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        engineeringAdapter = new LanguageAdapter(getActivity(), getContext(), engineeringItems, "tech");
        recyclerView.setAdapter(engineeringAdapter);
        addTech.setOnClickListener(addClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> levels = new ArrayList<>();
        // Index i of names and levels both come from entry i, which is the order onViewCreated
        // pairs them back in.
        for (int i = 0; i < engineeringItems.size(); i++) {
            names.add(engineeringItems.get(i).name);
            levels.add(engineeringItems.get(i).level);
        }
        prefsEditor.putString("tech_name", AppUtils.joinList(names));
        prefsEditor.putString("tech_level", AppUtils.joinList(levels));
        // get_tech is reset on every save, so the check in onResume only fires if it was set to true
        // after the last save.
        prefsEditor.putBoolean("get_tech", false);
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty list with the flag set finishes the activity; any entry or a false flag
        // keeps the screen open.
        if (prefs.getBoolean("get_tech", false) && engineeringItems.size() == 0) {
            requireActivity().finish();
        }
    }
}
