/*
 * Stores and reads Telnetec rows in the ferratas table through Room. On save, a Telnetec is
 * flattened into 39 columns: enums become their constant names, klevel and two lists go through
 * Converters, and Description and Directions become six language columns each. On read, the same
 * mapping runs in reverse. Save, delete-one and delete-all are suspending writes, each in its own
 * transaction; getSavedFerratas returns a Flow that re-runs its query when the table changes, and
 * the remaining reads block the caller. Column order in the insert must stay in step with the bind
 * indices, and each enum helper pair must stay a mirror image so rows read back to the same
 * values.
 */
package com.zalvoto.telnetec.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvoto.telnetec.data.local.converters.Converters;
import com.zalvoto.telnetec.data.model.Climate;
import com.zalvoto.telnetec.data.model.Description;
import com.zalvoto.telnetec.data.model.Directions;
import com.zalvoto.telnetec.data.model.Telnetec;
import com.zalvoto.telnetec.data.model.State;
import com.zalvoto.telnetec.data.model.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one RoomDatabase and three reusable write helpers built from it in the constructor. Every
 * method below runs against that same database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FerratasDao_Impl implements FerratasDao {
  // Database that every statement, query and transaction here runs against; the shared statements
  // below are tied to it.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE and binds a Telnetec's fields to it on each save. Because of
  // REPLACE, a row that collides with an existing one on a unique key replaces it instead of
  // making the save fail.
  private final EntityInsertionAdapter<Telnetec> __insertionAdapterOfTelnetec;

  // Reusable DELETE by id. acquire and release must be paired so the compiled statement can be
  // handed to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTelnetec;

  // Reusable DELETE of every row in ferratas; it has no parameters, so callers bind nothing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFerratas;

  // Creates the three write helpers up front; none of them touches the database until a method
  // uses it.
  public FerratasDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTelnetec = new EntityInsertionAdapter<Telnetec>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Names and placeholders are positional: the Nth column receives whatever bind puts at
        // index N. Adding or reordering a column therefore means changing both this list and every
        // index in bind.
        return "INSERT OR REPLACE INTO `ferratas` (`author`,`beginner`,`cost`,`climate`,`countryCode`,`cuerda`,`dateCreated`,`desnivel`,`desplomes`,`id`,`klevel`,`kids`,`lastUpdate`,`lat`,`linkImg`,`linkPdfs`,`linkWikiloc`,`location`,`lon`,`puentes`,`routeTime`,`state`,`tirolina`,`title`,`totalLenght`,`type`,`dateSaved`,`description_ca`,`description_de`,`description_en`,`description_es`,`description_fr`,`description_it`,`directions_ca`,`directions_de`,`directions_en`,`directions_es`,`directions_fr`,`directions_it`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field is written either as NULL or as its value. Numeric wrappers use
      // bindLong and text uses bindString, so a cost of 12 is stored as the integer 12, not as
      // text.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Telnetec entity) {
        if (entity.getAuthor() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAuthor());
        }
        if (entity.getBeginner() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBeginner());
        }
        if (entity.getCost() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCost());
        }
        if (entity.getClimate() == null) {
          statement.bindNull(4);
        } else {
          // Climate is stored as its constant name, so SUMMER_FALL becomes the text SUMMER_FALL,
          // via the helper near the end of the class.
          statement.bindString(4, __Climate_enumToString(entity.getClimate()));
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCountryCode());
        }
        if (entity.getCuerda() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCuerda());
        }
        if (entity.getDateCreated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDateCreated());
        }
        if (entity.getDesnivel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDesnivel());
        }
        if (entity.getDesplomes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDesplomes());
        }
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getId());
        }
        // klevel goes through Converters first, and the null check applies to the converted text
        // rather than to the field itself.
        final String _tmp_1 = Converters.fromKlevel(entity.getKlevel());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (entity.getKids() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getKids());
        }
        if (entity.getLastUpdate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastUpdate());
        }
        // Latitude is bound without a null check, so column 14 receives a number on every save.
        statement.bindDouble(14, entity.getLat());
        // linkImg is a list flattened into one text column by Converters.fromList; a null result
        // stores NULL.
        final String _tmp_2 = Converters.fromList(entity.getLinkImg());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        if (entity.getLinkPdfs() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLinkPdfs());
        }
        if (entity.getLinkWikiloc() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLinkWikiloc());
        }
        // location is a list stored the same way as linkImg, in column 18.
        final String _tmp_3 = Converters.fromList(entity.getLocation());
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_3);
        }
        // Longitude, like latitude, is bound without a null check.
        statement.bindDouble(19, entity.getLon());
        if (entity.getPuentes() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getPuentes());
        }
        if (entity.getRouteTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getRouteTime());
        }
        if (entity.getState() == null) {
          statement.bindNull(22);
        } else {
          // State is stored as its constant name through the State helper.
          statement.bindString(22, __State_enumToString(entity.getState()));
        }
        if (entity.getTirolina() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getTirolina());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getTitle());
        }
        if (entity.getTotalLenght() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getTotalLenght());
        }
        if (entity.getType() == null) {
          statement.bindNull(26);
        } else {
          // Type is stored as its constant name through the Type helper.
          statement.bindString(26, __Type_enumToString(entity.getType()));
        }
        if (entity.getDateSaved() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getDateSaved());
        }
        // Description is an embedded value spread over columns 28 to 33, one per language code, in
        // the order ca, de, en, es, fr, it.
        final Description _tmpDescription = entity.getDescription();
        if (_tmpDescription != null) {
          if (_tmpDescription.getCa() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpDescription.getCa());
          }
          if (_tmpDescription.getDe() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpDescription.getDe());
          }
          if (_tmpDescription.getEn() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpDescription.getEn());
          }
          if (_tmpDescription.getEs() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpDescription.getEs());
          }
          if (_tmpDescription.getFr() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpDescription.getFr());
          }
          if (_tmpDescription.getIt() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpDescription.getIt());
          }
        } else {
          // A null Description writes NULL into all six language columns; on read, six NULLs turn
          // back into a null Description.
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // Directions follows the same scheme on columns 34 to 39.
        final Directions _tmpDirections = entity.getDirections();
        if (_tmpDirections != null) {
          if (_tmpDirections.getCa() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpDirections.getCa());
          }
          if (_tmpDirections.getDe() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpDirections.getDe());
          }
          if (_tmpDirections.getEn() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpDirections.getEn());
          }
          if (_tmpDirections.getEs() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpDirections.getEs());
          }
          if (_tmpDirections.getFr() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpDirections.getFr());
          }
          if (_tmpDirections.getIt() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpDirections.getIt());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
        }
      }
    };
    // Parameter 1 is the id of the row to delete; deleteTelnetec binds it on each call.
    this.__preparedStmtOfDeleteTelnetec = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ferratas WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFerratas = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ferratas";
        return _query;
      }
    };
  }

  // Inserts or replaces one telnetec inside its own transaction and returns the id of the inserted
  // row.
  @Override
  public Object saveTelnetec(final Telnetec telnetec,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable as a transactional write off the caller. The
    // Object return carries either the result or the coroutine suspension marker, as any suspend
    // function does when seen from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row ID that SQLite reports for this write.
          final Long _result = __insertionAdapterOfTelnetec.insertAndReturnId(telnetec);
          // Marking success before endTransaction is what commits. If the insert throws, this line
          // is skipped and endTransaction rolls back, leaving the table unchanged.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes rows whose id matches and resolves to the number removed, which is 0 when none match.
  // A null id binds NULL, and since id = NULL is never true in SQL, nothing is removed.
  @Override
  public Object deleteTelnetec(final String telnetecId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is borrowed from the shared holder and bound before the transaction opens;
        // it must go back in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTelnetec.acquire();
        if (telnetecId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, telnetecId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement returns to the holder even when the
          // delete throws.
          __preparedStmtOfDeleteTelnetec.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties ferratas and resolves to how many rows were deleted, which is 0 on an already empty
  // table.
  @Override
  public Object deleteAllFerratas(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFerratas.acquire();
        // The delete runs in its own transaction and is committed only once
        // setTransactionSuccessful has run.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFerratas.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of every saved row in the order chosen by sortOrder, re-queried whenever
  // ferratas is written through this database.
  @Override
  public Flow<List<Telnetec>> getSavedFerratas(final int sortOrder) {
    // sortOrder selects the ordering: 0/1 title asc/desc, 2 country code, 3/4 date saved asc/desc
    final String _sql = "SELECT * FROM ferratas ORDER BY CASE WHEN ? = 0 THEN title END ASC, CASE WHEN ?"
        + " = 1 THEN title END DESC, CASE WHEN ? = 2 THEN countryCode END ASC, CASE WHEN ? = 3 THEN dateSaved END ASC, CASE WHEN ? = 4 THEN dateSaved END DESC";
    // There are five slots, one per CASE, because each ? is a separate positional parameter; all
    // five receive the same sortOrder. With 3, only the fourth CASE yields dateSaved and the rest
    // yield NULL for every row, so rows come out oldest saved first. A value outside 0 to 4 makes
    // every CASE NULL and leaves the order to SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortOrder);
    // createFlow watches the table names listed here. False means each run is a plain read, not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ferratas"}, new Callable<List<Telnetec>>() {
      @Override
      @NonNull
      public List<Telnetec> call() throws Exception {
        // Each emission opens a fresh cursor on the same bound statement, so the statement is kept
        // alive across runs instead of being released after the first one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run, before the row loop; a missing column throws
          // instead of letting the loop read the wrong data.
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfBeginner = CursorUtil.getColumnIndexOrThrow(_cursor, "beginner");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfClimate = CursorUtil.getColumnIndexOrThrow(_cursor, "climate");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCuerda = CursorUtil.getColumnIndexOrThrow(_cursor, "cuerda");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDesnivel = CursorUtil.getColumnIndexOrThrow(_cursor, "desnivel");
          final int _cursorIndexOfDesplomes = CursorUtil.getColumnIndexOrThrow(_cursor, "desplomes");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "klevel");
          final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLinkImg = CursorUtil.getColumnIndexOrThrow(_cursor, "linkImg");
          final int _cursorIndexOfLinkPdfs = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPdfs");
          final int _cursorIndexOfLinkWikiloc = CursorUtil.getColumnIndexOrThrow(_cursor, "linkWikiloc");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPuentes = CursorUtil.getColumnIndexOrThrow(_cursor, "puentes");
          final int _cursorIndexOfRouteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTime");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTirolina = CursorUtil.getColumnIndexOrThrow(_cursor, "tirolina");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalLenght = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLenght");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSaved");
          final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ca");
          final int _cursorIndexOfDe = CursorUtil.getColumnIndexOrThrow(_cursor, "description_de");
          final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
          final int _cursorIndexOfEs = CursorUtil.getColumnIndexOrThrow(_cursor, "description_es");
          final int _cursorIndexOfFr = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fr");
          final int _cursorIndexOfIt = CursorUtil.getColumnIndexOrThrow(_cursor, "description_it");
          final int _cursorIndexOfCa_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_ca");
          final int _cursorIndexOfDe_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_de");
          final int _cursorIndexOfEn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_en");
          final int _cursorIndexOfEs_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_es");
          final int _cursorIndexOfFr_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_fr");
          final int _cursorIndexOfIt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_it");
          // Presized to the row count so the list does not grow while it is being filled.
          final List<Telnetec> _result = new ArrayList<Telnetec>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Description _tmpDescription;
            // A Description is built only when at least one of its six columns holds a value. A
            // stored Description whose six fields were all null therefore reads back as null, not
            // as an object with six nulls.
            if (!_cursor.isNull(_cursorIndexOfCa) || !_cursor.isNull(_cursorIndexOfDe) || !_cursor.isNull(_cursorIndexOfEn) || !_cursor.isNull(_cursorIndexOfEs) || !_cursor.isNull(_cursorIndexOfFr) || !_cursor.isNull(_cursorIndexOfIt)) {
              final String _tmpCa;
              if (_cursor.isNull(_cursorIndexOfCa)) {
                _tmpCa = null;
              } else {
                _tmpCa = _cursor.getString(_cursorIndexOfCa);
              }
              final String _tmpDe;
              if (_cursor.isNull(_cursorIndexOfDe)) {
                _tmpDe = null;
              } else {
                _tmpDe = _cursor.getString(_cursorIndexOfDe);
              }
              final String _tmpEn;
              if (_cursor.isNull(_cursorIndexOfEn)) {
                _tmpEn = null;
              } else {
                _tmpEn = _cursor.getString(_cursorIndexOfEn);
              }
              final String _tmpEs;
              if (_cursor.isNull(_cursorIndexOfEs)) {
                _tmpEs = null;
              } else {
                _tmpEs = _cursor.getString(_cursorIndexOfEs);
              }
              final String _tmpFr;
              if (_cursor.isNull(_cursorIndexOfFr)) {
                _tmpFr = null;
              } else {
                _tmpFr = _cursor.getString(_cursorIndexOfFr);
              }
              final String _tmpIt;
              if (_cursor.isNull(_cursorIndexOfIt)) {
                _tmpIt = null;
              } else {
                _tmpIt = _cursor.getString(_cursorIndexOfIt);
              }
              _tmpDescription = new Description(_tmpCa,_tmpDe,_tmpEn,_tmpEs,_tmpFr,_tmpIt);
            } else {
              _tmpDescription = null;
            }
            final Directions _tmpDirections;
            // Same rule for Directions, applied to the directions columns.
            if (!_cursor.isNull(_cursorIndexOfCa_1) || !_cursor.isNull(_cursorIndexOfDe_1) || !_cursor.isNull(_cursorIndexOfEn_1) || !_cursor.isNull(_cursorIndexOfEs_1) || !_cursor.isNull(_cursorIndexOfFr_1) || !_cursor.isNull(_cursorIndexOfIt_1)) {
              final String _tmpCa_1;
              if (_cursor.isNull(_cursorIndexOfCa_1)) {
                _tmpCa_1 = null;
              } else {
                _tmpCa_1 = _cursor.getString(_cursorIndexOfCa_1);
              }
              final String _tmpDe_1;
              if (_cursor.isNull(_cursorIndexOfDe_1)) {
                _tmpDe_1 = null;
              } else {
                _tmpDe_1 = _cursor.getString(_cursorIndexOfDe_1);
              }
              final String _tmpEn_1;
              if (_cursor.isNull(_cursorIndexOfEn_1)) {
                _tmpEn_1 = null;
              } else {
                _tmpEn_1 = _cursor.getString(_cursorIndexOfEn_1);
              }
              final String _tmpEs_1;
              if (_cursor.isNull(_cursorIndexOfEs_1)) {
                _tmpEs_1 = null;
              } else {
                _tmpEs_1 = _cursor.getString(_cursorIndexOfEs_1);
              }
              final String _tmpFr_1;
              if (_cursor.isNull(_cursorIndexOfFr_1)) {
                _tmpFr_1 = null;
              } else {
                _tmpFr_1 = _cursor.getString(_cursorIndexOfFr_1);
              }
              final String _tmpIt_1;
              if (_cursor.isNull(_cursorIndexOfIt_1)) {
                _tmpIt_1 = null;
              } else {
                _tmpIt_1 = _cursor.getString(_cursorIndexOfIt_1);
              }
              _tmpDirections = new Directions(_tmpCa_1,_tmpDe_1,_tmpEn_1,_tmpEs_1,_tmpFr_1,_tmpIt_1);
            } else {
              _tmpDirections = null;
            }
            final Telnetec _item;
            // The row object starts empty and is filled field by field through setters.
            _item = new Telnetec();
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _item.setAuthor(_tmpAuthor);
            final String _tmpBeginner;
            if (_cursor.isNull(_cursorIndexOfBeginner)) {
              _tmpBeginner = null;
            } else {
              _tmpBeginner = _cursor.getString(_cursorIndexOfBeginner);
            }
            _item.setBeginner(_tmpBeginner);
            final Integer _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getInt(_cursorIndexOfCost);
            }
            _item.setCost(_tmpCost);
            // Climate is read without an isNull check. The helper maps a null string to null and
            // throws for any text that is not one of its constant names, which fails the whole
            // emission.
            _item.setClimate(__Climate_stringToEnum(_cursor.getString(_cursorIndexOfClimate)));
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpCuerda;
            if (_cursor.isNull(_cursorIndexOfCuerda)) {
              _tmpCuerda = null;
            } else {
              _tmpCuerda = _cursor.getString(_cursorIndexOfCuerda);
            }
            _item.setCuerda(_tmpCuerda);
            final Integer _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getInt(_cursorIndexOfDateCreated);
            }
            _item.setDateCreated(_tmpDateCreated);
            final Integer _tmpDesnivel;
            if (_cursor.isNull(_cursorIndexOfDesnivel)) {
              _tmpDesnivel = null;
            } else {
              _tmpDesnivel = _cursor.getInt(_cursorIndexOfDesnivel);
            }
            _item.setDesnivel(_tmpDesnivel);
            final Integer _tmpDesplomes;
            if (_cursor.isNull(_cursorIndexOfDesplomes)) {
              _tmpDesplomes = null;
            } else {
              _tmpDesplomes = _cursor.getInt(_cursorIndexOfDesplomes);
            }
            _item.setDesplomes(_tmpDesplomes);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKlevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKlevel);
            }
            // The stored text, or null, is handed to Converters.toKlevel, the reverse of the
            // fromKlevel call in bind.
            _item.setKlevel(Converters.toKlevel(_tmp_2));
            final String _tmpKids;
            if (_cursor.isNull(_cursorIndexOfKids)) {
              _tmpKids = null;
            } else {
              _tmpKids = _cursor.getString(_cursorIndexOfKids);
            }
            _item.setKids(_tmpKids);
            final String _tmpLastUpdate;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null;
            } else {
              _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
            }
            _item.setLastUpdate(_tmpLastUpdate);
            // lat is read with getDouble without a null check, matching the unconditional
            // bindDouble on save.
            _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkImg)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLinkImg);
            }
            // linkImg text is turned back into a list by Converters.toList, the reverse of
            // fromList in bind.
            _item.setLinkImg(Converters.toList(_tmp_3));
            final String _tmpLinkPdfs;
            if (_cursor.isNull(_cursorIndexOfLinkPdfs)) {
              _tmpLinkPdfs = null;
            } else {
              _tmpLinkPdfs = _cursor.getString(_cursorIndexOfLinkPdfs);
            }
            _item.setLinkPdfs(_tmpLinkPdfs);
            final String _tmpLinkWikiloc;
            if (_cursor.isNull(_cursorIndexOfLinkWikiloc)) {
              _tmpLinkWikiloc = null;
            } else {
              _tmpLinkWikiloc = _cursor.getString(_cursorIndexOfLinkWikiloc);
            }
            _item.setLinkWikiloc(_tmpLinkWikiloc);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
            }
            // location is restored through the same list converter as linkImg.
            _item.setLocation(Converters.toList(_tmp_4));
            _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
            final Integer _tmpPuentes;
            if (_cursor.isNull(_cursorIndexOfPuentes)) {
              _tmpPuentes = null;
            } else {
              _tmpPuentes = _cursor.getInt(_cursorIndexOfPuentes);
            }
            _item.setPuentes(_tmpPuentes);
            final Integer _tmpRouteTime;
            if (_cursor.isNull(_cursorIndexOfRouteTime)) {
              _tmpRouteTime = null;
            } else {
              _tmpRouteTime = _cursor.getInt(_cursorIndexOfRouteTime);
            }
            _item.setRouteTime(_tmpRouteTime);
            // State text is mapped back by its helper under the same rules as Climate.
            _item.setState(__State_stringToEnum(_cursor.getString(_cursorIndexOfState)));
            final Integer _tmpTirolina;
            if (_cursor.isNull(_cursorIndexOfTirolina)) {
              _tmpTirolina = null;
            } else {
              _tmpTirolina = _cursor.getInt(_cursorIndexOfTirolina);
            }
            _item.setTirolina(_tmpTirolina);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final Integer _tmpTotalLenght;
            if (_cursor.isNull(_cursorIndexOfTotalLenght)) {
              _tmpTotalLenght = null;
            } else {
              _tmpTotalLenght = _cursor.getInt(_cursorIndexOfTotalLenght);
            }
            _item.setTotalLenght(_tmpTotalLenght);
            // Type text is mapped back by its helper under the same rules as Climate.
            _item.setType(__Type_stringToEnum(_cursor.getString(_cursorIndexOfType)));
            final Long _tmpDateSaved;
            if (_cursor.isNull(_cursorIndexOfDateSaved)) {
              _tmpDateSaved = null;
            } else {
              _tmpDateSaved = _cursor.getLong(_cursorIndexOfDateSaved);
            }
            // A NULL dateSaved is kept as a null Long rather than becoming 0.
            _item.setDateSaved(_tmpDateSaved);
            // The embedded objects built at the top of the loop are assigned last.
            _item.setDescription(_tmpDescription);
            _item.setDirections(_tmpDirections);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws; the statement itself
          // stays open for the next run.
          _cursor.close();
        }
      }

      // Releasing the pooled query is tied to this callable being finalized, because the Flow may
      // re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking check for a row with the given id. EXISTS yields a single 0 or 1, which
  // Converters.toBoolean converts. A null id binds NULL, matches nothing and gives false.
  @Override
  public boolean isSavedTelnetec(final String id) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM ferratas WHERE id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room rejects this blocking read when it is called inside a transaction begun by a suspending
    // call.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = Converters.toBoolean(_tmp);
      } else {
        // Fallback for a cursor that has no row.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then the pooled query is released, both in finally so they
      // also happen on failure.
      _statement.release();
    }
  }

  // Blocking read of every id with no ORDER BY, so the order is whatever SQLite returns. An empty
  // table gives an empty list, and a NULL id is kept as a null element.
  @Override
  public List<String> getIdsOfSavedFerratas() {
    final String _sql = "SELECT id FROM ferratas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns ids of rows saved strictly before timestamp. With timestamp 1000, a row with dateSaved
  // 999 is included and one with 1000 is not. Rows with NULL dateSaved never match, since NULL <
  // 1000 is not true.
  @Override
  public List<String> getIdsOfSavedFerratasBefore(final long timestamp) {
    final String _sql = "SELECT id FROM ferratas WHERE dateSaved < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(id) counts only rows whose id is not NULL. An empty table gives 0 from the query itself;
  // the else branch only covers a cursor with no row.
  @Override
  public int getNumberOfFerratasSaved() {
    final String _sql = "SELECT COUNT(id) FROM ferratas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list. Converters is reached here only through static calls, so this class
  // asks Room for no converter instances.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Climate constant to its exact name for storage. Null stays null so bind can write
  // NULL. The default throws, so a constant added to Climate without a case here fails on save
  // rather than storing text the reverse helper cannot read.
  private String __Climate_enumToString(final Climate _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ALL_YEAR:
      return "ALL_YEAR";
      case SUMMER_FALL:
      return "SUMMER_FALL";
      case VERY_HOT_SUMMER:
      return "VERY_HOT_SUMMER";
      case SNOWED_WINTER:
      return "SNOWED_WINTER";
      case ONLY_SUMMER:
      return "ONLY_SUMMER";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the helper above. Matching is exact and case sensitive, so text such as summer_fall
  // throws IllegalArgumentException. Renaming a Climate constant therefore breaks reading rows
  // saved under the old name.
  private Climate __Climate_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "ALL_YEAR": {
        return Climate.ALL_YEAR;
      }
      case "SUMMER_FALL": {
        return Climate.SUMMER_FALL;
      }
      case "VERY_HOT_SUMMER": {
        return Climate.VERY_HOT_SUMMER;
      }
      case "SNOWED_WINTER": {
        return Climate.SNOWED_WINTER;
      }
      case "ONLY_SUMMER": {
        return Climate.ONLY_SUMMER;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same scheme for State: each of the six constants is stored under its own name, and null stays
  // null.
  private String __State_enumToString(final State _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case CLOSED:
      return "CLOSED";
      case GOOD:
      return "GOOD";
      case CAUTION:
      return "CAUTION";
      case CLAUSURED:
      return "CLAUSURED";
      case UPGRADED:
      return "UPGRADED";
      case UNKNOWN:
      return "UNKNOWN";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse for State. Unrecognised text throws rather than mapping to UNKNOWN, so a single bad
  // row aborts the read that meets it.
  private State __State_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "CLOSED": {
        return State.CLOSED;
      }
      case "GOOD": {
        return State.GOOD;
      }
      case "CAUTION": {
        return State.CAUTION;
      }
      case "CLAUSURED": {
        return State.CLAUSURED;
      }
      case "UPGRADED": {
        return State.UPGRADED;
      }
      case "UNKNOWN": {
        return State.UNKNOWN;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same scheme for Type: each of the six constants is stored under its own name.
  private String __Type_enumToString(final Type _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case VIA_TELNETEC:
      return "VIA_TELNETEC";
      case CAMINO_EQUIPADO:
      return "CAMINO_EQUIPADO";
      case PASO_EQUIPADO:
      return "PASO_EQUIPADO";
      case CANAL_EQUIPADA:
      return "CANAL_EQUIPADA";
      case VIA_CABLE:
      return "VIA_CABLE";
      case VIA_CORDATA:
      return "VIA_CORDATA";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse for Type. Any text outside the six names throws, which aborts the read that met it;
  // null maps to null.
  private Type __Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "VIA_TELNETEC": {
        return Type.VIA_TELNETEC;
      }
      case "CAMINO_EQUIPADO": {
        return Type.CAMINO_EQUIPADO;
      }
      case "PASO_EQUIPADO": {
        return Type.PASO_EQUIPADO;
      }
      case "CANAL_EQUIPADA": {
        return Type.CANAL_EQUIPADA;
      }
      case "VIA_CABLE": {
        return Type.VIA_CABLE;
      }
      case "VIA_CORDATA": {
        return Type.VIA_CORDATA;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
