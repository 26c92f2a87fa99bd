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
import app.di.Dispatcher;
import app.resume.AppUtils;
import app.resume.model.LanguageEntry;
import app.resume.ui.LanguageAdapter;
import in.brarania.resumaker.GetActivities.GetLanguageActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

/**
 * Form with two lists, operating systems and software. Each entry is a name/level pair, stored as
 * parallel joined strings under os_name/os_level and soft_name/soft_level.
 */
public class ComputerFragment extends androidx.fragment.app.Fragment {

    /**
     * These are static and reassigned on every onViewCreated call, and the adapters created in onViewCreated are bound to
     * the new lists. A reference taken before that call no longer matches the list on screen.
     */
    public static ArrayList<LanguageEntry> osItems, softwareItems;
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
        ImageButton addOs = (FloatingActionButton) view.findViewById(R.id.add_more_os);
        ImageButton addSoftware = (FloatingActionButton) view.findViewById(R.id.add_more_software);
        languageIntent = new Intent(getActivity(), GetLanguageActivity.class);
        osItems = new ArrayList<>();
        softwareItems = new ArrayList<>();
        // An empty name string means there are no saved entries, and the level string is then not
        // read at all.
        if (!sharedPreferences.getString("os_name", "").equals("")) {
            ArrayList<String> i1 = AppUtils.splitList(sharedPreferences.getString("os_name", ""));
            ArrayList<String> i2 = AppUtils.splitList(sharedPreferences.getString("os_level", ""));
            addItemsFromPrefs(osItems, i1, i2);
        }
        if (!sharedPreferences.getString("soft_name", "").equals("")) {
            ArrayList<String> i3 = AppUtils.splitList(sharedPreferences.getString("soft_name", ""));
            ArrayList<String> i4 = AppUtils.splitList(sharedPreferences.getString("soft_level", ""));
            addItemsFromPrefs(softwareItems, i3, i4);
        }
        RecyclerView recyclerView1 = view.findViewById(R.id.os_recycle_view);
        RecyclerView recyclerView2 = view.findViewById(R.id.software_recycle_view);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        osAdapter = new LanguageAdapter(getActivity(), getContext(), osItems, "os");
        softwareAdapter = new LanguageAdapter(getActivity(), getContext(), softwareItems, "soft");
        recyclerView1.setAdapter(osAdapter);
        recyclerView2.setAdapter(softwareAdapter);
        osLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ResumeSectionAdapter.SKILL_RESULT_HANDLER);
        softwareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.KIND_13);
        // Mode 0 is passed for the OS button and 1 for the software button.
        addOs.setOnClickListener(new InfoClickListener(this, 0));
        addSoftware.setOnClickListener(new InfoClickListener(this, 1));
    }

    /**
     * Pairs names and levels by index. The loop runs over the level list's length, so the name
     * list must hold at least as many items, and extra names are dropped. For example, 3 names and
     * 2 levels give 2 entries.
     */
    public final void addItemsFromPrefs(ArrayList<LanguageEntry> list, ArrayList<String> arrayList1, ArrayList<String> arrayList2) {
        for (int i = 0; i < arrayList2.size(); i++) {
            list.add(new LanguageEntry(arrayList1.get(i), arrayList2.get(i)));
        }
    }

    /**
     * All four keys are written every time, even for empty lists, so removing every entry also
     * replaces the stored strings. apply() writes to disk asynchronously.
     */
    @Override
    public void onPause() {
        super.onPause();
        ArrayList<String> arrayList1 = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        ArrayList<String> arrayList4 = new ArrayList<>();
        copyItemsToLists(osItems, arrayList1, arrayList2);
        copyItemsToLists(softwareItems, arrayList3, arrayList4);
        prefsEditor.putString("os_name", AppUtils.joinList(arrayList1));
        prefsEditor.putString("os_level", AppUtils.joinList(arrayList2));
        prefsEditor.putString("soft_name", AppUtils.joinList(arrayList3));
        prefsEditor.putString("soft_level", AppUtils.joinList(arrayList4));
        prefsEditor.apply();
    }

    /**
     * Splits entries into a name list and a level list of equal length, in list order, so the same
     * index pairs them again on load.
     */
    public final void copyItemsToLists(ArrayList<LanguageEntry> list, ArrayList<String> arrayList1, ArrayList<String> arrayList2) {
        for (int i = 0; i < list.size(); i++) {
            arrayList1.add(list.get(i).name);
            arrayList2.add(list.get(i).level);
        }
    }
}
