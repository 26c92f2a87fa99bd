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
 * The list, adapter and dialog parent are static so that SaveEntryListener and
 * CancelFinishListener (code 3) can reach them. Each view creation replaces them.
 */
public class PersonalInterestFragment extends Fragment {
	public static ArrayList<String> interests;
	@SuppressLint("StaticFieldLeak")
	public static SingleListAdapter adapter;
	@SuppressLint("StaticFieldLeak")
	public static ViewGroup dialogParent;
	public SharedPreferences.Editor prefsEditor;

	/**
	 * Stores the list under "personal_interest". prefsEditor is set in onViewCreated, so this
	 * requires the view to have been created.
	 */
	@Override
	public void onPause() {
		super.onPause();
//		save interests to prefs
		prefsEditor.putString("personal_interest", AppUtils.joinList(interests));
		prefsEditor.apply();
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		SharedPreferences prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		prefsEditor.apply();

		FloatingActionButton addMore = view.findViewById(R.id.add_more);
		dialogParent = view.findViewById(android.R.id.content);

//		set up interests array and show dialog to input interests if first time user
		interests = new ArrayList<>();

		// An empty stored value means a first visit. The add dialog opens over an empty list, so
		// cancelling it finishes the activity.
		if (prefs.getString("personal_interest", "").equals("")) {
			showAddDialog(requireActivity(), requireContext(), "", false, 0);
		} else {
			// This replaces the empty list before the adapter is built, so the adapter holds the
			// parsed list.
			interests = AppUtils.splitList(prefs.getString("personal_interest", ""));
		}
		RecyclerView recyclerView = view.findViewById(R.id.recycleview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// SaveEntryListener edits this same list object and notifies this adapter, so both must be
		// assigned before any save.
		adapter = new SingleListAdapter(requireActivity(), requireContext(), interests, "personal_interest");
		recyclerView.setAdapter(adapter);

//		click listener for fab to add more items
		addMore.setOnClickListener(new ResumeFormClickListener(this));
	}

	//	show dialog to show entry fields
	@SuppressLint("NotifyDataSetChanged")
	public static void showAddDialog(Activity activity, Context context, String text, boolean editing, int position) {
		// The dialog layout is inflated into the fragment's android.R.id.content view held in
		// dialogParent.
		View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_get_single_list, dialogParent);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogLayout);
		AlertDialog dialog = builder.create();
		dialog.show();

		TextView heading = dialogLayout.findViewById(R.id.heading);
		heading.setText(R.string.personal_desc_text);
		mEditText inputField = dialogLayout.findViewById(R.id.get_name);

		Button save = dialogLayout.findViewById(R.id.save);
		Button cancel = dialogLayout.findViewById(R.id.cancel);

		// text prefills the field; an empty string is used for a new entry.
		inputField.setText(text);
		String[] hintsList = context.getResources().getStringArray(R.array.personal_interest_hint);
		inputField.setHints(hintsList);
//		if dialog is cancelled and no data entered close activity
		dialog.setOnCancelListener(new CancelFinishListener(activity, 3));
		// Code 3 makes the listeners use the personal interest list. With editing true, the item
		// at position is replaced; otherwise the entry is appended.
		save.setOnClickListener(new SaveEntryListener(inputField, context, editing, position, dialog, 3));
		cancel.setOnClickListener(new DialogClickListener(dialog, activity, 3));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_personal_intererst, container, false);
	}
}
