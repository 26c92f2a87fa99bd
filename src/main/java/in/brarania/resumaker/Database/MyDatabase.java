/*
 * Declares the Room database type and its two DAO accessors, for resumes and headings.
 */
package in.brarania.resumaker.Database;

import androidx.room.RoomDatabase;

import dao.HeadingDao;
import dao.ResumeDao;

public abstract class MyDatabase extends RoomDatabase {
    public abstract ResumeDao resumeDao();

    public abstract HeadingDao headingDao();
}
