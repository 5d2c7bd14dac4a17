/*
 * Supplies Room with what it needs to open app.db at version 1: the SQL that creates the three
 * tables, the expected column layout checked against the file, the list of tables the invalidation
 * tracker watches, and the single DataDao_Impl handed out by dataDao. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured SQLite helper factory. Room then calls the
 * delegate's methods as the file is created, opened or migrated. The column lists in
 * createAllTables and onValidateSchema must stay identical, or a freshly created file fails its
 * own check.
 */
package com.prilerex.yunlive.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, written in the form Room 2.6's processor gives it (no
 * processor runs in this build): the three tables Photo, PTPPhoto and PTPLog with the columns that
 * DataDao_Impl writes and reads, a schema check on open, and the DAO made once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Held once built; volatile so the unlocked read in dataDao sees either null or a fully
  // constructed DataDao_Impl, never a half-built one.
  private volatile DataDao _dataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 matches the @Database version, and the same identity hash is passed
    // as both current and legacy hash. On each open, RoomOpenHelper compares that hash with the
    // one stored in room_master_table and throws on a mismatch; when no hash is stored yet, it
    // runs onValidateSchema instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file does not yet exist. Each column's type, NOT NULL flag and primary
      // key here must equal the entries in onValidateSchema, since Room validates a newly created
      // file against them at once.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `photo_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `photo_gallery_id` INTEGER NOT NULL, `photo_gallery_name` TEXT, `photo_gallery_category_id` INTEGER, `photo_gallery_category_name` TEXT, `photo_name` TEXT, `photo_name_unique` TEXT, `media_type` TEXT, `size` INTEGER, `md5` TEXT, `url` TEXT, `thumb_url` TEXT, `amp_url` TEXT, `url_raw` TEXT, `url_thumb` TEXT, `capture_time` TEXT, `create_time` TEXT, `update_time` TEXT, `resolution` TEXT, `fileHandle` INTEGER NOT NULL, `photo_status` INTEGER, `thumbFilePath` TEXT, `photoFrom` INTEGER, `captureOriginDate` TEXT, `photoPath` TEXT, `compressPhotoPath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PTPPhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileHandle` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `url` TEXT NOT NULL, `photoId` INTEGER NOT NULL, `uploadAlbumIds` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PTPLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albumId` INTEGER NOT NULL, `log` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `appVersion` TEXT, `userID` INTEGER, `phoneBrand` TEXT)");
        // Writing the hash into room_master_table lets later opens check the hash alone instead of
        // reading every table's layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e43205c33b9c7063f8bd2f9179bafc1')");
      }

      // Used by Room when it rebuilds the schema destructively. room_master_table is left in place
      // because createAllTables overwrites its row with INSERT OR REPLACE.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Photo`");
        db.execSQL("DROP TABLE IF EXISTS `PTPPhoto`");
        db.execSQL("DROP TABLE IF EXISTS `PTPLog`");
        // The field is read once into a local so the loop walks a single list; a null list is
        // simply skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up on it before the user
        // onOpen callbacks run, so those callbacks already see a prepared database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers ahead of a migration. No FTS table is declared in
        // this schema, and onPostMigrate correspondingly has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the expected layout of each table with the one read from the file, in the order
      // Photo, PTPPhoto, PTPLog. It returns at the first mismatch, so later tables go unchecked
      // once one fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 29 equals the Photo column count. Each Column takes name, SQL type, NOT NULL
        // flag, primary-key position (1 for the key, 0 otherwise), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(29);
        _columnsPhoto.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_id", new TableInfo.Column("photo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_gallery_id", new TableInfo.Column("photo_gallery_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_gallery_name", new TableInfo.Column("photo_gallery_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_gallery_category_id", new TableInfo.Column("photo_gallery_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_gallery_category_name", new TableInfo.Column("photo_gallery_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_name", new TableInfo.Column("photo_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_name_unique", new TableInfo.Column("photo_name_unique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("amp_url", new TableInfo.Column("amp_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("url_raw", new TableInfo.Column("url_raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("url_thumb", new TableInfo.Column("url_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("capture_time", new TableInfo.Column("capture_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("fileHandle", new TableInfo.Column("fileHandle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photo_status", new TableInfo.Column("photo_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("thumbFilePath", new TableInfo.Column("thumbFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photoFrom", new TableInfo.Column("photoFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("captureOriginDate", new TableInfo.Column("captureOriginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("compressPhotoPath", new TableInfo.Column("compressPhotoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        // TableInfo.read builds the actual layout from the file's own table info, and equals
        // compares columns, foreign keys and indices. For example, a file whose Photo table lacked
        // compressPhotoPath would hold 28 columns, fail here, and report both layouts under
        // Photo(com.prilerex.yunlive.data.Photo).
        final TableInfo _existingPhoto = TableInfo.read(db, "Photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          // An invalid result makes RoomOpenHelper throw an IllegalStateException carrying this
          // Expected and Found text, so the database does not open.
          return new RoomOpenHelper.ValidationResult(false, "Photo(com.prilerex.yunlive.data.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // Six PTPPhoto columns, all NOT NULL except uploadAlbumIds, with id as the sole primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsPTPPhoto = new HashMap<String, TableInfo.Column>(6);
        _columnsPTPPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPPhoto.put("fileHandle", new TableInfo.Column("fileHandle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPPhoto.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPPhoto.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPPhoto.put("photoId", new TableInfo.Column("photoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPPhoto.put("uploadAlbumIds", new TableInfo.Column("uploadAlbumIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTPPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTPPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTPPhoto = new TableInfo("PTPPhoto", _columnsPTPPhoto, _foreignKeysPTPPhoto, _indicesPTPPhoto);
        final TableInfo _existingPTPPhoto = TableInfo.read(db, "PTPPhoto");
        if (!_infoPTPPhoto.equals(_existingPTPPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "PTPPhoto(com.prilerex.yunlive.data.PTPPhoto).\n"
                  + " Expected:\n" + _infoPTPPhoto + "\n"
                  + " Found:\n" + _existingPTPPhoto);
        }
        // Eight PTPLog columns; appVersion, userID and phoneBrand are the only ones that may hold
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPTPLog = new HashMap<String, TableInfo.Column>(8);
        _columnsPTPLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("log", new TableInfo.Column("log", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTPLog.put("phoneBrand", new TableInfo.Column("phoneBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTPLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTPLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTPLog = new TableInfo("PTPLog", _columnsPTPLog, _foreignKeysPTPLog, _indicesPTPLog);
        final TableInfo _existingPTPLog = TableInfo.read(db, "PTPLog");
        if (!_infoPTPLog.equals(_existingPTPLog)) {
          return new RoomOpenHelper.ValidationResult(false, "PTPLog(com.prilerex.yunlive.data.PTPLog).\n"
                  + " Expected:\n" + _infoPTPLog + "\n"
                  + " Found:\n" + _existingPTPLog);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e43205c33b9c7063f8bd2f9179bafc1", "4e43205c33b9c7063f8bd2f9179bafc1");
    // The helper is built from the name and context Room was configured with, here app.db from
    // AppDatabase's builder. It opens the file only when a database is first requested from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No FTS shadow tables or views exist, so both maps are empty. Only the three listed tables are
  // watched for changes, and a table missing from this list would not notify observers of its
  // writes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Photo","PTPPhoto","PTPLog");
  }

  // Empties all three tables in one transaction, so a failure part way rolls every delete back.
  // assertNotMainThread throws when called on the main thread unless main-thread queries were
  // allowed on the builder.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys link the tables, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `Photo`");
      _db.execSQL("DELETE FROM `PTPPhoto`");
      _db.execSQL("DELETE FROM `PTPLog`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached. The
      // checkpoint then copies the write-ahead log into the main file so VACUUM can shrink it.
      // VACUUM is skipped inside an enclosing transaction, where SQLite refuses it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room checks at startup that an instance of each converter listed for DataDao was supplied to
  // the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DataDao.class, DataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Version 1 is the only schema version, so neither auto-migration specs nor auto-migrations are
  // declared, and this set and the list below are both empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path returns the cached DAO without a lock. The second null
  // check inside synchronized stops two threads that both saw null from building two DataDao_Impl
  // instances.
  @Override
  public DataDao dataDao() {
    if (_dataDao != null) {
      return _dataDao;
    } else {
      synchronized(this) {
        if(_dataDao == null) {
          _dataDao = new DataDao_Impl(this);
        }
        return _dataDao;
      }
    }
  }
}
