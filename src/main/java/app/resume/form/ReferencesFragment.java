/*
 * Keeps the resume's reference entries in step with the "data" preferences. Each ReferenceItem is
 * split across eight parallel keys; onPause joins them with AppUtils.joinList and onViewCreated
 * splits them back into the static references list shown by a new ReferenceAdapter. If no first
 * names are stored, onViewCreated instead launches GetReferenceActivity with blank fields, and
 * results go to Dispatcher.REFERENCE_RESULT_HANDLER. onResume closes the activity while the
 * get_ref flag is set and no references exist, and onPause clears that flag.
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

import in.brarania.resumaker.GetActivities.GetReferenceActivity;
import in.brarania.resumaker.R;

import java.util.ArrayList;

import app.di.Dispatcher;
import app.resume.model.ReferenceItem;
import app.resume.AppUtils;
import app.resume.ResumeFormClickListener;
import app.resume.ui.ReferenceAdapter;

public class ReferencesFragment extends Fragment {
    /**
     * The constant referenceAdapter.
     */
    @SuppressLint("StaticFieldLeak")
    public static ReferenceAdapter referenceAdapter;
    /**
     * This list is static and is replaced with a new one on every onViewCreated call. referenceAdapter is
     * rebuilt around the new list.
     */
    public static ArrayList<ReferenceItem> references;
    /**
     * The Launcher.
     */
    public ActivityResultLauncher<Intent> launcher;
    /**
     * Assigned in onViewCreated; onPause and onResume use it, so they need that call to have run.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Intent intent;

    public ReferencesFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // Eight lists filled in the order of references, so index i in each belongs to the same
        // reference.
        ArrayList<String> tempRefPrefix = new ArrayList<>(),
                tempRefFirstName = new ArrayList<>(),
                tempRefLastName = new ArrayList<>(),
                tempRefCompanyName = new ArrayList<>(),
                tempRefJobTitle = new ArrayList<>(),
                tempRefAddress = new ArrayList<>(),
                tempRefPhone = new ArrayList<>(),
                tempRefEmail = new ArrayList<>();

        for (int i = 0; i < references.size(); i++) {
            tempRefPrefix.add(references.get(i).prefix);
            tempRefFirstName.add(references.get(i).firstName);
            tempRefLastName.add(references.get(i).lastName);
            tempRefCompanyName.add(references.get(i).companyName);
            tempRefJobTitle.add(references.get(i).jobTitle);
            tempRefAddress.add(references.get(i).address);
            tempRefPhone.add(references.get(i).phone);
            tempRefEmail.add(references.get(i).email);
        }

        // onViewCreated splits these strings back and reads them by a shared index, so all eight keys must
        // hold the same number of items.
        prefsEditor.putString("ref_prefix", AppUtils.joinList(tempRefPrefix));
        prefsEditor.putString("ref_f_name", AppUtils.joinList(tempRefFirstName));
        prefsEditor.putString("ref_l_name", AppUtils.joinList(tempRefLastName));
        prefsEditor.putString("ref_company_name", AppUtils.joinList(tempRefCompanyName));
        prefsEditor.putString("ref_job_title", AppUtils.joinList(tempRefJobTitle));
        prefsEditor.putString("ref_address", AppUtils.joinList(tempRefAddress));
        prefsEditor.putString("ref_phone", AppUtils.joinList(tempRefPhone));
        prefsEditor.putString("ref_email", AppUtils.joinList(tempRefEmail));
        // Setting get_ref to false turns off the finish check in onResume until the flag is set true
        // again.
        prefsEditor.putBoolean("get_ref", false);
        // All eight keys and the cleared flag are written together in this one apply.
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes only when both conditions hold, for example a true flag with zero references.
        // With one or more references, or once onPause has set the flag to false, the activity
        // stays open.
        if ((prefs.getBoolean("get_ref", false) && references.size() == 0)) {
            requireActivity().finish();
        }
    }

    @SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        FloatingActionButton addMoreEntry = view.findViewById(R.id.add_more_reference);

        intent = new Intent(getActivity(), GetReferenceActivity.class);
        // Replaced on each view creation, so older entries are dropped before the stored ones are
        // read back.
        references = new ArrayList<>();

        // Registered again on each view creation; results are handled by
        // Dispatcher.REFERENCE_RESULT_HANDLER, not by this fragment.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), Dispatcher.REFERENCE_RESULT_HANDLER);

        // Whether anything is stored is judged by ref_f_name alone. When it is empty, every text
        // extra is blank, edit is false and position is the string "0", so the editor opens for a
        // new reference.
        if (prefs.getString("ref_f_name", "").equals("")) {
            intent.putExtra("ref_prefix", "");
            intent.putExtra("ref_f_name", "");
            intent.putExtra("ref_l_name", "");
            intent.putExtra("ref_company_name", "");
            intent.putExtra("ref_job_title", "");
            intent.putExtra("ref_address", "");
            intent.putExtra("ref_phone", "");
            intent.putExtra("ref_email", "");
            intent.putExtra("edit", false);
            intent.putExtra("position", "0");
            launcher.launch(intent, null);
        } else {

            // Every key defaults to an empty string, unlike the project screen, where date and
            // current keys default to "0".
            ArrayList<String> tempRefPrefix = AppUtils.splitList(prefs.getString("ref_prefix", "")),
                    tempRefFirstName = AppUtils.splitList(prefs.getString("ref_f_name", "")),
                    tempRefLastName = AppUtils.splitList(prefs.getString("ref_l_name", "")),
                    tempRefCompanyName = AppUtils.splitList(prefs.getString("ref_company_name", "")),
                    tempRefJobTitle = AppUtils.splitList(prefs.getString("ref_job_title", "")),
                    tempRefAddress = AppUtils.splitList(prefs.getString("ref_address", "")),
                    tempRefPhone = AppUtils.splitList(prefs.getString("ref_phone", "")),
                    tempRefEmail = AppUtils.splitList(prefs.getString("ref_email", ""));

            // Here ref_prefix sets the count, not ref_f_name. Each other list needs at least that
            // many items or get(i) throws; for example, two prefixes read indexes 0 and 1 of all
            // eight lists.
            for (int i = 0; i < tempRefPrefix.size(); i++) {
                references.add(new ReferenceItem(tempRefPrefix.get(i), tempRefFirstName.get(i), tempRefLastName.get(i),
                        tempRefCompanyName.get(i), tempRefJobTitle.get(i), tempRefAddress.get(i), tempRefPhone.get(i), tempRefEmail.get(i)
                ));
            }

            // The built items already hold the strings, so clearing these local lists does not
            // change references.
            tempRefPrefix.clear();
            tempRefFirstName.clear();
            tempRefLastName.clear();
            tempRefAddress.clear();
            tempRefPhone.clear();
            tempRefCompanyName.clear();
            tempRefJobTitle.clear();
            tempRefEmail.clear();
        }

        RecyclerView recyclerView = view.findViewById(R.id.reference_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built around the new list so the static adapter and list stay paired; onPause saves
        // whatever this list holds.
        referenceAdapter = new ReferenceAdapter(getActivity(), getContext(), references);
        recyclerView.setAdapter(referenceAdapter);

        addMoreEntry.setOnClickListener(new ResumeFormClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_references, container, false);
    }

}
