/*
 * Labeled input built from m_edit_text. It reads a title and a hint array from the AttrIds
 * attributes, puts the title into the auto-complete text field and turns the hints into the
 * field's drop-down suggestions. The hint button opens a DialogClickListener built with this view.
 * setHints can be called later to replace the suggestions, and setOnEditChangeListener stores a
 * listener and attaches a CountryHintWatcher that reads it on each edit.
 */
package in.brarania.resumaker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.resume.AttrIds;

import app.resume.form.DialogClickListener;

//lets the user input the information including help making the input accurate if required
public class mEditText extends RelativeLayout {
    public Context context;
    public AutoCompleteTextView textField;
    public CharSequence[] hints;

    // interface to listen for onchange in editText
    public interface OnEditChangeListener {
    }

    //value to store the edittext listener for events later
    public OnEditChangeListener editChangeListener;

    public ImageButton hintButton;

    public mEditText(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        inflate(context, R.layout.m_edit_text, this);

        // Loading custom properties from form
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttrIds.attrs);
        // Index 1 holds the title and index 0 the hints, following the order in AttrIds.attrs; a
        // missing title makes requireNonNull below throw.
        CharSequence title = attributes.getText(1);
        CharSequence[] hint = attributes.getTextArray(0);

        attributes.recycle();

        textField = findViewById(R.id.text);
        hintButton = findViewById(R.id.hint);

        // Moving the hints and setting them to the editText
        setText(Objects.requireNonNull(title));
        setHints(hint);
        //setting the default value for edit change listener as null
        editChangeListener = null;

        // editChangeListener was just cleared, so no watcher exists until setOnEditChangeListener
        // runs; the hint button works without one.
        hintButton.setOnClickListener(new DialogClickListener(this, c));
    }


    public void setOnEditChangeListener(OnEditChangeListener listener) {
        editChangeListener = listener;
        // Each call adds another watcher, so calling it twice makes every edit run the hint update
        // twice.
        textField.addTextChangedListener(new CountryHintWatcher(this));
    }

    public void getFocus() {
        String text = textField.getText().toString();
        textField.requestFocus();
        // The cursor goes after the last character, so "Delhi" puts it at 5.
        textField.setSelection(text.length());
    }

    public CharSequence getText() {
        return textField.getText();
    }

    public void setArrayAdapter(CharSequence[] hint) {
        ArrayAdapter<CharSequence> hintAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, hint);
        textField.setAdapter(hintAdapter);
    }

    public void setHints(CharSequence[] newHints) {
        hints = newHints;
        setArrayAdapter(hints);
    }

    public void setText(CharSequence content) {
        textField.setText(content);
        textField.requestFocus();
        textField.setSelection(content.length());
        invalidate();
        requestLayout();
    }
}
