package in.brarania.resumaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dao.HeadingDao_Impl;
import dao.ResumeDao_Impl;
import data.Heading;
import data.Resume;
import in.brarania.resumaker.Database.MyDatabase;

/**
 * The Room database "r" as ActivityCreate (saveResume / loadResumeData), ActivityDraft, DeleteDraftTask
 * and the settings' clear-drafts action use it: each write in its own transaction through the DAO adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private MyDatabase database;

    @Before
    public void open() {
        database = open("r");
    }

    @After
    public void close() {
        database.close();
    }

    private static MyDatabase open(String name) {
        RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, name);
        builder.allowMainThreadQueries();
        return builder.build();
    }

    /** A Resume whose column i (1..98) holds prefix + i. */
    private static Resume resume(long id, String prefix) throws Exception {
        Object[] args = new Object[99];
        args[0] = id;
        for (int i = 1; i < 99; i++) args[i] = prefix + i;
        return (Resume) Resume.class.getConstructors()[0].newInstance(args);
    }

    private Cursor select(String table, long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from " + table + " where id like ?", 1);
        query.bindLong(1, id);
        return database.query(query);
    }

    private void save(boolean update, Resume resume, Heading heading) {
        ResumeDao_Impl resumeDao = (ResumeDao_Impl) database.resumeDao();
        resumeDao.db.beginTransaction();
        try {
            if (update) resumeDao.updateAdapter.handle(resume); else resumeDao.insertAdapter.insert(resume);
            resumeDao.db.setTransactionSuccessful();
        } finally {
            resumeDao.db.endTransaction();
        }
        HeadingDao_Impl headingDao = (HeadingDao_Impl) database.headingDao();
        headingDao.db.beginTransaction();
        try {
            if (update) headingDao.updateAdapter.handle(heading); else headingDao.insertAdapter.insert(heading);
            headingDao.db.setTransactionSuccessful();
        } finally {
            headingDao.db.endTransaction();
        }
    }

    private int count(String table) {
        try (Cursor cursor = database.query("SELECT * from " + table, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void savedDraftIsReadBackAndUpdatedUnderItsId() throws Exception {
        save(false, resume(-10000, "a"), new Heading(-10000L, "1`2", "Education`Skills", "detail`detail"));

        // Another open of the same file (ActivityDraft, a later ActivityCreate) sees the row, every
        // field in its own column.
        database.close();
        database = open("r");
        try (Cursor cursor = select("Resume", -10000)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(-10000, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            assertEquals("a9", cursor.getString(cursor.getColumnIndexOrThrow("f_name")));
            assertEquals("a98", cursor.getString(cursor.getColumnIndexOrThrow("training_year")));
            for (int i = 1; i < 99; i++) assertEquals("a" + i, cursor.getString(i));
        }

        save(true, resume(-10000, "b"), new Heading(-10000L, "3", "Projects", "detail"));
        assertEquals(1, count("Resume"));
        assertEquals(1, count("Headings"));
        try (Cursor cursor = select("Resume", -10000)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("b9", cursor.getString(cursor.getColumnIndexOrThrow("f_name")));
        }
        try (Cursor cursor = select("Headings", -10000)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Projects", cursor.getString(cursor.getColumnIndexOrThrow("headings")));
            assertEquals("3", cursor.getString(cursor.getColumnIndexOrThrow("drawable")));
        }
    }

    @Test
    public void deletingADraftRemovesOnlyItsRowsAndClearRemovesAll() throws Exception {
        save(false, resume(1, "a"), new Heading(1L, "1", "Education", "detail"));
        save(false, resume(2, "b"), new Heading(2L, "2", "Skills", "detail"));

        // As DeleteDraftTask: headings first, then the résumé, each by id.
        HeadingDao_Impl headingDao = (HeadingDao_Impl) database.headingDao();
        SupportSQLiteStatement headingStatement = headingDao.deleteStatement.acquire();
        headingDao.db.beginTransaction();
        try {
            headingStatement.bindLong(1, 1);
            headingStatement.executeUpdateDelete();
            headingDao.db.setTransactionSuccessful();
        } finally {
            headingDao.db.endTransaction();
            headingDao.deleteStatement.release(headingStatement);
        }
        ResumeDao_Impl resumeDao = (ResumeDao_Impl) database.resumeDao();
        SupportSQLiteStatement resumeStatement = resumeDao.deleteStatement.acquire();
        resumeDao.db.beginTransaction();
        try {
            resumeStatement.bindLong(1, 1);
            resumeStatement.executeUpdateDelete();
            resumeDao.db.setTransactionSuccessful();
        } finally {
            resumeDao.db.endTransaction();
            resumeDao.deleteStatement.release(resumeStatement);
        }
        try (Cursor cursor = select("Resume", 1)) {
            assertFalse(cursor.moveToFirst());
        }
        try (Cursor cursor = select("Headings", 2)) {
            assertTrue(cursor.moveToFirst());
        }
        assertEquals(1, count("Resume"));

        // Settings -> clear drafts.
        database.headingDao().deleteAll();
        database.resumeDao().deleteAll();
        assertEquals(0, count("Resume"));
        assertEquals(0, count("Headings"));
    }
}
