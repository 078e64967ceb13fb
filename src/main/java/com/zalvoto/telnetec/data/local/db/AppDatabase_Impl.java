/*
 * Implements the Room database for a single `ferratas` table at schema version 2. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops and validates that table, and builds the
 * SQLite helper from the factory in the supplied configuration. onOpen stores the open connection
 * in mDatabase and starts the invalidation tracker, which observes only `ferratas`. clearAllTables
 * empties the table in a transaction, then checkpoints the log and vacuums the file. The DAO is
 * created lazily on first request and shared for the life of this object.
 */
package com.zalvoto.telnetec.data.local.db;

import com.zalvoto.telnetec.data.local.dao.FerratasDao;
import com.zalvoto.telnetec.data.local.dao.FerratasDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked null check in ferratasDao sees a fully constructed DAO published by
  // another thread.
  private volatile FerratasDao _ferratasDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries version 2, and the two hash strings passed after it are the expected
    // identity hash and a legacy hash; RoomOpenHelper compares them with the hash stored in
    // room_master_table to detect a schema change that has no migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only id, lat, lon and title are NOT NULL, and id is the sole primary key; these flags
        // must match the column map built in onValidateSchema, or validation fails on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ferratas` (`author` TEXT, `beginner` TEXT, `cost` INTEGER, `climate` TEXT, `countryCode` TEXT, `cuerda` TEXT, `dateCreated` INTEGER, `desnivel` INTEGER, `desplomes` INTEGER, `id` TEXT NOT NULL, `klevel` TEXT, `kids` TEXT, `lastUpdate` TEXT, `lat` REAL NOT NULL, `linkImg` TEXT, `linkPdfs` TEXT, `linkWikiloc` TEXT, `location` TEXT, `lon` REAL NOT NULL, `puentes` INTEGER, `routeTime` INTEGER, `state` TEXT, `tirolina` INTEGER, `title` TEXT NOT NULL, `totalLenght` INTEGER, `type` TEXT, `dateSaved` INTEGER, `description_ca` TEXT, `description_de` TEXT, `description_en` TEXT, `description_es` TEXT, `description_fr` TEXT, `description_it` TEXT, `directions_ca` TEXT, `directions_de` TEXT, `directions_en` TEXT, `directions_es` TEXT, `directions_fr` TEXT, `directions_it` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the identity hash read back on later opens; INSERT OR
        // REPLACE keeps exactly one row even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb476c56208247d50cc8a7df0400e461')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the data table, leaving room_master_table in place for the next
        // createAllTables to overwrite.
        db.execSQL("DROP TABLE IF EXISTS `ferratas`");
        // The loop only checks that each registered callback is non-null and calls no method on
        // it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks must not be null.
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the tracker initialised before user callbacks run, so a
        // callback's onOpen sees a database that is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations run, so migration statements
        // work on tables without those triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 39 equals the number of columns put below. Each Column takes name, affinity,
        // notNull, primary-key position (0 means not part of the key), default value and a
        // created-from flag; only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsFerratas = new HashMap<String, TableInfo.Column>(39);
        _columnsFerratas.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("beginner", new TableInfo.Column("beginner", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("cost", new TableInfo.Column("cost", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("climate", new TableInfo.Column("climate", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("cuerda", new TableInfo.Column("cuerda", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("desnivel", new TableInfo.Column("desnivel", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("desplomes", new TableInfo.Column("desplomes", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFerratas.put("klevel", new TableInfo.Column("klevel", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("kids", new TableInfo.Column("kids", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsFerratas.put("linkImg", new TableInfo.Column("linkImg", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("linkPdfs", new TableInfo.Column("linkPdfs", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("linkWikiloc", new TableInfo.Column("linkWikiloc", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
        _columnsFerratas.put("puentes", new TableInfo.Column("puentes", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("routeTime", new TableInfo.Column("routeTime", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("tirolina", new TableInfo.Column("tirolina", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFerratas.put("totalLenght", new TableInfo.Column("totalLenght", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("dateSaved", new TableInfo.Column("dateSaved", "INTEGER", false, 0, null, 1));
        _columnsFerratas.put("description_ca", new TableInfo.Column("description_ca", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("description_de", new TableInfo.Column("description_de", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("description_es", new TableInfo.Column("description_es", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("description_fr", new TableInfo.Column("description_fr", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("description_it", new TableInfo.Column("description_it", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("directions_ca", new TableInfo.Column("directions_ca", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("directions_de", new TableInfo.Column("directions_de", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("directions_en", new TableInfo.Column("directions_en", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("directions_es", new TableInfo.Column("directions_es", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("directions_fr", new TableInfo.Column("directions_fr", "TEXT", false, 0, null, 1));
        _columnsFerratas.put("directions_it", new TableInfo.Column("directions_it", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFerratas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFerratas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFerratas = new TableInfo("ferratas", _columnsFerratas, _foreignKeysFerratas, _indicesFerratas);
        // Reads the schema actually present in the file and compares columns, foreign keys and
        // indices with the expected TableInfo; for example, a file where lat allowed NULL would
        // differ in notNull and fail here.
        final TableInfo _existingFerratas = TableInfo.read(db, "ferratas");
        if (!_infoFerratas.equals(_existingFerratas)) {
          // A false result carries both descriptions, so the failure message shows expected versus
          // found schema side by side.
          return new RoomOpenHelper.ValidationResult(false, "ferratas(com.zalvoto.telnetec.data.model.Telnetec).\n"
                  + " Expected:\n" + _infoFerratas + "\n"
                  + " Found:\n" + _existingFerratas);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb476c56208247d50cc8a7df0400e461", "286dbd2f037d7e8dc59b9d3ff73820a8");
    // The helper configuration takes the context, the database name and the open callback above;
    // the factory comes from the configuration, so a caller-supplied helper factory is honoured.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so the tracker only reports changes to `ferratas`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ferratas");
  }

  @Override
  public void clearAllTables() {
    // Fails if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction so the row removal is committed as one change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ferratas`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file;
      // VACUUM then runs only when no outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class so Room can check that every converter the DAO needs was supplied to the
    // builder.
    _typeConvertersMap.put(FerratasDao.class, FerratasDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no auto-migrations exist for this schema.
    return Arrays.asList();
  }

  @Override
  public FerratasDao ferratasDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside synchronized ensures two racing first callers create only one instance.
    if (_ferratasDao != null) {
      return _ferratasDao;
    } else {
      synchronized(this) {
        if(_ferratasDao == null) {
          _ferratasDao = new FerratasDao_Impl(this);
        }
        return _ferratasDao;
      }
    }
  }
}
