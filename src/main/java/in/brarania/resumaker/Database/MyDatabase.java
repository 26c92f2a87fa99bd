package in.brarania.resumaker.Database;

import k2.f_2;

import dao.HeadingDao;
import dao.ResumeDao;

/**
 * Each DAO accessor is implemented in MyDatabase_Impl, which keeps one instance per database
 * object.
 */
public abstract class MyDatabase extends f_2 {
    public abstract ResumeDao resumeDao();

    public abstract HeadingDao headingDao();
}
