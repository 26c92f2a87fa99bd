/*
 * Shows one text field for the career objective together with Save and Cancel buttons handled by
 * CareerObjectiveClickListener. The field and the preference objects are public so that listener
 * can read the text and write "career_objective". onResume refills the field from preferences each
 * time the fragment resumes.
 */
package app.resume.form;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.brarania.resumaker.R;
import in.brarania.resumaker.mEditText;

public class CareerObjectiveFragment extends Fragment {

    public CareerObjectiveFragment() {
        // Required empty public constructor
    }

    /**
     * Set in onViewCreated and read again in onResume, so onResume depends on onViewCreated having
     * run first.
     */
    public SharedPreferences prefs;
    public mEditText objectiveText;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_career_objective, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        objectiveText = view.findViewById(R.id.career_objective);
        Button save = view.findViewById(R.id.save);
        Button cancel = view.findViewById(R.id.cancel);

        prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        // Code 0 makes the button save and close; code 1 closes without saving.
        save.setOnClickListener(new CareerObjectiveClickListener(this, 0));
        cancel.setOnClickListener(new CareerObjectiveClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is reloaded on every resume, so typed text that was never saved is replaced by
        // the stored value; with nothing stored, the field is emptied.
        objectiveText.setText(prefs.getString("career_objective",""));
    }
}
