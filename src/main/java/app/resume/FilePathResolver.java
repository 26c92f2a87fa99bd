/*
 * Looks up a content URI's file path by querying the MediaStore DATA column. It returns the first
 * row's value, or null when the query gives no cursor or no rows.
 */
package app.resume;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FilePathResolver {
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {
                column
        };

        //Query through the file paths
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                //Get the file path from the column
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                //Close the cursor and relinquish the resources
                cursor.close();
            }
        }
        return null;
    }
}
