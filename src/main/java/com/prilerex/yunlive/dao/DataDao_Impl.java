/*
 * Stores and reads three kinds of rows (PTPLog, PTPPhoto and Photo) through one RoomDatabase and
 * the androidx.sqlite statement API. The constructor builds one insert adapter per table and six
 * reusable delete statements, all tied to the same database held in __db. Each save method runs a
 * single INSERT OR REPLACE inside its own transaction and returns the row id. Each delete method
 * borrows a shared statement, runs it inside a transaction and always hands it back. Each read
 * method runs a SELECT, maps every cursor row to an entity by column name, then closes the cursor
 * and releases the query. Every DAO call runs synchronously on the caller's thread.
 */
package com.prilerex.yunlive.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilerex.yunlive.data.PTPLog;
import com.prilerex.yunlive.data.PTPPhoto;
import com.prilerex.yunlive.data.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DataDao for a single RoomDatabase. Every field is final and set once in the
 * constructor, so the adapters and shared statements live as long as this object and are reused by
 * every call.
 */
@SuppressWarnings("unchecked")
public final class DataDao_Impl implements DataDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against.
   * Transactions are begun and ended on it, so a write made here takes part in any transaction the
   * caller already holds on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the PTPLog insert once and rebinds it for each entity passed to savePtpLog, instead
   * of building new SQL on every save.
   */
  private final EntityInsertionAdapter<PTPLog> __insertionAdapterOfPTPLog;

  /**
   * Insert adapter for PTPPhoto rows. It is used only by savePtpDownloadPhoto.
   */
  private final EntityInsertionAdapter<PTPPhoto> __insertionAdapterOfPTPPhoto;

  /**
   * Insert adapter for the 29-column Photo table. It is used only by saveNewPtpDownloadPhoto.
   */
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  /**
   * Reusable delete statement with one parameter. A caller must acquire it, bind it, run it and
   * then release it. Releasing it in a finally block keeps it available for the next call even
   * when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalPtpLog;

  /**
   * Reusable delete statement with no parameters. It empties the ptplog table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocalPtpLog;

  /**
   * Reusable delete statement that removes ptpphoto rows matching a given photoId value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalPtpPhoto;

  /**
   * Reusable delete statement with no parameters. It empties the ptpphoto table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocalPtpPhoto;

  /**
   * Reusable delete statement that removes photo rows by localId, the first column of the Photo
   * insert.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewLocalPtpPhoto;

  /**
   * Reusable delete statement with no parameters. It empties the photo table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewAllLocalPtpPhoto;

  /**
   * Only builds the helper objects and runs no SQL. Each createQuery below returns the text that
   * the library compiles when the statement or adapter is first needed.
   */
  public DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one PTPLog to the eight placeholders of its insert. The bind indexes 1 to 8 must follow
    // the column list in createQuery exactly, or values land in the wrong columns.
    this.__insertionAdapterOfPTPLog = new EntityInsertionAdapter<PTPLog>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For an integer primary key, SQLite then picks a
        // new row id. OR REPLACE means a nonzero id that already exists deletes the old row and
        // writes this one in its place, so saving the same PTPLog twice updates it rather than
        // failing.
        return "INSERT OR REPLACE INTO `PTPLog` (`id`,`albumId`,`log`,`startTime`,`endTime`,`appVersion`,`userID`,`phoneBrand`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PTPLog value) {
        // The id goes through nullif in the SQL. For example, id 0 is stored as NULL, while id 15
        // is stored as 15 and replaces any existing row 15.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbumId());
        // log is bound with no null check, unlike appVersion, userID and phoneBrand below. The
        // code therefore relies on getLog returning a value.
        stmt.bindString(3, value.getLog());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        // Nullable columns take an explicit bindNull because bindString and bindLong accept only
        // real values. A null appVersion is stored as SQL NULL and is read back as null by
        // getLocalPtpLog.
        if (value.getAppVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppVersion());
        }
        // userID is a boxed Long. It is tested for null before unboxing into bindLong, which would
        // otherwise throw a NullPointerException on a null value.
        if (value.getUserID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserID());
        }
        if (value.getPhoneBrand() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneBrand());
        }
      }
    };
    // Maps one PTPPhoto to six placeholders. Its id column also goes through nullif, so the same
    // save-or-replace rules as PTPLog apply.
    this.__insertionAdapterOfPTPPhoto = new EntityInsertionAdapter<PTPPhoto>(__db) {
      @Override
      protected String createQuery() {
        // The column order here defines the bind indexes used below: 1 id, 2 fileHandle, 3
        // filePath, 4 url, 5 photoId, 6 uploadAlbumIds.
        return "INSERT OR REPLACE INTO `PTPPhoto` (`id`,`fileHandle`,`filePath`,`url`,`photoId`,`uploadAlbumIds`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PTPPhoto value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFileHandle());
        // filePath and url are bound with no null check. Only uploadAlbumIds, at index 6, is
        // treated as nullable in this adapter.
        stmt.bindString(3, value.getFilePath());
        stmt.bindString(4, value.getUrl());
        stmt.bindLong(5, value.getPhotoId());
        // A null uploadAlbumIds becomes SQL NULL. getLocalPtpPhoto checks isNull on this column
        // and restores the Java null.
        if (value.getUploadAlbumIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadAlbumIds());
        }
      }
    };
    // Maps one Photo to all 29 columns. Eight values (localId, id, photo_id, user_id,
    // photo_gallery_id, fileHandle and the two bound before them) go in directly, and every other
    // value is checked for null first.
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      protected String createQuery() {
        // Only the first placeholder, localId, is wrapped in nullif. A localId of 0 becomes NULL.
        // The second column, id, is a plain value, so a Photo with id 0 is stored as 0. Conflicts
        // under OR REPLACE are decided by whatever keys the photo table defines.
        return "INSERT OR REPLACE INTO `Photo` (`localId`,`id`,`photo_id`,`user_id`,`photo_gallery_id`,`photo_gallery_name`,`photo_gallery_category_id`,`photo_gallery_category_name`,`photo_name`,`photo_name_unique`,`media_type`,`size`,`md5`,`url`,`thumb_url`,`amp_url`,`url_raw`,`url_thumb`,`capture_time`,`create_time`,`update_time`,`resolution`,`fileHandle`,`photo_status`,`thumbFilePath`,`photoFrom`,`captureOriginDate`,`photoPath`,`compressPhotoPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        // localId is the value that deleteNewLocalPtpPhoto later matches. Once the database
        // assigns it, the row id returned by saveNewPtpDownloadPhoto is how a caller can find the
        // row again.
        stmt.bindLong(1, value.getLocalId());
        // id is bound as a primitive long, so it can never be NULL in the table. getNewLocalPhoto
        // reads it back with getLong and no isNull test.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPhoto_id());
        stmt.bindLong(4, value.getUser_id());
        // photo_gallery_id is the column that all three Photo queries filter on through their
        // albumId parameter.
        stmt.bindLong(5, value.getPhoto_gallery_id());
        // From here on, each nullable column uses the same pattern. A Java null is stored as SQL
        // NULL, and any other value is bound with the matching string or long setter.
        if (value.getPhoto_gallery_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoto_gallery_name());
        }
        // photo_gallery_category_id is a boxed Long, so a null check must come before unboxing it
        // for bindLong.
        if (value.getPhoto_gallery_category_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPhoto_gallery_category_id());
        }
        if (value.getPhoto_gallery_category_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto_gallery_category_name());
        }
        if (value.getPhoto_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoto_name());
        }
        if (value.getPhoto_name_unique() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoto_name_unique());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMedia_type());
        }
        // size is also a boxed Long. A missing size is stored as NULL instead of 0, so readers can
        // tell "unknown" apart from zero bytes.
        if (value.getSize() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSize());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMd5());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
        if (value.getThumb_url() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumb_url());
        }
        if (value.getAmp_url() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAmp_url());
        }
        if (value.getUrl_raw() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUrl_raw());
        }
        if (value.getUrl_thumb() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUrl_thumb());
        }
        // capture_time, create_time and update_time are stored as strings exactly as the getters
        // return them. No date parsing or formatting happens here.
        if (value.getCapture_time() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCapture_time());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdate_time());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getResolution());
        }
        // fileHandle is a primitive and is always bound, with no null branch. A Photo without a
        // real handle therefore stores its default value.
        stmt.bindLong(23, value.getFileHandle());
        // photo_status is a boxed Integer. It is widened to long by bindLong and read back with
        // getInt in the queries below.
        if (value.getPhoto_status() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPhoto_status());
        }
        if (value.getThumbFilePath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getThumbFilePath());
        }
        // photoFrom decides which of getNewLocalPtpPhoto and getNewLocalFtpPhoto returns the row.
        // A null here stores SQL NULL, and such a row is returned by neither of those two queries,
        // only by getNewLocalPhoto.
        if (value.getPhotoFrom() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPhotoFrom());
        }
        if (value.getCaptureOriginDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCaptureOriginDate());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhotoPath());
        }
        // Index 29 is the last placeholder. The count of ? marks in createQuery and the highest
        // bind index here must stay equal when a column is added.
        if (value.getCompressPhotoPath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCompressPhotoPath());
        }
      }
    };
    // The single parameter is bound to albumId in deleteLocalPtpLog. Every ptplog row with that
    // album goes at once, whatever its id.
    this.__preparedStmtOfDeleteLocalPtpLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ptplog where albumId=?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every ptplog row.
    this.__preparedStmtOfDeleteAllLocalPtpLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ptplog";
        return _query;
      }
    };
    // Matches on the photoId column, not on the id primary value that savePtpDownloadPhoto bound
    // at index 1.
    this.__preparedStmtOfDeleteLocalPtpPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ptpphoto where photoId=?";
        return _query;
      }
    };
    // Removes every ptpphoto row.
    this.__preparedStmtOfDeleteAllLocalPtpPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ptpphoto";
        return _query;
      }
    };
    // The table named here is photo, the same table the Photo adapter writes to, even though the
    // method name mentions Ptp.
    this.__preparedStmtOfDeleteNewLocalPtpPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from photo where localId=?";
        return _query;
      }
    };
    // Removes every photo row, whatever its photoFrom value.
    this.__preparedStmtOfDeleteNewAllLocalPtpPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from photo";
        return _query;
      }
    };
  }

  /**
   * Saves one PTPLog and returns the id of the inserted row.
   */
  @Override
  public long savePtpLog(final PTPLog ptpLog) {
    // Throws if the call is made from inside a suspending Room transaction, where this blocking
    // transaction could run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the caller already holds one on __db, this call
    // nests inside it.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row. When OR REPLACE overwrote an
      // existing row, it returns the id of the replacement row.
      long _result = __insertionAdapterOfPTPLog.insertAndReturnId(ptpLog);
      // Marks the transaction to commit. If the insert throws before this line, endTransaction
      // rolls it back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs in finally so that the transaction is always closed, with a commit or a rollback,
      // even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Saves one PTPPhoto with the same single-insert transaction as savePtpLog and returns its row
   * id.
   */
  @Override
  public long savePtpDownloadPhoto(final PTPPhoto photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With nullif on id, an id of 0 comes back here as the id the database assigned. The caller
      // can store it on the entity to update the same row later.
      long _result = __insertionAdapterOfPTPPhoto.insertAndReturnId(photo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one Photo into the photo table and returns its row id. For an integer localId key, that
   * row id is the localId that deleteNewLocalPtpPhoto expects.
   */
  @Override
  public long saveNewPtpDownloadPhoto(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All 29 columns are written in one statement. No other table is touched, so the transaction
      // covers just this row.
      long _result = __insertionAdapterOfPhoto.insertAndReturnId(photo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every ptplog row whose albumId equals the argument. No matching rows is not an error.
   */
  @Override
  public void deleteLocalPtpLog(final long albumId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. Another call gets a fresh one if this one is still in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalPtpLog.acquire();
    int _argIndex = 1;
    // The parameter is bound before the transaction starts. Index 1 matches the only ? in the
    // delete SQL.
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. That count is dropped, so a
        // caller cannot tell 0 deletions from 5.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back in the outer finally, after the transaction has ended, so it can
      // be reused.
      __preparedStmtOfDeleteLocalPtpLog.release(_stmt);
    }
  }

  /**
   * Empties the ptplog table in one transaction. The statement has nothing to bind.
   */
  @Override
  public void deleteAllLocalPtpLog() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocalPtpLog.acquire();
    try {
      __db.beginTransaction();
      try {
        // On an empty table this deletes 0 rows and returns normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllLocalPtpLog.release(_stmt);
    }
  }

  /**
   * Deletes ptpphoto rows whose photoId equals the argument. Rows are matched by photoId, not by
   * their id key.
   */
  @Override
  public void deleteLocalPtpPhoto(final long photoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalPtpPhoto.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, photoId);
    try {
      __db.beginTransaction();
      try {
        // If several ptpphoto rows share the same photoId, all of them are removed together in
        // this one statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocalPtpPhoto.release(_stmt);
    }
  }

  /**
   * Empties the ptpphoto table. It does not touch the photo table, which has its own
   * deleteNewAllLocalPtpPhoto.
   */
  @Override
  public void deleteAllLocalPtpPhoto() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocalPtpPhoto.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllLocalPtpPhoto.release(_stmt);
    }
  }

  /**
   * Deletes at most the photo rows whose localId equals the argument. An unknown localId removes
   * nothing.
   */
  @Override
  public void deleteNewLocalPtpPhoto(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewLocalPtpPhoto.acquire();
    int _argIndex = 1;
    // Passing the value returned by saveNewPtpDownloadPhoto here targets the row that save
    // created.
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNewLocalPtpPhoto.release(_stmt);
    }
  }

  /**
   * Empties the photo table, including rows that getNewLocalPtpPhoto and getNewLocalFtpPhoto would
   * return.
   */
  @Override
  public void deleteNewAllLocalPtpPhoto() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewAllLocalPtpPhoto.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNewAllLocalPtpPhoto.release(_stmt);
    }
  }

  /**
   * Returns every ptplog row as a PTPLog, in the order SQLite yields them, since the query has no
   * ORDER BY.
   */
  @Override
  public List<PTPLog> getLocalPtpLog() {
    final String _sql = "SELECT * FROM ptplog";
    // Takes a pooled query object sized for zero arguments. It must be released in finally, which
    // happens below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly and not copied, and null means no cancellation
    // signal. The whole result is read before the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, column positions are looked up by name once, before the loop. A renamed or
      // missing column throws IllegalArgumentException here instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfPhoneBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneBrand");
      // The list is pre-sized to the row count. A table with no rows yields an empty list, never
      // null.
      final List<PTPLog> _result = new ArrayList<PTPLog>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final PTPLog _item;
        final long _tmpId;
        // id, albumId, startTime and endTime are read as primitives with no isNull test. A NULL in
        // any of them would arrive as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpLog;
        // log has no isNull test either. Its value goes straight into the constructor, including a
        // null if the column holds NULL.
        _tmpLog = _cursor.getString(_cursorIndexOfLog);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpAppVersion;
        // The three nullable columns are checked first, so that SQL NULL becomes a Java null
        // instead of the cursor's default value for the type.
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Long _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        }
        final String _tmpPhoneBrand;
        if (_cursor.isNull(_cursorIndexOfPhoneBrand)) {
          _tmpPhoneBrand = null;
        } else {
          _tmpPhoneBrand = _cursor.getString(_cursorIndexOfPhoneBrand);
        }
        // The constructor arguments must stay in this order (id, albumId, log, startTime, endTime,
        // appVersion, userID, phoneBrand), which matches the column list of the insert adapter.
        _item = new PTPLog(_tmpId,_tmpAlbumId,_tmpLog,_tmpStartTime,_tmpEndTime,_tmpAppVersion,_tmpUserID,_tmpPhoneBrand);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen whether mapping
      // finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as the parameterless overload, but limited to rows whose albumId equals the
   * argument. For example, albumId 42 returns only the logs saved for album 42.
   */
  @Override
  public List<PTPLog> getLocalPtpLog(final long albumId) {
    final String _sql = "SELECT * FROM ptplog where albumId = ?";
    // The pool entry is sized for one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before the query runs. Index 1 is the only placeholder.
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfPhoneBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneBrand");
      final List<PTPLog> _result = new ArrayList<PTPLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PTPLog _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpLog;
        _tmpLog = _cursor.getString(_cursorIndexOfLog);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final Long _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        }
        final String _tmpPhoneBrand;
        if (_cursor.isNull(_cursorIndexOfPhoneBrand)) {
          _tmpPhoneBrand = null;
        } else {
          _tmpPhoneBrand = _cursor.getString(_cursorIndexOfPhoneBrand);
        }
        _item = new PTPLog(_tmpId,_tmpAlbumId,_tmpLog,_tmpStartTime,_tmpEndTime,_tmpAppVersion,_tmpUserID,_tmpPhoneBrand);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every ptpphoto row as a PTPPhoto. It has no filter, so it lists all rows that
   * savePtpDownloadPhoto wrote and the delete methods have not removed.
   */
  @Override
  public List<PTPPhoto> getLocalPtpPhoto() {
    final String _sql = "SELECT * FROM ptpphoto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHandle");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfUploadAlbumIds = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadAlbumIds");
      final List<PTPPhoto> _result = new ArrayList<PTPPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PTPPhoto _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpFileHandle;
        // fileHandle is read with getInt, matching the int the PTPPhoto constructor takes.
        _tmpFileHandle = _cursor.getInt(_cursorIndexOfFileHandle);
        final String _tmpFilePath;
        // filePath and url are read with no isNull test, unlike uploadAlbumIds below.
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final long _tmpPhotoId;
        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        final String _tmpUploadAlbumIds;
        if (_cursor.isNull(_cursorIndexOfUploadAlbumIds)) {
          _tmpUploadAlbumIds = null;
        } else {
          _tmpUploadAlbumIds = _cursor.getString(_cursorIndexOfUploadAlbumIds);
        }
        // Constructor order (id, fileHandle, filePath, url, photoId, uploadAlbumIds) follows the
        // insert's column list.
        _item = new PTPPhoto(_tmpId,_tmpFileHandle,_tmpFilePath,_tmpUrl,_tmpPhotoId,_tmpUploadAlbumIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every photo row whose photo_gallery_id equals albumId, whatever its photoFrom value,
   * including NULL. It is the union of the Ptp and Ftp queries below plus any rows with a NULL
   * photoFrom.
   */
  @Override
  public List<Photo> getNewLocalPhoto(final long albumId) {
    final String _sql = "SELECT * FROM photo where photo_gallery_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 29 column positions are resolved up front. A schema change that drops any one of them
      // makes this method throw before reading a row.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPhotoGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_id");
      final int _cursorIndexOfPhotoGalleryName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_name");
      final int _cursorIndexOfPhotoGalleryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_category_id");
      final int _cursorIndexOfPhotoGalleryCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_category_name");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoNameUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name_unique");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfAmpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "amp_url");
      final int _cursorIndexOfUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "url_raw");
      final int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "url_thumb");
      final int _cursorIndexOfCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfFileHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHandle");
      final int _cursorIndexOfPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_status");
      final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
      final int _cursorIndexOfPhotoFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrom");
      final int _cursorIndexOfCaptureOriginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "captureOriginDate");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfCompressPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "compressPhotoPath");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        // Unlike PTPLog and PTPPhoto, a Photo is built empty and then filled one column at a time
        // through setters.
        _item = new Photo();
        final long _tmpLocalId;
        // localId, id, photo_id, user_id and photo_gallery_id are read as primitives with no
        // isNull test, mirroring how the insert binds them directly.
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPhoto_id;
        _tmpPhoto_id = _cursor.getLong(_cursorIndexOfPhotoId);
        _item.setPhoto_id(_tmpPhoto_id);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final long _tmpPhoto_gallery_id;
        _tmpPhoto_gallery_id = _cursor.getLong(_cursorIndexOfPhotoGalleryId);
        _item.setPhoto_gallery_id(_tmpPhoto_gallery_id);
        final String _tmpPhoto_gallery_name;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryName)) {
          _tmpPhoto_gallery_name = null;
        } else {
          _tmpPhoto_gallery_name = _cursor.getString(_cursorIndexOfPhotoGalleryName);
        }
        _item.setPhoto_gallery_name(_tmpPhoto_gallery_name);
        // A boxed Long, so a NULL category id stays null instead of turning into 0.
        final Long _tmpPhoto_gallery_category_id;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryCategoryId)) {
          _tmpPhoto_gallery_category_id = null;
        } else {
          _tmpPhoto_gallery_category_id = _cursor.getLong(_cursorIndexOfPhotoGalleryCategoryId);
        }
        _item.setPhoto_gallery_category_id(_tmpPhoto_gallery_category_id);
        final String _tmpPhoto_gallery_category_name;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryCategoryName)) {
          _tmpPhoto_gallery_category_name = null;
        } else {
          _tmpPhoto_gallery_category_name = _cursor.getString(_cursorIndexOfPhotoGalleryCategoryName);
        }
        _item.setPhoto_gallery_category_name(_tmpPhoto_gallery_category_name);
        final String _tmpPhoto_name;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhoto_name = null;
        } else {
          _tmpPhoto_name = _cursor.getString(_cursorIndexOfPhotoName);
        }
        _item.setPhoto_name(_tmpPhoto_name);
        final String _tmpPhoto_name_unique;
        if (_cursor.isNull(_cursorIndexOfPhotoNameUnique)) {
          _tmpPhoto_name_unique = null;
        } else {
          _tmpPhoto_name_unique = _cursor.getString(_cursorIndexOfPhotoNameUnique);
        }
        _item.setPhoto_name_unique(_tmpPhoto_name_unique);
        final String _tmpMedia_type;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMedia_type = null;
        } else {
          _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMedia_type(_tmpMedia_type);
        // size follows the same rule. For example, a row saved with a null size comes back null,
        // while a row saved with size 0 comes back 0.
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpThumb_url;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumb_url = null;
        } else {
          _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.setThumb_url(_tmpThumb_url);
        final String _tmpAmp_url;
        if (_cursor.isNull(_cursorIndexOfAmpUrl)) {
          _tmpAmp_url = null;
        } else {
          _tmpAmp_url = _cursor.getString(_cursorIndexOfAmpUrl);
        }
        _item.setAmp_url(_tmpAmp_url);
        final String _tmpUrl_raw;
        if (_cursor.isNull(_cursorIndexOfUrlRaw)) {
          _tmpUrl_raw = null;
        } else {
          _tmpUrl_raw = _cursor.getString(_cursorIndexOfUrlRaw);
        }
        _item.setUrl_raw(_tmpUrl_raw);
        final String _tmpUrl_thumb;
        if (_cursor.isNull(_cursorIndexOfUrlThumb)) {
          _tmpUrl_thumb = null;
        } else {
          _tmpUrl_thumb = _cursor.getString(_cursorIndexOfUrlThumb);
        }
        _item.setUrl_thumb(_tmpUrl_thumb);
        final String _tmpCapture_time;
        if (_cursor.isNull(_cursorIndexOfCaptureTime)) {
          _tmpCapture_time = null;
        } else {
          _tmpCapture_time = _cursor.getString(_cursorIndexOfCaptureTime);
        }
        _item.setCapture_time(_tmpCapture_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item.setResolution(_tmpResolution);
        // fileHandle is read as a plain int, matching the primitive the adapter always binds.
        final int _tmpFileHandle;
        _tmpFileHandle = _cursor.getInt(_cursorIndexOfFileHandle);
        _item.setFileHandle(_tmpFileHandle);
        // photo_status was bound with bindLong from an Integer and is read back with getInt, with
        // an isNull test that keeps null distinct from 0.
        final Integer _tmpPhoto_status;
        if (_cursor.isNull(_cursorIndexOfPhotoStatus)) {
          _tmpPhoto_status = null;
        } else {
          _tmpPhoto_status = _cursor.getInt(_cursorIndexOfPhotoStatus);
        }
        _item.setPhoto_status(_tmpPhoto_status);
        final String _tmpThumbFilePath;
        if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
          _tmpThumbFilePath = null;
        } else {
          _tmpThumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
        }
        _item.setThumbFilePath(_tmpThumbFilePath);
        // photoFrom is read back null-aware, so callers can see the NULL rows that the two
        // filtered queries leave out.
        final Integer _tmpPhotoFrom;
        if (_cursor.isNull(_cursorIndexOfPhotoFrom)) {
          _tmpPhotoFrom = null;
        } else {
          _tmpPhotoFrom = _cursor.getInt(_cursorIndexOfPhotoFrom);
        }
        _item.setPhotoFrom(_tmpPhotoFrom);
        final String _tmpCaptureOriginDate;
        if (_cursor.isNull(_cursorIndexOfCaptureOriginDate)) {
          _tmpCaptureOriginDate = null;
        } else {
          _tmpCaptureOriginDate = _cursor.getString(_cursorIndexOfCaptureOriginDate);
        }
        _item.setCaptureOriginDate(_tmpCaptureOriginDate);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final String _tmpCompressPhotoPath;
        if (_cursor.isNull(_cursorIndexOfCompressPhotoPath)) {
          _tmpCompressPhotoPath = null;
        } else {
          _tmpCompressPhotoPath = _cursor.getString(_cursorIndexOfCompressPhotoPath);
        }
        _item.setCompressPhotoPath(_tmpCompressPhotoPath);
        _result.add(_item);
      }
      // The list keeps SQLite's row order, because the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getNewLocalPhoto, but for one album keeps only rows whose photoFrom is not 2.
   * Example: album 7 holds three photos with photoFrom 1, 2 and NULL. This returns only the
   * photoFrom 1 row, getNewLocalFtpPhoto returns only the photoFrom 2 row, and getNewLocalPhoto
   * returns all three.
   */
  @Override
  public List<Photo> getNewLocalPtpPhoto(final long albumId) {
    // In SQL, NULL != 2 evaluates to NULL, not true. A row with a NULL photoFrom therefore fails
    // this WHERE clause and is left out.
    final String _sql = "SELECT * FROM photo where photo_gallery_id=? and photoFrom!=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // albumId is compared with photo_gallery_id. The value 2 is written into the SQL text and is
    // not bound.
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPhotoGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_id");
      final int _cursorIndexOfPhotoGalleryName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_name");
      final int _cursorIndexOfPhotoGalleryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_category_id");
      final int _cursorIndexOfPhotoGalleryCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_category_name");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoNameUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name_unique");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfAmpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "amp_url");
      final int _cursorIndexOfUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "url_raw");
      final int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "url_thumb");
      final int _cursorIndexOfCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfFileHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHandle");
      final int _cursorIndexOfPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_status");
      final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
      final int _cursorIndexOfPhotoFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrom");
      final int _cursorIndexOfCaptureOriginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "captureOriginDate");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfCompressPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "compressPhotoPath");
      // Sized from the filtered cursor, so it holds just the matching rows. No match gives an
      // empty list.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        // Each row gets a new Photo. The setter order below has no effect on the result, because
        // every setter writes a separate field.
        _item = new Photo();
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPhoto_id;
        _tmpPhoto_id = _cursor.getLong(_cursorIndexOfPhotoId);
        _item.setPhoto_id(_tmpPhoto_id);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final long _tmpPhoto_gallery_id;
        _tmpPhoto_gallery_id = _cursor.getLong(_cursorIndexOfPhotoGalleryId);
        _item.setPhoto_gallery_id(_tmpPhoto_gallery_id);
        final String _tmpPhoto_gallery_name;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryName)) {
          _tmpPhoto_gallery_name = null;
        } else {
          _tmpPhoto_gallery_name = _cursor.getString(_cursorIndexOfPhotoGalleryName);
        }
        _item.setPhoto_gallery_name(_tmpPhoto_gallery_name);
        final Long _tmpPhoto_gallery_category_id;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryCategoryId)) {
          _tmpPhoto_gallery_category_id = null;
        } else {
          _tmpPhoto_gallery_category_id = _cursor.getLong(_cursorIndexOfPhotoGalleryCategoryId);
        }
        _item.setPhoto_gallery_category_id(_tmpPhoto_gallery_category_id);
        final String _tmpPhoto_gallery_category_name;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryCategoryName)) {
          _tmpPhoto_gallery_category_name = null;
        } else {
          _tmpPhoto_gallery_category_name = _cursor.getString(_cursorIndexOfPhotoGalleryCategoryName);
        }
        _item.setPhoto_gallery_category_name(_tmpPhoto_gallery_category_name);
        final String _tmpPhoto_name;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhoto_name = null;
        } else {
          _tmpPhoto_name = _cursor.getString(_cursorIndexOfPhotoName);
        }
        _item.setPhoto_name(_tmpPhoto_name);
        final String _tmpPhoto_name_unique;
        if (_cursor.isNull(_cursorIndexOfPhotoNameUnique)) {
          _tmpPhoto_name_unique = null;
        } else {
          _tmpPhoto_name_unique = _cursor.getString(_cursorIndexOfPhotoNameUnique);
        }
        _item.setPhoto_name_unique(_tmpPhoto_name_unique);
        final String _tmpMedia_type;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMedia_type = null;
        } else {
          _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMedia_type(_tmpMedia_type);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpThumb_url;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumb_url = null;
        } else {
          _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.setThumb_url(_tmpThumb_url);
        final String _tmpAmp_url;
        if (_cursor.isNull(_cursorIndexOfAmpUrl)) {
          _tmpAmp_url = null;
        } else {
          _tmpAmp_url = _cursor.getString(_cursorIndexOfAmpUrl);
        }
        _item.setAmp_url(_tmpAmp_url);
        final String _tmpUrl_raw;
        if (_cursor.isNull(_cursorIndexOfUrlRaw)) {
          _tmpUrl_raw = null;
        } else {
          _tmpUrl_raw = _cursor.getString(_cursorIndexOfUrlRaw);
        }
        _item.setUrl_raw(_tmpUrl_raw);
        final String _tmpUrl_thumb;
        if (_cursor.isNull(_cursorIndexOfUrlThumb)) {
          _tmpUrl_thumb = null;
        } else {
          _tmpUrl_thumb = _cursor.getString(_cursorIndexOfUrlThumb);
        }
        _item.setUrl_thumb(_tmpUrl_thumb);
        final String _tmpCapture_time;
        if (_cursor.isNull(_cursorIndexOfCaptureTime)) {
          _tmpCapture_time = null;
        } else {
          _tmpCapture_time = _cursor.getString(_cursorIndexOfCaptureTime);
        }
        _item.setCapture_time(_tmpCapture_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item.setResolution(_tmpResolution);
        final int _tmpFileHandle;
        _tmpFileHandle = _cursor.getInt(_cursorIndexOfFileHandle);
        _item.setFileHandle(_tmpFileHandle);
        final Integer _tmpPhoto_status;
        if (_cursor.isNull(_cursorIndexOfPhotoStatus)) {
          _tmpPhoto_status = null;
        } else {
          _tmpPhoto_status = _cursor.getInt(_cursorIndexOfPhotoStatus);
        }
        _item.setPhoto_status(_tmpPhoto_status);
        final String _tmpThumbFilePath;
        if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
          _tmpThumbFilePath = null;
        } else {
          _tmpThumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
        }
        _item.setThumbFilePath(_tmpThumbFilePath);
        final Integer _tmpPhotoFrom;
        if (_cursor.isNull(_cursorIndexOfPhotoFrom)) {
          _tmpPhotoFrom = null;
        } else {
          _tmpPhotoFrom = _cursor.getInt(_cursorIndexOfPhotoFrom);
        }
        // Every returned item has photoFrom other than 2 and never null, because the WHERE clause
        // already dropped both cases.
        _item.setPhotoFrom(_tmpPhotoFrom);
        final String _tmpCaptureOriginDate;
        if (_cursor.isNull(_cursorIndexOfCaptureOriginDate)) {
          _tmpCaptureOriginDate = null;
        } else {
          _tmpCaptureOriginDate = _cursor.getString(_cursorIndexOfCaptureOriginDate);
        }
        _item.setCaptureOriginDate(_tmpCaptureOriginDate);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final String _tmpCompressPhotoPath;
        if (_cursor.isNull(_cursorIndexOfCompressPhotoPath)) {
          _tmpCompressPhotoPath = null;
        } else {
          _tmpCompressPhotoPath = _cursor.getString(_cursorIndexOfCompressPhotoPath);
        }
        _item.setCompressPhotoPath(_tmpCompressPhotoPath);
        _result.add(_item);
      }
      // The caller owns the returned list. The cursor and pooled query are released in finally
      // before the method returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the photo rows of one album whose photoFrom equals 2. Rows with a NULL photoFrom are
   * excluded, as they are from getNewLocalPtpPhoto.
   */
  @Override
  public List<Photo> getNewLocalFtpPhoto(final long albumId) {
    // The equality test on photoFrom complements the != 2 filter of getNewLocalPtpPhoto for every
    // row whose photoFrom is not NULL.
    final String _sql = "SELECT * FROM photo where photo_gallery_id=? and photoFrom=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no copied cursor and no cancellation signal. The cursor stays open only
    // until the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPhotoGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_id");
      final int _cursorIndexOfPhotoGalleryName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_name");
      final int _cursorIndexOfPhotoGalleryCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_category_id");
      final int _cursorIndexOfPhotoGalleryCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_category_name");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoNameUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name_unique");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfAmpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "amp_url");
      final int _cursorIndexOfUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "url_raw");
      final int _cursorIndexOfUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "url_thumb");
      final int _cursorIndexOfCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfFileHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHandle");
      final int _cursorIndexOfPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_status");
      final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
      final int _cursorIndexOfPhotoFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "photoFrom");
      final int _cursorIndexOfCaptureOriginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "captureOriginDate");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfCompressPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "compressPhotoPath");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        // Built and filled the same way as in the other two Photo queries. A column change must be
        // made in all three mappings and in the Photo adapter.
        _item = new Photo();
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPhoto_id;
        _tmpPhoto_id = _cursor.getLong(_cursorIndexOfPhotoId);
        _item.setPhoto_id(_tmpPhoto_id);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final long _tmpPhoto_gallery_id;
        _tmpPhoto_gallery_id = _cursor.getLong(_cursorIndexOfPhotoGalleryId);
        _item.setPhoto_gallery_id(_tmpPhoto_gallery_id);
        final String _tmpPhoto_gallery_name;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryName)) {
          _tmpPhoto_gallery_name = null;
        } else {
          _tmpPhoto_gallery_name = _cursor.getString(_cursorIndexOfPhotoGalleryName);
        }
        _item.setPhoto_gallery_name(_tmpPhoto_gallery_name);
        final Long _tmpPhoto_gallery_category_id;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryCategoryId)) {
          _tmpPhoto_gallery_category_id = null;
        } else {
          _tmpPhoto_gallery_category_id = _cursor.getLong(_cursorIndexOfPhotoGalleryCategoryId);
        }
        _item.setPhoto_gallery_category_id(_tmpPhoto_gallery_category_id);
        final String _tmpPhoto_gallery_category_name;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryCategoryName)) {
          _tmpPhoto_gallery_category_name = null;
        } else {
          _tmpPhoto_gallery_category_name = _cursor.getString(_cursorIndexOfPhotoGalleryCategoryName);
        }
        _item.setPhoto_gallery_category_name(_tmpPhoto_gallery_category_name);
        final String _tmpPhoto_name;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhoto_name = null;
        } else {
          _tmpPhoto_name = _cursor.getString(_cursorIndexOfPhotoName);
        }
        _item.setPhoto_name(_tmpPhoto_name);
        final String _tmpPhoto_name_unique;
        if (_cursor.isNull(_cursorIndexOfPhotoNameUnique)) {
          _tmpPhoto_name_unique = null;
        } else {
          _tmpPhoto_name_unique = _cursor.getString(_cursorIndexOfPhotoNameUnique);
        }
        _item.setPhoto_name_unique(_tmpPhoto_name_unique);
        final String _tmpMedia_type;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMedia_type = null;
        } else {
          _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMedia_type(_tmpMedia_type);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpThumb_url;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumb_url = null;
        } else {
          _tmpThumb_url = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.setThumb_url(_tmpThumb_url);
        final String _tmpAmp_url;
        if (_cursor.isNull(_cursorIndexOfAmpUrl)) {
          _tmpAmp_url = null;
        } else {
          _tmpAmp_url = _cursor.getString(_cursorIndexOfAmpUrl);
        }
        _item.setAmp_url(_tmpAmp_url);
        final String _tmpUrl_raw;
        if (_cursor.isNull(_cursorIndexOfUrlRaw)) {
          _tmpUrl_raw = null;
        } else {
          _tmpUrl_raw = _cursor.getString(_cursorIndexOfUrlRaw);
        }
        _item.setUrl_raw(_tmpUrl_raw);
        final String _tmpUrl_thumb;
        if (_cursor.isNull(_cursorIndexOfUrlThumb)) {
          _tmpUrl_thumb = null;
        } else {
          _tmpUrl_thumb = _cursor.getString(_cursorIndexOfUrlThumb);
        }
        _item.setUrl_thumb(_tmpUrl_thumb);
        final String _tmpCapture_time;
        if (_cursor.isNull(_cursorIndexOfCaptureTime)) {
          _tmpCapture_time = null;
        } else {
          _tmpCapture_time = _cursor.getString(_cursorIndexOfCaptureTime);
        }
        _item.setCapture_time(_tmpCapture_time);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item.setResolution(_tmpResolution);
        final int _tmpFileHandle;
        _tmpFileHandle = _cursor.getInt(_cursorIndexOfFileHandle);
        _item.setFileHandle(_tmpFileHandle);
        final Integer _tmpPhoto_status;
        if (_cursor.isNull(_cursorIndexOfPhotoStatus)) {
          _tmpPhoto_status = null;
        } else {
          _tmpPhoto_status = _cursor.getInt(_cursorIndexOfPhotoStatus);
        }
        _item.setPhoto_status(_tmpPhoto_status);
        final String _tmpThumbFilePath;
        if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
          _tmpThumbFilePath = null;
        } else {
          _tmpThumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
        }
        _item.setThumbFilePath(_tmpThumbFilePath);
        final Integer _tmpPhotoFrom;
        if (_cursor.isNull(_cursorIndexOfPhotoFrom)) {
          _tmpPhotoFrom = null;
        } else {
          // For every row returned here, this read yields 2, because the WHERE clause guarantees
          // that value.
          _tmpPhotoFrom = _cursor.getInt(_cursorIndexOfPhotoFrom);
        }
        _item.setPhotoFrom(_tmpPhotoFrom);
        final String _tmpCaptureOriginDate;
        if (_cursor.isNull(_cursorIndexOfCaptureOriginDate)) {
          _tmpCaptureOriginDate = null;
        } else {
          _tmpCaptureOriginDate = _cursor.getString(_cursorIndexOfCaptureOriginDate);
        }
        _item.setCaptureOriginDate(_tmpCaptureOriginDate);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final String _tmpCompressPhotoPath;
        if (_cursor.isNull(_cursorIndexOfCompressPhotoPath)) {
          _tmpCompressPhotoPath = null;
        } else {
          _tmpCompressPhotoPath = _cursor.getString(_cursorIndexOfCompressPhotoPath);
        }
        _item.setCompressPhotoPath(_tmpCompressPhotoPath);
        _result.add(_item);
      }
      // Returns the filled list, or an empty one when the album has no photos with photoFrom 2.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed. Every column here maps directly to a long, int or
   * string binding.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
