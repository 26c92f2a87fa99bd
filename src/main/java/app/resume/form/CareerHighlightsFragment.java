/*
 * Keeps the career highlights as an editable list of single text lines. onViewCreated loads the
 * list from the private "data" preferences under "career_desc", binds it to a SingleListAdapter,
 * and opens the entry dialog straight away when nothing has been saved. The static
 * showCareerDialog builds that dialog and passes saving and cancelling to SaveEntryListener,
 * DialogClickListener and CancelFinishListener, all tagged with section code 1. onPause writes the
 * whole list back, so it relies on onViewCreated having created the editor first.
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

public class CareerHighlightsFragment extends Fragment {

    public CareerHighlightsFragment() {
        // Required empty public constructor
    }

    /**
     * Static so the static dialog method can use it as the inflation root; it is reassigned on
     * every onViewCreated.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewGroup rootView;
    /**
     * Static working copy of the highlights, reachable without an instance; each onViewCreated
     * replaces it with a new list, so the most recently created view owns it.
     */
    public static ArrayList<String> careerDescriptions;
    @SuppressLint("StaticFieldLeak")
    public static SingleListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_career_highlghts, container, false);
    }

    /**
     * Created once in onViewCreated and reused by onPause; putString calls on it take effect only
     * when apply runs.
     */
    public SharedPreferences.Editor prefsEditor;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        SharedPreferences prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMore = view.findViewById(R.id.add_more);
        rootView = view.findViewById(android.R.id.content);

        careerDescriptions = new ArrayList<>();

        // An empty or missing "career_desc" value means no highlights yet: the list stays empty
        // and the add dialog opens at once with no text, toEdit false and position 0.
        if (prefs.getString("career_desc","").equals("")){
            showCareerDialog(requireActivity(), requireContext(), "", false,0);
        }
        else {
            // The stored string is split back into one entry per highlight, the reverse of the
            // joinList call in onPause.
            careerDescriptions = AppUtils.splitList(prefs.getString("career_desc",""));
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
        // The adapter gets this same list object rather than a copy, plus the "career_desc" key.
        adapter = new SingleListAdapter(requireActivity(), requireContext(), careerDescriptions, "career_desc");
        recyclerView.setAdapter(adapter);

        addMore.setOnClickListener(new ResumeFormClickListener(this));
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void showCareerDialog(Activity activity, Context context, String currText, boolean toEdit, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View singleListView = layoutInflater.inflate(R.layout.dialog_get_single_list,rootView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(singleListView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView heading = singleListView.findViewById(R.id.heading);
        mEditText inputField = singleListView.findViewById(R.id.get_name);
        Button save = singleListView.findViewById(R.id.save);
        Button cancel = singleListView.findViewById(R.id.cancel);

        heading.setText(R.string.career_highlights_desc_text);
        inputField.setText(currText);
        // Hints come from the career_highlights_hint array, and requestFocus puts the cursor in
        // the field; the skills dialog skips that focus step.
        inputField.setHints(context.getResources().getStringArray(R.array.career_highlights_hint));
        inputField.requestFocus();

        // Cancelling the dialog itself, such as with the back key, goes to CancelFinishListener
        // rather than to the Cancel button's listener.
        alertDialog.setOnCancelListener(new CancelFinishListener(activity,1));

        save.setOnClickListener(new SaveEntryListener(inputField, context,toEdit,position,alertDialog,1));
        cancel.setOnClickListener(new DialogClickListener(alertDialog,activity,1));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause overwrites the stored value with the whole current list; an empty list is
        // saved through joinList as well, and apply writes asynchronously.
        prefsEditor.putString("career_desc", AppUtils.joinList(careerDescriptions));
        prefsEditor.apply();
    }

}
