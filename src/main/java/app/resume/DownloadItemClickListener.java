/*
 * Handles the per-file actions of DownloadAdapter, chosen by the action code. Code 0 opens the
 * file as a PDF in a viewer app. Code 1 asks for confirmation and leaves deletion to
 * ItemDeleteClickListener. Any other code shares the file through a chooser. Files are exposed as
 * content URIs through FileProvider under the app's provider authority.
 */
package app.resume;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import in.brarania.resumaker.R;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public final int action;

    public DownloadItemClickListener(DownloadAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // FileProvider turns the file into a content URI. FLAG_GRANT_READ_URI_PERMISSION
                // lets the receiving viewer read it, and NEW_TASK allows starting from a context
                // that is not an activity.
                final Uri fileUri = FileProvider.getUriForFile(adapter.context, "in.brarania.resumaker.provider", adapter.files.get(position));
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Without an installed app that views PDF files, the toast is shown instead.
                PackageManager pm = adapter.context.getPackageManager();
                if (intent.resolveActivity(pm) == null) {
                    AppUtils.showToastText(adapter.context, "File Doesn't exist");
                } else {
                    adapter.context.startActivity(intent);
                }
                break;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.dialogTheme);
                builder.setTitle(R.string.delete_warning)
                        .setPositiveButton(R.string.yes, new ItemDeleteClickListener(adapter, position))
                        .setNegativeButton(R.string.no, DialogCancelListener.DISMISS_DEFAULT);
                // Yes passes the adapter and position to ItemDeleteClickListener; No uses a shared
                // dismiss listener.
                builder.create().show();
                break;
            default:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A file that no longer exists is silently not shared; no toast is shown.
                if (adapter.files.get(position).exists()) {
                    shareIntent.setType("application/pdf");
                    Uri shareUri = FileProvider.getUriForFile(adapter.context, "in.brarania.resumaker.provider", adapter.files.get(position));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Resume"));
                }
        }
    }
}
