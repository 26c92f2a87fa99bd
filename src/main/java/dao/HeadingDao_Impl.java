/*
 * Compiles the Headings table's insert, update and delete statements against one RoomDatabase and
 * exposes them as public fields; of these, only deleteAll runs its statement itself. Insert and
 * update share bindColumns, which fills parameters 1 to 4. The update then binds id a second time
 * as parameter 5 for its WHERE clause.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.Heading;

/**
 * Written in the shape Room generates. Callers run the adapters and statements themselves inside
 * db's transactions.
 */
public final class HeadingDao_Impl implements HeadingDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<Heading> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<Heading> updateAdapter;

  // Deletes the row whose id is bound to parameter 1.
  public final SharedSQLiteStatement deleteStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public HeadingDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<Heading>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `Headings` (`id`,`drawable`,`headings`,`details`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Heading value) {
        bindColumns(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Heading>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Headings` SET `id` = ?,`drawable` = ?,`headings` = ?,`details` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Heading value) {
        bindColumns(stmt, value);
        // Parameter 5 is the WHERE id and repeats value.id, so this update cannot change a row's
        // id. A null id binds NULL, which matches no row.
        bindId(stmt, 5, value.id);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Headings` WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // No WHERE clause, so every row is removed.
        return "DELETE FROM `Headings`";
      }
    };
  }

  // Binds the columns in table order to parameters 1..n, id first.
  static void bindColumns(SupportSQLiteStatement stmt, Heading value) {
    bindId(stmt, 1, value.id);
    bindText(stmt, 2, value.drawable);
    bindText(stmt, 3, value.headings);
    bindText(stmt, 4, value.details);
  }

  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * The Long is unboxed only after the null check, so a null id binds NULL instead of throwing.
   */
  static void bindId(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public void deleteAll() {
    // Room throws here if this thread is inside a suspending transaction, so this blocking method
    // must not be called from one.
    db.assertNotSuspendingTransaction();
    // acquire reuses the shared compiled statement when it is free; the release in finally hands
    // it back even if the delete throws.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back, so an exception before this point
      // leaves the table unchanged.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }
}
