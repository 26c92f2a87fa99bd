/*
 * Writes one Resume through the Room DAO's insert adapter and closes the database. It then reopens
 * the same "r" file and reads the row back with a raw query. Each constructor argument must come
 * back from the column at the same position, which ties the entity's parameter order to the
 * table's column order.
 */
package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dao.ResumeDao_Impl;
import data.Resume;
import in.brarania.resumaker.Database.MyDatabase;

/**
 * The Room database "r": a résumé saved through the DAO's insert adapter, as ActivityCreate saves one,
 * comes back from another open of the file with each of its 98 fields in its own column.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * allowMainThreadQueries is needed because the test runs the queries on its own thread, where
     * Room would otherwise throw.
     */
    private static MyDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "r").allowMainThreadQueries().build();
    }

    @Test
    public void everyFieldComesBackFromItsOwnColumn() throws Exception {
        // 99 arguments: a long id followed by 98 strings "a1" to "a98", so each column's value
        // names its position.
        Object[] args = new Object[99];
        args[0] = -10000L;
        for (int i = 1; i < 99; i++) args[i] = "a" + i;
        MyDatabase database = open();
        ResumeDao_Impl resumeDao = (ResumeDao_Impl) database.resumeDao();
        // The insert adapter is called directly, so the test opens, marks and ends the transaction
        // itself.
        resumeDao.db.beginTransaction();
        try {
            // Takes the first public constructor by reflection. This relies on Resume having one
            // whose parameters are the id and 98 strings in column order.
            resumeDao.insertAdapter.insert((Resume) Resume.class.getConstructors()[0].newInstance(args));
            resumeDao.db.setTransactionSuccessful();
        } finally {
            resumeDao.db.endTransaction();
        }
        database.close();

        database = open();
        try (Cursor cursor = database.query("SELECT * from Resume where id like ?", new Object[]{-10000L})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(-10000, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            assertEquals("a9", cursor.getString(cursor.getColumnIndexOrThrow("f_name")));
            assertEquals("a98", cursor.getString(cursor.getColumnIndexOrThrow("training_year")));
            // Column i holds "a" + i, so column 0 is id and the strings follow in order; the named
            // checks above show f_name is column 9 and training_year is column 98.
            for (int i = 1; i < 99; i++) assertEquals("a" + i, cursor.getString(i));
        }
        database.close();
    }
}
