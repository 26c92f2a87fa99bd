/*
 * Keeps the skills section as an editable list of single text lines. onViewCreated loads the list
 * from the private "data" preferences under "skills", binds it to a SingleListAdapter, and opens
 * the entry dialog at once when nothing is stored. The static showSkillDialog builds that dialog
 * and passes saving and cancelling to SaveEntryListener, DialogClickListener and
 * CancelFinishListener with section code 5. onPause writes the list back through the editor
 * created in onViewCreated.
 */
package app.resume.form;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import java.util.ArrayList;

import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.ui.SingleListAdapter;

public class SkillsFragment extends Fragment {

    public SkillsFragment() { }
    /**
     * Static so the static dialog method can use it as the inflation root; reassigned on each
     * onViewCreated.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewGroup rootView;
    /**
     * Static working list, reachable without an instance; replaced by a new list on every
     * onViewCreated, so it always belongs to the latest view.
     */
    public static ArrayList<String> skillsList;
    @SuppressLint("StaticFieldLeak")
    public static SingleListAdapter adapter;
    /**
     * Made in onViewCreated; onPause will fail if it runs before that.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skills, container, false);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        SharedPreferences prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMore = view.findViewById(R.id.add_more);
        rootView = view.findViewById(android.R.id.content);

        skillsList = new ArrayList<>();

        // An empty or missing "skills" value leaves the list empty and opens the add dialog
        // straight away, with toEdit false and position 0.
        if (prefs.getString("skills","").equals("")){
            showSkillDialog(requireActivity(), requireContext(), "", false,0);
        }
        else {
            // Splits the saved string into one entry per skill, reversing the joinList call in
            // onPause.
            skillsList = AppUtils.splitList(prefs.getString("skills",""));
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));

        // The adapter shares this list object and is told its preference key, "skills".
        adapter = new SingleListAdapter(requireActivity(), requireContext(), skillsList, "skills");
        recyclerView.setAdapter(adapter);

        addMore.setOnClickListener(new ResumeFormClickListener(this));
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void showSkillDialog(Activity activity, Context context, String skillName, boolean toEdit, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View singleListView = layoutInflater.inflate(R.layout.dialog_get_single_list, rootView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(singleListView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView heading = singleListView.findViewById(R.id.heading);
        mEditText inputField = singleListView.findViewById(R.id.get_name);

        Button save = singleListView.findViewById(R.id.save);
        Button cancel = singleListView.findViewById(R.id.cancel);

        heading.setText(R.string.skills_desc_text);
        inputField.setText(skillName);
        // Unlike the career highlights dialog, this one does not request focus for the field.
        inputField.setHints(context.getResources().getStringArray(R.array.skills_hint));

        // Cancelling the dialog itself, such as with the back key, is handled by
        // CancelFinishListener, apart from the Cancel button.
        alertDialog.setOnCancelListener(new CancelFinishListener(activity,5));

        save.setOnClickListener(new SaveEntryListener(inputField, context,toEdit,position,alertDialog,5));
        cancel.setOnClickListener(new DialogClickListener(alertDialog,activity,5));

    }

    @Override
    public void onPause() {
        super.onPause();
        // The whole list replaces the stored value on each pause, including when it is empty.
        prefsEditor.putString("skills",AppUtils.joinList(skillsList));
        prefsEditor.apply();
    }

}
