/*
 * Keeps a plain list of strings under the single "etc" preference, shown through a
 * SingleListAdapter tagged "etc". When nothing is stored, onViewCreated opens the entry dialog at
 * once; otherwise it splits the stored string into the list. The static showEditDialog builds that
 * dialog and wires its save, cancel and dismiss handlers, and onPause joins the list back into
 * "etc".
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.ui.SingleListAdapter;
import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

import java.util.ArrayList;
import java.util.Objects;

public class ExtraCurriculumFragment extends androidx.fragment.app.Fragment {

    public static ArrayList<String> extraItems;
    @SuppressLint("StaticFieldLeak")
    public static SingleListAdapter extraAdapter;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set in onViewCreated and used by showEditDialog as the inflation parent, so the dialog
     * depends on onViewCreated having run.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewGroup dialogParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_extra_curriculum, container, false);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences pref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = pref.edit();
        FloatingActionButton addMore = view.findViewById(R.id.add_more);
        dialogParent = view.findViewById(android.R.id.content);
        extraItems = new ArrayList<>();
        // An empty or missing "etc" opens the dialog for a first entry, with no name, not in edit
        // mode, at position 0.
        if (Objects.requireNonNull(pref.getString("etc", "")).isEmpty()) {
            showEditDialog(getActivity(), getContext(), "", false, 0);
        } else {
            // This replaces the empty list created above with the list splitList returns, and that
            // is the object the adapter and onPause use.
            extraItems = AppUtils.splitList(pref.getString("etc", ""));
        }
        ResumeFormClickListener extraClickListener = new ResumeFormClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        extraAdapter = new SingleListAdapter(requireActivity(), requireContext(), extraItems, "etc");
        recyclerView.setAdapter(extraAdapter);
        addMore.setOnClickListener(extraClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Joins whichever list object extraItems now holds into the one "etc" key.
        prefsEditor.putString("etc", AppUtils.joinList(extraItems));
        prefsEditor.apply();
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void showEditDialog(Activity activity, Context context, String name, boolean isEdit, int position) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_get_single_list, dialogParent);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView heading = dialogView.findViewById(R.id.heading);
        heading.setText(R.string.etc_desc_text);
        mEditText editText = dialogView.findViewById(R.id.get_name);
        Button save = dialogView.findViewById(R.id.save);
        Button cancel = dialogView.findViewById(R.id.cancel);
        editText.setText(name);
        editText.setHints(context.getResources().getStringArray(R.array.etc_hint));
        editText.requestFocus();
        // Cancelling by back press or an outside touch goes to CancelFinishListener, which gets
        // the activity; all three listeners receive the same mode value 2.
        dialog.setOnCancelListener(new CancelFinishListener(activity, 2));
        save.setOnClickListener(new SaveEntryListener(editText, context, isEdit, position, dialog, 2));
        cancel.setOnClickListener(new DialogClickListener(dialog, activity, 2));
    }
}
