/*
 * Shows and persists two lists of name-level entries, one under the os_ keys and one under the
 * soft_ keys, each in its own RecyclerView backed by a LanguageAdapter. onViewCreated rebuilds
 * both static item lists from four SharedPreferences strings in the "data" file, pairing names and
 * levels by index, and binds fresh adapters to them. onPause flattens the current items back into
 * the same four keys, so what the lists hold at that moment is what the next visit loads. Each add
 * button gets an InfoClickListener, with 0 for the OS button and 1 for the software button, and
 * one activity-result launcher is registered per list.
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
import app.di.Dispatcher;
import app.resume.AppUtils;
import app.resume.model.LanguageEntry;
import app.resume.ui.LanguageAdapter;
import in.brarania.resumaker.GetActivities.GetLanguageActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

public class ComputerFragment extends androidx.fragment.app.Fragment {

    /**
     * These are static and reassigned on every onViewCreated call, and the adapters created in onViewCreated are bound to
     * the new lists. A reference taken before that call no longer matches the list on screen.
     */
    public static ArrayList<LanguageEntry> osItems, softwareItems;
    /**
     * Obtained in onViewCreated and reused by onPause, so onPause depends on onViewCreated having
     * run first.
     */
    public SharedPreferences.Editor prefsEditor;
    public Intent languageIntent;
    @SuppressLint("StaticFieldLeak")
    public static LanguageAdapter osAdapter, softwareAdapter;
    public ActivityResultLauncher<Intent> osLauncher, softwareLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_computer, container, false);
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        FloatingActionButton addOs = view.findViewById(R.id.add_more_os);
        FloatingActionButton addSoftware = view.findViewById(R.id.add_more_software);
        languageIntent = new Intent(getActivity(), GetLanguageActivity.class);
        osItems = new ArrayList<>();
        softwareItems = new ArrayList<>();
        // An empty stored name string means no OS entries were saved, so the list stays empty and
        // splitList is not called.
        if (!sharedPreferences.getString("os_name", "").equals("")) {
            // os_name and os_level are parallel: element i of each forms one entry.
            ArrayList<String> osNames = AppUtils.splitList(sharedPreferences.getString("os_name", ""));
            ArrayList<String> osLevels = AppUtils.splitList(sharedPreferences.getString("os_level", ""));
            addItemsFromPrefs(osItems, osNames, osLevels);
        }
        if (!sharedPreferences.getString("soft_name", "").equals("")) {
            ArrayList<String> softwareNames = AppUtils.splitList(sharedPreferences.getString("soft_name", ""));
            ArrayList<String> softwareLevels = AppUtils.splitList(sharedPreferences.getString("soft_level", ""));
            addItemsFromPrefs(softwareItems, softwareNames, softwareLevels);
        }
        RecyclerView osRecyclerView = view.findViewById(R.id.os_recycle_view);
        RecyclerView softwareRecyclerView = view.findViewById(R.id.software_recycle_view);
        osRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        softwareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tags "os" and "soft" equal the key prefixes used in preferences, and each adapter
        // holds the same list object that onPause later reads.
        osAdapter = new LanguageAdapter(getActivity(), getContext(), osItems, "os");
        softwareAdapter = new LanguageAdapter(getActivity(), getContext(), softwareItems, "soft");
        osRecyclerView.setAdapter(osAdapter);
        softwareRecyclerView.setAdapter(softwareAdapter);
        // Each list has its own launcher, and each result handler is a shared static object
        // supplied from outside this class.
        osLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.SKILL_RESULT_HANDLER);
        softwareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.SOFTWARE_RESULT_HANDLER);
        // The mode value is the only difference between the two listeners: 0 for the OS button, 1
        // for the software button.
        addOs.setOnClickListener(new InfoClickListener(this, 0));
        addSoftware.setOnClickListener(new InfoClickListener(this, 1));
    }

    /**
     * Appends one LanguageEntry per level, taking the name at the same index, so names must have
     * at least as many elements as levels or get throws IndexOutOfBoundsException. For names [A,
     * B] and levels [1, 2] it adds (A, 1) and then (B, 2).
     */
    public final void addItemsFromPrefs(ArrayList<LanguageEntry> list, ArrayList<String> names, ArrayList<String> levels) {
        for (int i = 0; i < levels.size(); i++) {
            list.add(new LanguageEntry(names.get(i), levels.get(i)));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rebuilds four parallel string lists from the current items and writes each joined form
        // under the keys onViewCreated reads; apply stores them asynchronously.
        ArrayList<String> osNames = new ArrayList<>();
        ArrayList<String> osLevels = new ArrayList<>();
        ArrayList<String> softwareNames = new ArrayList<>();
        ArrayList<String> softwareLevels = new ArrayList<>();
        copyItemsToLists(osItems, osNames, osLevels);
        copyItemsToLists(softwareItems, softwareNames, softwareLevels);
        prefsEditor.putString("os_name", AppUtils.joinList(osNames));
        prefsEditor.putString("os_level", AppUtils.joinList(osLevels));
        prefsEditor.putString("soft_name", AppUtils.joinList(softwareNames));
        prefsEditor.putString("soft_level", AppUtils.joinList(softwareLevels));
        prefsEditor.apply();
    }

    /**
     * Inverse of addItemsFromPrefs: for each entry, in order, appends its name to names and its
     * level to levels, so index i in both lists belongs to entry i.
     */
    public final void copyItemsToLists(ArrayList<LanguageEntry> list, ArrayList<String> names, ArrayList<String> levels) {
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).name);
            levels.add(list.get(i).level);
        }
    }
}
