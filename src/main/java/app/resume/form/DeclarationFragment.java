/*
 * Lets the user pick a resume declaration: none, a default statement built from stored name
 * preferences, or their own text. onViewCreated looks up the views, fills in the default
 * statement, and attaches DeclarationCheckListener and DeclarationButtonListener, which read and
 * write this fragment's public fields. onResume restores the choice from the "def" preference, and
 * the save button writes it back through the shared editor.
 */
package app.resume.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.resume.PrefTextAppender;
import app.resume.PrefTextUtils;
import in.brarania.resumaker.R;

import java.util.Objects;

public class DeclarationFragment extends androidx.fragment.app.Fragment {

    public CheckBox checkBox;
    public RadioGroup radioGroup;
    public RadioButton userRadio, defaultRadio;
    public EditText userText;
    public TextView defaultText;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_declaration_statement, container, false);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.prefs = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.userRadio = view.findViewById(R.id.user_declaration_button);
        this.defaultRadio = view.findViewById(R.id.default_declaration_button);
        this.radioGroup = view.findViewById(R.id.radiogroup);
        this.defaultText = view.findViewById(R.id.default_declaration);
        this.userText = view.findViewById(R.id.user_declaration);
        this.checkBox = view.findViewById(R.id.checkbox);
        Button save = view.findViewById(R.id.save);
        Button cancel = view.findViewById(R.id.cancel);
        // The same builder is passed to both helper calls, and the string returned by the second
        // fills the def_statement resource.
        StringBuilder builder = new StringBuilder();
        PrefTextAppender.appendPreferenceWithSuffix(this.prefs, "f_name", "Your", builder, " ");
        String userName = PrefTextUtils.appendPreferenceText(this.prefs, "l_name", "Name", builder);
        this.defaultText.setText(getResources().getString(R.string.def_statement, userName));

        // setChecked fires these listeners just as taps do, so once they are attached the state
        // restored in onResume also updates visibility and colours.
        this.checkBox.setOnCheckedChangeListener(new DeclarationCheckListener(this, 0));

        this.defaultRadio.setOnCheckedChangeListener(new DeclarationCheckListener(this, 1));

        save.setOnClickListener(new DeclarationButtonListener(this, 0));

        cancel.setOnClickListener(new DeclarationButtonListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing "def" reads as "2", so a first visit opens with the box checked; any value
        // other than 0, 1 or 2 restores nothing.
        if (Objects.equals(this.prefs.getString("def", "2"), "0")) {
            // The box is unchecked before the radio is set, so its listener makes the radio group
            // visible again.
            this.checkBox.setChecked(false);
            this.userRadio.setChecked(true);
            this.userText.setText(this.prefs.getString("declaration", ""));
        } else if (Objects.equals(this.prefs.getString("def", "2"), "1")) {
            this.defaultRadio.setChecked(true);
            this.checkBox.setChecked(false);
        } else if (Objects.equals(this.prefs.getString("def", "2"), "2")) {
            this.checkBox.setChecked(true);
            // setChecked only notifies listeners when the state changes, so if the box was already
            // checked the group is hidden here directly.
            this.radioGroup.setVisibility(View.GONE);
        }
    }
}
