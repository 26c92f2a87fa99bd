/*
 * Dialog button listener whose constructor overload fixes the action. Built with ActivityHome, it
 * finishes that activity. Built with mEditText, it fills the field with the hint at the chosen
 * index.
 */
package app.resume;

import android.content.DialogInterface;

import in.brarania.resumaker.ActivityHome;
import in.brarania.resumaker.mEditText;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(final ActivityHome target) {
        action = 0;
        this.target = target;
    }

    public DialogClickListener(final mEditText target) {
        action = 1;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((ActivityHome) target).finish();
                break;
            default:
                mEditText editText = (mEditText) target;
                // which is the clicked list item's index into hints.
                editText.setText(editText.hints[which]);
        }
    }
}
