/*
 * Runnable that removes a draft. Both deletes run on DraftAdapter's static database, so that
 * database must already be built before run is called. The heading rows go before the resume row,
 * and each delete uses its DAO's prepared statement bound to draftId.
 */
package app.resume;

import dao.HeadingDao_Impl;
import dao.ResumeDao_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

//Deletes the draft's image, its headings and its resume row
public final class DeleteDraftTask implements Runnable {
    public final String imagePath;
    public final long draftId;

    public DeleteDraftTask(String imagePath, long draftId) {
        this.imagePath = imagePath;
        this.draftId = draftId;
    }

    @Override
    public void run() {
        //Delete the image
        AppUtils.deleteFile(imagePath);
        //Deleting frm HeadingTable
        HeadingDao_Impl headingDao = (HeadingDao_Impl) DraftAdapter.database.headingDao();
        // The statement comes from the DAO's shared pool and is released in finally, after the
        // transaction ends, even if the delete throws.
        SupportSQLiteStatement headingStatement = headingDao.deleteStatement.acquire();
        headingDao.db.beginTransaction();
        try {
            headingStatement.bindLong(1, draftId);
            headingStatement.executeUpdateDelete();
            // Without setTransactionSuccessful, endTransaction rolls the delete back.
            headingDao.db.setTransactionSuccessful();
        } finally {
            headingDao.db.endTransaction();
            headingDao.deleteStatement.release(headingStatement);
        }
        //Deleting frm ResumeTable
        ResumeDao_Impl resumeDao = (ResumeDao_Impl) DraftAdapter.database.resumeDao();
        SupportSQLiteStatement resumeStatement = resumeDao.deleteStatement.acquire();
        resumeDao.db.beginTransaction();
        try {
            resumeStatement.bindLong(1, draftId);
            resumeStatement.executeUpdateDelete();
            resumeDao.db.setTransactionSuccessful();
        } finally {
            resumeDao.db.endTransaction();
            resumeDao.deleteStatement.release(resumeStatement);
        }
    }
}
