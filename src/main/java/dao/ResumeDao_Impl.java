/*
 * Compiles the Resume table's SQL against one RoomDatabase: an insert and an update that both bind
 * a Resume through bindColumns, and two delete statements, all kept on public fields for callers
 * to run. Of these, only deleteAll executes its own statement. bindColumns fills parameters 1 to
 * 99 in the exact order of the column lists, so the insert's 99 placeholders and the update's SET
 * clause must stay in step with it. The update binds id once more, as parameter 100, for its WHERE
 * clause.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.Resume;

/**
 * Written in the shape Room generates. Callers run the adapters and statements themselves inside
 * db's transactions.
 */
public final class ResumeDao_Impl implements ResumeDao {
  /**
   * Every adapter and statement is compiled against this database, and deleteAll opens its
   * transaction on it.
   */
  public final RoomDatabase db;

  public final EntityInsertionAdapter<Resume> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<Resume> updateAdapter;

  // Deletes the row whose id is bound to parameter 1.
  public final SharedSQLiteStatement deleteStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public ResumeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<Resume>(db) {
      @Override
      protected String createQuery() {
        // Insert and update both bind through bindColumns. A new column therefore needs its name
        // in both queries, one more placeholder here, a bind call at the next index, and the
        // update's WHERE index moved past it. Any mismatch shifts every later value into the wrong
        // column.
        return "INSERT OR ABORT INTO `Resume` (`id`,`career_objective`,`awards_desc`,`career_desc`,`os_name`,`os_level`,`soft_name`,`soft_level`,`prefix`,`f_name`,`l_name`,`address`,`country`,`state`,`city`,`pin_code`,`phone_number`,`email`,`declaration`,`def`,`school`,`board`,`edu_country`,`edu_state`,`edu_city`,`degree_type`,`field_of_study`,`graduation_status`,`edu_month`,`edu_year`,`marks`,`marks_type`,`division`,`tech_name`,`tech_level`,`etc`,`internship_company`,`internship_job_title`,`internship_country`,`internship_state`,`internship_city`,`internship_start_month`,`internship_start_year`,`internship_current`,`internship_end_month`,`internship_end_year`,`internship_desc`,`company_name`,`job_title`,`work_country`,`work_state`,`work_city`,`work_start_month`,`work_start_year`,`work_current`,`work_end_month`,`work_end_year`,`work_desc`,`lang_name`,`lang_level`,`photo`,`birth_date`,`fathers_name`,`nationality`,`gender`,`marital_status`,`passport_number`,`passport_number_date`,`personal_interest`,`professional_desc`,`profile`,`profile_desc`,`project_name`,`project_start_month`,`project_start_year`,`project_current`,`project_end_month`,`project_end_year`,`project_desc`,`project_type`,`project_client`,`project_role`,`project_size`,`project_technologies`,`project_url`,`project_credit`,`ref_prefix`,`ref_f_name`,`ref_l_name`,`ref_company_name`,`ref_job_title`,`ref_address`,`ref_phone`,`ref_email`,`skills`,`training_name`,`training_institute`,`training_status`,`training_year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Resume value) {
        bindColumns(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Resume>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint failure ends this statement and undoes its changes, instead of
        // replacing or skipping the row.
        return "UPDATE OR ABORT `Resume` SET `id` = ?,`career_objective` = ?,`awards_desc` = ?,`career_desc` = ?,`os_name` = ?,`os_level` = ?,`soft_name` = ?,`soft_level` = ?,`prefix` = ?,`f_name` = ?,`l_name` = ?,`address` = ?,`country` = ?,`state` = ?,`city` = ?,`pin_code` = ?,`phone_number` = ?,`email` = ?,`declaration` = ?,`def` = ?,`school` = ?,`board` = ?,`edu_country` = ?,`edu_state` = ?,`edu_city` = ?,`degree_type` = ?,`field_of_study` = ?,`graduation_status` = ?,`edu_month` = ?,`edu_year` = ?,`marks` = ?,`marks_type` = ?,`division` = ?,`tech_name` = ?,`tech_level` = ?,`etc` = ?,`internship_company` = ?,`internship_job_title` = ?,`internship_country` = ?,`internship_state` = ?,`internship_city` = ?,`internship_start_month` = ?,`internship_start_year` = ?,`internship_current` = ?,`internship_end_month` = ?,`internship_end_year` = ?,`internship_desc` = ?,`company_name` = ?,`job_title` = ?,`work_country` = ?,`work_state` = ?,`work_city` = ?,`work_start_month` = ?,`work_start_year` = ?,`work_current` = ?,`work_end_month` = ?,`work_end_year` = ?,`work_desc` = ?,`lang_name` = ?,`lang_level` = ?,`photo` = ?,`birth_date` = ?,`fathers_name` = ?,`nationality` = ?,`gender` = ?,`marital_status` = ?,`passport_number` = ?,`passport_number_date` = ?,`personal_interest` = ?,`professional_desc` = ?,`profile` = ?,`profile_desc` = ?,`project_name` = ?,`project_start_month` = ?,`project_start_year` = ?,`project_current` = ?,`project_end_month` = ?,`project_end_year` = ?,`project_desc` = ?,`project_type` = ?,`project_client` = ?,`project_role` = ?,`project_size` = ?,`project_technologies` = ?,`project_url` = ?,`project_credit` = ?,`ref_prefix` = ?,`ref_f_name` = ?,`ref_l_name` = ?,`ref_company_name` = ?,`ref_job_title` = ?,`ref_address` = ?,`ref_phone` = ?,`ref_email` = ?,`skills` = ?,`training_name` = ?,`training_institute` = ?,`training_status` = ?,`training_year` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Resume value) {
        bindColumns(stmt, value);
        // Parameter 100 is the WHERE id, bound after the 99 SET values. It repeats value.id, so
        // the update targets the same row whose id it writes and can never move a row to a new id.
        stmt.bindLong(100, value.id);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Resume` WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // No WHERE clause, so this empties the table.
        return "DELETE FROM `Resume`";
      }
    };
  }

  // Binds the columns in table order to parameters 1..n, id first.
  static void bindColumns(SupportSQLiteStatement stmt, Resume value) {
    // id goes through bindLong directly rather than bindText, so it is never bound as NULL here.
    stmt.bindLong(1, value.id);
    // From here on every value is text; bindText binds NULL for a null field, so an unset field is
    // stored as NULL rather than as an empty string.
    bindText(stmt, 2, value.careerObjective);
    bindText(stmt, 3, value.awardsDesc);
    bindText(stmt, 4, value.careerDesc);
    // Parameters 5 and 6, like 7 and 8, 34 and 35, and 59 and 60, are name and level pairs, the
    // two halves a LanguageEntry holds.
    bindText(stmt, 5, value.osName);
    bindText(stmt, 6, value.osLevel);
    bindText(stmt, 7, value.softName);
    bindText(stmt, 8, value.softLevel);
    // Parameters 9 to 18 are the name, address and contact columns.
    bindText(stmt, 9, value.prefix);
    bindText(stmt, 10, value.firstName);
    bindText(stmt, 11, value.lastName);
    bindText(stmt, 12, value.address);
    bindText(stmt, 13, value.country);
    bindText(stmt, 14, value.state);
    bindText(stmt, 15, value.city);
    bindText(stmt, 16, value.pinCode);
    bindText(stmt, 17, value.phoneNumber);
    bindText(stmt, 18, value.email);
    bindText(stmt, 19, value.declaration);
    bindText(stmt, 20, value.def);
    // Parameters 21 to 33 follow EducationEntry's field order, school through division.
    bindText(stmt, 21, value.school);
    bindText(stmt, 22, value.board);
    bindText(stmt, 23, value.eduCountry);
    bindText(stmt, 24, value.eduState);
    bindText(stmt, 25, value.eduCity);
    bindText(stmt, 26, value.degreeType);
    bindText(stmt, 27, value.fieldOfStudy);
    bindText(stmt, 28, value.graduationStatus);
    bindText(stmt, 29, value.eduMonth);
    bindText(stmt, 30, value.eduYear);
    bindText(stmt, 31, value.marks);
    bindText(stmt, 32, value.marksType);
    bindText(stmt, 33, value.division);
    bindText(stmt, 34, value.techName);
    bindText(stmt, 35, value.techLevel);
    bindText(stmt, 36, value.etc);
    // Parameters 37 to 47 follow InternshipEntry's field order, from the company to the
    // description.
    bindText(stmt, 37, value.internshipCompany);
    bindText(stmt, 38, value.internshipJobTitle);
    bindText(stmt, 39, value.internshipCountry);
    bindText(stmt, 40, value.internshipState);
    bindText(stmt, 41, value.internshipCity);
    bindText(stmt, 42, value.internshipStartMonth);
    bindText(stmt, 43, value.internshipStartYear);
    bindText(stmt, 44, value.internshipCurrent);
    bindText(stmt, 45, value.internshipEndMonth);
    bindText(stmt, 46, value.internshipEndYear);
    bindText(stmt, 47, value.internshipDesc);
    // Parameters 48 to 58 repeat that order for the work columns, which InternshipEntry also
    // holds.
    bindText(stmt, 48, value.companyName);
    bindText(stmt, 49, value.jobTitle);
    bindText(stmt, 50, value.workCountry);
    bindText(stmt, 51, value.workState);
    bindText(stmt, 52, value.workCity);
    bindText(stmt, 53, value.workStartMonth);
    bindText(stmt, 54, value.workStartYear);
    bindText(stmt, 55, value.workCurrent);
    bindText(stmt, 56, value.workEndMonth);
    bindText(stmt, 57, value.workEndYear);
    bindText(stmt, 58, value.workDesc);
    bindText(stmt, 59, value.langName);
    bindText(stmt, 60, value.langLevel);
    // Parameters 61 to 72 are the photo and the personal and profile text columns.
    bindText(stmt, 61, value.photo);
    bindText(stmt, 62, value.birthDate);
    bindText(stmt, 63, value.fathersName);
    bindText(stmt, 64, value.nationality);
    bindText(stmt, 65, value.gender);
    bindText(stmt, 66, value.maritalStatus);
    bindText(stmt, 67, value.passportNumber);
    bindText(stmt, 68, value.passportNumberDate);
    bindText(stmt, 69, value.personalInterest);
    bindText(stmt, 70, value.professionalDesc);
    bindText(stmt, 71, value.profile);
    bindText(stmt, 72, value.profileDesc);
    // Parameters 73 to 86 follow ProjectEntry's field order, name through credits.
    bindText(stmt, 73, value.projectName);
    bindText(stmt, 74, value.projectStartMonth);
    bindText(stmt, 75, value.projectStartYear);
    bindText(stmt, 76, value.projectCurrent);
    bindText(stmt, 77, value.projectEndMonth);
    bindText(stmt, 78, value.projectEndYear);
    bindText(stmt, 79, value.projectDesc);
    bindText(stmt, 80, value.projectType);
    bindText(stmt, 81, value.projectClient);
    bindText(stmt, 82, value.projectRole);
    bindText(stmt, 83, value.projectSize);
    bindText(stmt, 84, value.projectTechnologies);
    bindText(stmt, 85, value.projectUrl);
    bindText(stmt, 86, value.projectCredit);
    // Parameters 87 to 94 follow ReferenceItem's field order; parameter 95, skills, sits between
    // the references and the training columns.
    bindText(stmt, 87, value.refPrefix);
    bindText(stmt, 88, value.refFName);
    bindText(stmt, 89, value.refLName);
    bindText(stmt, 90, value.refCompanyName);
    bindText(stmt, 91, value.refJobTitle);
    bindText(stmt, 92, value.refAddress);
    bindText(stmt, 93, value.refPhone);
    bindText(stmt, 94, value.refEmail);
    bindText(stmt, 95, value.skills);
    // Parameters 96 to 99 follow TrainingEntry's order and end the list, leaving 100 for the
    // update's WHERE.
    bindText(stmt, 96, value.trainingName);
    bindText(stmt, 97, value.trainingInstitute);
    bindText(stmt, 98, value.trainingStatus);
    bindText(stmt, 99, value.trainingYear);
  }

  /**
   * A null field binds SQL NULL, so bindString is reached only with a non-null value.
   */
  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void deleteAll() {
    // Room throws here if this thread is inside a suspending transaction, so this blocking call
    // must not be made from one.
    db.assertNotSuspendingTransaction();
    // acquire reuses the one compiled DELETE when it is free; the release in finally hands it back
    // even when the delete throws.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back, so an exception before this point
      // leaves the table untouched.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }
}
