/*
 * Confirmation-dialog button that deletes one entry, found by its list position, from either the
 * downloads list or the drafts list. Downloads are deleted on disk at once, and the row is removed
 * only if that works. Drafts are removed from the list at once and deleted by a background task.
 * Either way, emptying a list switches the screen to its empty state.
 */
package app.resume;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import in.brarania.resumaker.ActivityDownload;
import in.brarania.resumaker.ActivityDraft;
import in.brarania.resumaker.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ItemDeleteClickListener implements DialogInterface.OnClickListener {
  public final int mode;

  /**
   * Held as Object and cast back in onClick by mode; each constructor sets both the target and the
   * matching mode, so the cast fits.
   */
  public final Object target;
  public final int position;

  public ItemDeleteClickListener(DownloadAdapter downloadAdapter, int position) {
    mode = 0;
    this.target = downloadAdapter;
    this.position = position;
  }

  public ItemDeleteClickListener(DraftAdapter draftAdapter, int position) {
    mode = 1;
    this.target = draftAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (mode) {
      case 0:
        DownloadAdapter adapter = (DownloadAdapter) target;
        // If the file is missing or delete() returns false, the list stays as it is and no toast
        // is shown, but the dialog is still dismissed.
        if (adapter.files.get(position).exists()) {
          if (adapter.files.get(position).delete()) {
            AppUtils.showToastText(adapter.context, "Deleted");
            adapter.files.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            // Removing the last file hands the screen to the activity's empty view.
            if (adapter.files.size() == 0) {
              ActivityDownload.showEmptyView();
            }
          }
        }
        dialogInterface.dismiss();
        break;
      case 1:
        DraftAdapter draftAdapter = (DraftAdapter) target;
        try {
          ExecutorService executor = Executors.newSingleThreadExecutor();
          // A new single-thread executor deletes the draft while the entry is removed from the
          // list at once. So the success toast does not wait for the deletion, and failures inside
          // the task are not reported here. Shut down, its thread ends once the task is done.
          executor.execute(new DeleteDraftTask(draftAdapter.drafts.get(position).imagePath, draftAdapter.drafts.get(position).id));
          executor.shutdown();
          draftAdapter.drafts.remove(position);
          draftAdapter.notifyItemRemoved(position);
          draftAdapter.notifyDataSetChanged();

          Toast.makeText(draftAdapter.context, R.string.delete_successful, Toast.LENGTH_SHORT).show();

          // With no drafts left, the list is hidden and the no-file logo shown in its place.
          if (draftAdapter.drafts.size() == 0) {
            ActivityDraft.draftScroll.setVisibility(View.GONE);
            ActivityDraft.noFileLogo.setVisibility(View.VISIBLE);
          }

        } catch (Exception e) {
          // Catches exceptions thrown on this thread, such as an out-of-range position from
          // drafts.get, before the row is removed.
          Toast.makeText(draftAdapter.context, R.string.failed_to_delete, Toast.LENGTH_SHORT).show();
        }
        dialogInterface.dismiss();
    }
  }
}
