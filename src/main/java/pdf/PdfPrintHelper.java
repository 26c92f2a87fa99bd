/*
 * write opens the target file, hands its descriptor to the adapter's onWrite, and leaves closing
 * to the adapter's callback, so the file is complete only once onWriteFinished runs. close is
 * shared by both callbacks and only logs a failure.
 */
package pdf;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Saves a laid-out print document as a PDF file, without the system print dialog.
 */
public class PdfPrintHelper {
    /**
     * The page size, margins and resolution the document was laid out with.
     */
    public final PrintAttributes attributes;

    public PdfPrintHelper(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Asks the adapter, which must have finished its layout, to write all pages into fileName in
     * folder (made if missing). A failed write deletes the file.
     */
    public void write(PrintDocumentAdapter adapter, File folder, String fileName) {
        // The result is ignored. If the folder still can't be made, opening the file fails below
        // and the failure is logged.
        folder.mkdirs();
        final File file = new File(folder, fileName);
        final ParcelFileDescriptor output;
        try {
            // Create plus truncate replaces any existing file of that name instead of writing over
            // its start.
            output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (FileNotFoundException e) {
            Log.e("PdfPrintHelper", "cannot open " + file, e);
            // On this path nothing is written and no callback runs.
            return;
        }
        // The cancellation signal is new and never cancelled here, so the write either runs to the
        // end or fails.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        close(output);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        Log.e("PdfPrintHelper", "write failed: " + error);
                        close(output);
                        // The descriptor is closed before the partial file is deleted.
                        file.delete();
                    }
                });
    }

    static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException e) {
            Log.e("PdfPrintHelper", "close failed", e);
        }
    }
}
