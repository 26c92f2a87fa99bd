/*
 * Writes the date picked in a date dialog into the text field given to the constructor.
 */
package app.resume.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

public final class DateFieldListener implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;

    public DateFieldListener(EditText editText) {
        this.dateField = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so month 2 is shown as 3. Nothing is zero-padded, so
        // day 7 appears as "7", not "07".
        this.dateField.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
    }
}
