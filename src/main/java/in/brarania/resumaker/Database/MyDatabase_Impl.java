/*
 * Implements the Room database. createOpenHelper builds a RoomOpenHelper whose delegate creates or
 * drops the Resume and Headings tables and stores an identity hash, then asks the configured
 * factory for the real helper. The invalidation tracker watches the same two tables, and
 * clearAllTables empties both inside one transaction. Each DAO accessor creates its DAO lazily,
 * once per database instance, and passes this database to it.
 */
package in.brarania.resumaker.Database;

import android.content.Context;

import java.util.Objects;

import dao.HeadingDao;
import dao.HeadingDao_Impl;
import dao.ResumeDao;
import dao.ResumeDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Volatile so that a thread reading a non-null value without the lock sees a fully built DAO;
   * the unlocked first check in resumeDao depends on this.
   */
  public volatile ResumeDao _resumeDao;

  public volatile HeadingDao _headingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. The two strings passed after the delegate are the
    // identity hash and the legacy hash, which Room checks against the hash stored in
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id is nullable TEXT, so values that look numeric, such as edu_year
        // or project_size, are stored as strings; id is the only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Resume` (`id` INTEGER NOT NULL, `career_objective` TEXT, `awards_desc` TEXT, `career_desc` TEXT, `os_name` TEXT, `os_level` TEXT, `soft_name` TEXT, `soft_level` TEXT, `prefix` TEXT, `f_name` TEXT, `l_name` TEXT, `address` TEXT, `country` TEXT, `state` TEXT, `city` TEXT, `pin_code` TEXT, `phone_number` TEXT, `email` TEXT, `declaration` TEXT, `def` TEXT, `school` TEXT, `board` TEXT, `edu_country` TEXT, `edu_state` TEXT, `edu_city` TEXT, `degree_type` TEXT, `field_of_study` TEXT, `graduation_status` TEXT, `edu_month` TEXT, `edu_year` TEXT, `marks` TEXT, `marks_type` TEXT, `division` TEXT, `tech_name` TEXT, `tech_level` TEXT, `etc` TEXT, `internship_company` TEXT, `internship_job_title` TEXT, `internship_country` TEXT, `internship_state` TEXT, `internship_city` TEXT, `internship_start_month` TEXT, `internship_start_year` TEXT, `internship_current` TEXT, `internship_end_month` TEXT, `internship_end_year` TEXT, `internship_desc` TEXT, `company_name` TEXT, `job_title` TEXT, `work_country` TEXT, `work_state` TEXT, `work_city` TEXT, `work_start_month` TEXT, `work_start_year` TEXT, `work_current` TEXT, `work_end_month` TEXT, `work_end_year` TEXT, `work_desc` TEXT, `lang_name` TEXT, `lang_level` TEXT, `photo` TEXT, `birth_date` TEXT, `fathers_name` TEXT, `nationality` TEXT, `gender` TEXT, `marital_status` TEXT, `passport_number` TEXT, `passport_number_date` TEXT, `personal_interest` TEXT, `professional_desc` TEXT, `profile` TEXT, `profile_desc` TEXT, `project_name` TEXT, `project_start_month` TEXT, `project_start_year` TEXT, `project_current` TEXT, `project_end_month` TEXT, `project_end_year` TEXT, `project_desc` TEXT, `project_type` TEXT, `project_client` TEXT, `project_role` TEXT, `project_size` TEXT, `project_technologies` TEXT, `project_url` TEXT, `project_credit` TEXT, `ref_prefix` TEXT, `ref_f_name` TEXT, `ref_l_name` TEXT, `ref_company_name` TEXT, `ref_job_title` TEXT, `ref_address` TEXT, `ref_phone` TEXT, `ref_email` TEXT, `skills` TEXT, `training_name` TEXT, `training_institute` TEXT, `training_status` TEXT, `training_year` TEXT, PRIMARY KEY(`id`))");
        // Headings uses the same layout: an integer id key and nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Headings` (`id` INTEGER NOT NULL, `drawable` TEXT, `headings` TEXT, `details` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row under id 42. This hash literal is the same as the first
        // hash passed to RoomOpenHelper below, so both must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dfee0fcc073f9430435f741b0de3d8c3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; the INSERT OR REPLACE in createAllTables
        // overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `Resume`");
        _db.execSQL("DROP TABLE IF EXISTS `Headings`");
      }

      // Nothing extra runs on first creation, because createAllTables already builds the schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Room reads and writes through the database opened here.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Starts change tracking on this open database for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
      }
    }, "dfee0fcc073f9430435f741b0de3d8c3", "40d317ca7caed7773653b9f3c91d815e");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The helper configuration builder below needs a context, so a missing one is rejected before
    // anything is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // This throws if the configuration has no open-helper factory.
    Objects.requireNonNull(configuration.sqliteOpenHelperFactory);
    // The factory returns the helper that opens the named database and sends its lifecycle events
    // to _openCallback.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the entity tables created above, or writes to a table would not
    // notify observers.
    return new InvalidationTracker(this, "Resume", "Headings");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // If either DELETE fails, setTransactionSuccessful is skipped and endTransaction rolls back,
    // so neither table is left half-cleared.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `Resume`");
      _db.execSQL("DELETE FROM `Headings`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ResumeDao resumeDao() {
    // Double-checked locking: the unlocked read returns quickly once the DAO is set, and the
    // second check inside the lock stops two threads from each building a ResumeDao_Impl.
    if (_resumeDao != null) {
      return _resumeDao;
    } else {
      synchronized(this) {
        if(_resumeDao == null) {
          _resumeDao = new ResumeDao_Impl(this);
        }
        return _resumeDao;
      }
    }
  }

  @Override
  public HeadingDao headingDao() {
    // Follows the same lazy, single-instance pattern as resumeDao and locks on the same monitor,
    // this.
    if (_headingDao != null) {
      return _headingDao;
    } else {
      synchronized(this) {
        if(_headingDao == null) {
          _headingDao = new HeadingDao_Impl(this);
        }
        return _headingDao;
      }
    }
  }
}
