// Stand-in for the Firebase transport runtime (not available here): the SQLite event store's cursor helpers
// that its queries use.
package app.eventstore;

import android.database.Cursor;

public final class TransportDatabase {
    public interface Converter {
        Object convert(Object obj);
    }

    public interface MessageCallback {
        Object mapResult(Object obj);
    }

    /** Applies the converter to the cursor and always closes the cursor. */
    public static Object withCursor(Cursor cursor, Converter converter) {
        try {
            return converter.convert(cursor);
        } finally {
            cursor.close();
        }
    }
}
