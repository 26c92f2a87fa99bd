/*
 * Chains a layout pass to a write. When the print adapter calls onLayoutFinished, the adapter,
 * folder and file name are passed on to PdfPrintHelper.write.
 */
package pdf;

import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;

/**
 * The layout callback given to the WebView's print adapter: once the adapter has laid the page
 * out, all pages are written into fileName in folder. (LayoutResultCallback's constructor is
 * public in the framework, though hidden from the SDK's stub jar.)
 */
public class PdfWriteAdapter extends PrintDocumentAdapter.LayoutResultCallback {
    public final PdfPrintHelper helper;
    public final PrintDocumentAdapter adapter;
    public final File folder;
    public final String fileName;

    public PdfWriteAdapter(PdfPrintHelper helper, PrintDocumentAdapter adapter, File folder, String fileName) {
        this.helper = helper;
        this.adapter = adapter;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        // info and changed are not read, so every finished layout writes the file again.
        helper.write(adapter, folder, fileName);
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        // After a failed layout, no file is opened or written.
        Log.e("PdfWriteAdapter", "layout failed: " + error);
    }
}
