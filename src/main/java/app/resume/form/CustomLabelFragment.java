/*
 * Edits one custom resume label whose heading, detail and list position arrive as string
 * arguments. onViewCreated fills the two text fields and hands Save and Delete to
 * CustomLabelClickListener, which reads the public edit fields and position from this fragment. A
 * stored detail of "*" means an empty detail and is shown as an empty field.
 */
package app.resume.form;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.brarania.resumaker.R;

import java.util.Objects;

public class CustomLabelFragment extends Fragment {
    /**
     * Copies of the values from the arguments; detail is turned from "*" into "" before it is
     * shown.
     */
    public String heading;
    public String detail;
    /**
     * Index of the label in ActivityCreate.headings that Save replaces and Delete removes.
     */
    public int position;

    public EditText headingEdit;
    public EditText detailEdit;

    public Button saveButton;
    public ImageButton deleteButton;

    public CustomLabelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_show_custom_label, container, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The arguments must be present: a missing bundle, or a missing "position" key, throws as
        // soon as the view is created.
        Bundle bundle = this.getArguments();
        heading = bundle.getString("heading");
        detail = bundle.getString("detail");
        // The position travels as a string and is parsed here, so a value such as "3" becomes
        // index 3 and a non-numeric value throws NumberFormatException.
        position = Integer.parseInt(Objects.requireNonNull(bundle.getString("position")));

        headingEdit = view.findViewById(R.id.heading);
        detailEdit = view.findViewById(R.id.detail);

        saveButton = view.findViewById(R.id.save);
        deleteButton = view.findViewById(R.id.delete);

        // Undoes the placeholder that CustomLabelClickListener writes for an empty detail, so the
        // user never sees the "*".
        if (detail.equals("*")){
            detail = "";
        }

        headingEdit.setText(heading);
        detailEdit.setText(detail);

        saveButton.setOnClickListener(new CustomLabelClickListener(this, 0));
        deleteButton.setOnClickListener(new CustomLabelClickListener(this, 1));
    }
}
