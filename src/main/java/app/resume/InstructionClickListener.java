/*
 * Routes a click to the instruction activity according to type: 0 shows the next page, 1 the
 * previous page, and any other value finishes the instruction screen. The type is fixed at
 * construction, so each button needs its own listener.
 */
package app.resume;

import android.view.View;

import in.brarania.resumaker.ActivityInstruction;

public final class InstructionClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityInstruction activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.showNextPage();
                break;
            case 1:
                this.activity.showPreviousPage();
                break;
            default:
                this.activity.finishInstruction();
        }

    }

    public InstructionClickListener(ActivityInstruction activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
