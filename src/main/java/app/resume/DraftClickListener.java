/*
 * Per-card listener for DraftAdapter. Action 0 opens ActivityCreate on the draft, passing its id,
 * a draft flag and the list position. Any other action asks for delete confirmation. It relies on
 * the adapter's editor field, which is set in onCreateViewHolder.
 */
package app.resume;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.R;

public final class DraftClickListener implements View.OnClickListener {
    public final DraftAdapter adapter;
    public final int position;
    public final int action;

    public DraftClickListener(DraftAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(adapter.context, ActivityCreate.class);
                intent.putExtra("id", adapter.drafts.get(position).id);
                intent.putExtra("draft", true);
                intent.putExtra("position", position);
                // Sets draftClicked in the data prefs before the activity starts; apply writes it
                // asynchronously.
                adapter.editor.putBoolean("draftClicked", true).apply();
                adapter.context.startActivity(intent);
                break;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setTitle(R.string.delete_warning);
                builder.setCancelable(true);
                // Deletion is left to ItemDeleteClickListener, and the dialog can be dismissed
                // with back or an outside tap.
                builder.setPositiveButton(R.string.yes, new ItemDeleteClickListener(adapter, position));
                builder.setNegativeButton(R.string.no, DialogCloseListener.DISMISS_DEFAULT);
                builder.show();
        }
    }
}
