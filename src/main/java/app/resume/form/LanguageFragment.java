/*
 * Shows the user's language entries, each a name with a level, and stores them in the "data"
 * shared preferences as two joined strings. onViewCreated does one of two things. If no name
 * string is saved, it opens the language entry activity at once. Otherwise it splits both strings
 * and pairs them by index. The list and adapter are static, so other classes such as the result
 * handler in Dispatcher can reach them. onPause writes the list back, and onResume closes the host
 * activity when the get_lang flag is set and no entries exist.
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

import in.brarania.resumaker.GetActivities.GetLanguageActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.di.Dispatcher;
import app.resume.model.LanguageEntry;
import app.resume.ui.LanguageAdapter;

public class LanguageFragment extends Fragment {
    /**
     * This list is rebuilt on each onViewCreated call and saved on each onPause call. Entry i
     * pairs item i of the saved names with item i of the saved levels.
     */
    public static ArrayList<LanguageEntry> languages;
    public Intent intent;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ActivityResultLauncher<Intent> launcher;
    @SuppressLint("StaticFieldLeak")
    public static LanguageAdapter languageAdapter;

    @Override
    public void onPause() {
        super.onPause();
        ArrayList<String> names, levels;
        names = new ArrayList<>();
        levels = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            names.add(languages.get(i).name);
            levels.add(languages.get(i).level);
        }
        // These two keys must match the ones read in onViewCreated, or the saved languages will
        // not reload.
        prefsEditor.putString("lang_name", AppUtils.joinList(names));
        prefsEditor.putString("lang_level", AppUtils.joinList(levels));
        // Writing false here stops onResume from finishing the activity while the list is empty.
        prefsEditor.putBoolean("get_lang", false);
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity closes only when both conditions hold: the flag is true and the list has no
        // entries.
        if (prefs.getBoolean("get_lang", false) && languages.size() == 0) requireActivity().finish();
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        FloatingActionButton addMoreLanguage = view.findViewById(R.id.add_more_language);
        intent = new Intent(getActivity(), GetLanguageActivity.class);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.LANGUAGE_RESULT_HANDLER);
        languages = new ArrayList<>();
        // An empty saved name string means no languages exist yet. The entry activity opens for a
        // new entry with level "0", "edit" set to false and "info" set to "lang".
        if (prefs.getString("lang_name", "").equals("")) {
            intent.putExtra("name", "");
            intent.putExtra("level", "0");
            intent.putExtra("edit", false);
            intent.putExtra("position", "0");
            intent.putExtra("info", "lang");
            launcher.launch(intent, null);
        } else {
            ArrayList<String> names, levels;
            names = AppUtils.splitList(prefs.getString("lang_name", ""));
            levels = AppUtils.splitList(prefs.getString("lang_level", "0"));
            // The loop count comes from the level list. If names split into fewer items than
            // levels, names.get(i) throws IndexOutOfBoundsException.
            for (int i = 0; i < levels.size(); i++) {
                languages.add(new LanguageEntry(names.get(i), levels.get(i)));
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.language_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same "lang" tag that the first-entry intent sends as "info".
        recyclerView.setAdapter(languageAdapter = new LanguageAdapter(getActivity(), getContext(), languages, "lang"));
        addMoreLanguage.setOnClickListener(new ResumeFormClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_languages, container, false);
    }
}
