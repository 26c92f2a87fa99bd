/*
 * Shows and saves the awards list of a resume form. On view creation, the stored "awards_desc"
 * string is split into the static awards list, which a SingleListAdapter displays; if nothing is
 * stored, an entry dialog opens at once instead. showAwardDialog builds that dialog and passes its
 * save, cancel and dismiss handling to listeners tagged with section 0, the index
 * DialogClickListener uses to check AwardsFragment.awards. onPause joins the list back into the
 * same key, so onViewCreated must have run first to set prefsEditor and awards.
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

public class AwardsFragment extends Fragment {
    public SharedPreferences.Editor prefsEditor;

    @SuppressLint("StaticFieldLeak")
    public static SingleListAdapter awardsAdapter;
    /**
     * DialogClickListener section 0 reads this list and finishes the activity when it is empty
     * after the Cancel button. A new list replaces it on every onViewCreated.
     */
    public static ArrayList<String> awards;

    @SuppressLint("StaticFieldLeak")
    public static ViewGroup dialogParent;

    public AwardsFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // Overwrites the stored value with the current list on each pause; onViewCreated reads it
        // back from the same key.
        prefsEditor.putString("awards_desc", AppUtils.joinList(awards));
        prefsEditor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        SharedPreferences prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMoreAwards = view.findViewById(R.id.add_more);

        // Looked up inside the fragment's own view and kept static so showAwardDialog, a static
        // method, can pass it to the inflater.
        dialogParent = view.findViewById(android.R.id.content);

        awards = new ArrayList<>();

        // With no stored awards the dialog opens in add mode (empty text, edit false, position 0),
        // and awards stays the new empty list.
        if (prefs.getString("awards_desc", "").equals("")) {
            showAwardDialog(requireActivity(), requireContext(), "", false, 0);
        } else {
            awards = AppUtils.splitList(prefs.getString("awards_desc", ""));
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        Context context = requireContext();
        // Vertical list, not reversed
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same list object that onPause saves, and the static
        // awardsAdapter is replaced to match it.
        awardsAdapter = new SingleListAdapter(requireActivity(), context, awards, "awards_desc");
        recyclerView.setAdapter(awardsAdapter);

        addMoreAwards.setOnClickListener(new ResumeFormClickListener(this));
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void showAwardDialog(Activity activity, Context context, String data, boolean edit, int position) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_get_single_list, dialogParent);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        dialog.show();

        TextView heading = dialogView.findViewById(R.id.heading);
        heading.setText(R.string.awards_desc_text);
        mEditText entry = dialogView.findViewById(R.id.get_name);
        Button save = dialogView.findViewById(R.id.save);
        Button cancel = dialogView.findViewById(R.id.cancel);

        // Prefills the field with data, which onViewCreated passes as an empty string for a new
        // entry.
        entry.setText(data);

        String[] awardsHint = context.getResources().getStringArray(R.array.awards_hint);
        entry.setHints(awardsHint);
        entry.requestFocus();

        // Cancelling the dialog itself goes to CancelFinishListener, while the Cancel button goes
        // to DialogClickListener, which dismisses the dialog and finishes the activity if awards
        // is still empty.
        dialog.setOnCancelListener(new CancelFinishListener(activity, 0));

        save.setOnClickListener(new SaveEntryListener(entry, context, edit, position, dialog, 0));

        cancel.setOnClickListener(new DialogClickListener(dialog, activity, 0));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_awards_honors, container, false);
    }

}
