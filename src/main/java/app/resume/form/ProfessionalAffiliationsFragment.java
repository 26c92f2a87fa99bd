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

/**
 * The affiliations list is static, like the adapter, so that
 * SaveEntryListener and CancelFinishListener (code 4) reach them. Each view creation replaces
 * them.
 */
public class ProfessionalAffiliationsFragment extends Fragment {
	public static ArrayList<String> affiliations;
	@SuppressLint("StaticFieldLeak")
	public static SingleListAdapter adapter;
	@SuppressLint("StaticFieldLeak")
	public static ViewGroup dialogParent;
	public SharedPreferences.Editor prefsEditor;

	/**
	 * Stores the list under "professional_desc". prefsEditor is only set in onViewCreated, so the
	 * view must have been created first.
	 */
	@Override
	public void onPause() {
		super.onPause();
//		save affiliations to prefs
		prefsEditor.putString("professional_desc", AppUtils.joinList(affiliations));
		prefsEditor.apply();
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		SharedPreferences prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
		// The editor is kept open here and applied in onPause.
		prefsEditor = prefs.edit();

		FloatingActionButton addMore = view.findViewById(R.id.add_more);
		dialogParent = view.findViewById(android.R.id.content);

//		set up affiliations array and show dialog to input affiliations if first time user
		affiliations = new ArrayList<>();

		// An empty stored value means a first visit. The dialog opens over an empty list, so
		// cancelling it finishes the activity.
		if (prefs.getString("professional_desc", "").equals("")) {
			showAffiliationDialog(requireActivity(), requireContext(), "", false, 0);
		} else {
			// This replaces the empty list before the adapter is built, so the adapter holds the
			// parsed list.
			affiliations = AppUtils.splitList(prefs.getString("professional_desc", ""));
		}
		RecyclerView recyclerView = view.findViewById(R.id.recycleview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// The save listener edits this list and notifies this adapter, so both must be assigned
		// before any save.
		adapter = new SingleListAdapter(requireActivity(), requireContext(), affiliations, "professional_desc");
		recyclerView.setAdapter(adapter);

//		click listener for fab to add more items
		addMore.setOnClickListener(new ResumeFormClickListener(this));
	}

	//	show dialog to show entry fields
	@SuppressLint("NotifyDataSetChanged")
	public static void showAffiliationDialog(Activity activity, Context context, String text, boolean editing, int position) {
		View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_get_single_list, dialogParent);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogLayout);
		AlertDialog dialog = builder.create();
		dialog.show();

		TextView heading = dialogLayout.findViewById(R.id.heading);
		heading.setText(R.string.p_affiliations_desc_text);
		mEditText inputField = dialogLayout.findViewById(R.id.get_name);
		inputField.setText(text);

		Button save = dialogLayout.findViewById(R.id.save);
		Button cancel = dialogLayout.findViewById(R.id.cancel);

		String[] hintsList = context.getResources().getStringArray(R.array.professional_affiliation_hint);
		inputField.setHints(hintsList);
//		if dialog is cancelled and no data entered close activity
		dialog.setOnCancelListener(new CancelFinishListener(activity, 4));
		// Code 4 selects the affiliation list. With editing true, the entry at position is replaced;
		// otherwise it is appended. text prefills the field.
		save.setOnClickListener(new SaveEntryListener(inputField, context, editing, position, dialog, 4));
		cancel.setOnClickListener(new DialogClickListener(dialog, activity, 4));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_professional_affiliations, container, false);
	}
}
