/*
 * Backs the note_title table with Room-style SQL: the constructor builds one insert adapter, two
 * delete/update adapters and a shared delete-all statement, all bound to the given database. Write
 * methods run their adapter inside a transaction, so a failure rolls back the whole array. Read
 * methods map each row into a NoteTitleResponse by looking up the columns id, sort, note_title_id,
 * bg_color and name. observeAll returns LiveData that reruns the same mapping whenever note_title
 * changes, while getAll and findByNoteTitleId query synchronously and release their statement at
 * once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrerex.day.note.bean.NoteTitleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NoteTitleDaoImpl implements FolderDao {
  /**
   * Shared by every adapter, statement and query here; all transactions are opened and closed on
   * it.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<NoteTitleResponse> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<NoteTitleResponse> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<NoteTitleResponse> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public NoteTitleDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<NoteTitleResponse>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been saved yet gets
        // its id assigned by the database, while any other id is inserted as given. OR ABORT makes
        // a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `note_title` (`id`,`sort`,`note_title_id`,`bg_color`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTitleResponse value) {
        // Bind indexes follow the column list in createQuery: 1 id, 2 sort, 3 note_title_id, 4
        // bg_color, 5 name.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
        // Nullable strings go through bindNull because bindString does not accept null on Android
        // statements.
        if (value.getNoteTitleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteTitleId());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBgColor());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NoteTitleResponse>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity do not matter for
        // deletion.
        return "DELETE FROM `note_title` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTitleResponse value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoteTitleResponse>(database) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id itself, for the row whose id equals parameter 6.
        // For example, an entity with id 5 gives SET id = 5, … WHERE id = 5.
        return "UPDATE OR ABORT `note_title` SET `id` = ?,`sort` = ?,`note_title_id` = ?,`bg_color` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTitleResponse value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
        if (value.getNoteTitleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteTitleId());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBgColor());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // Parameter 6 is the WHERE key and reuses the entity's id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM note_title";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(NoteTitleResponse[] folders) {
    // Room's guard against running this blocking call while a suspending transaction is open.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All rows are inserted in one transaction. If any row aborts, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already inserted in this call.
      this.insertAdapter.insert(folders);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll(NoteTitleResponse[] users) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each entity is deleted by its id. An id with no matching row affects nothing and does not
      // throw.
      this.deleteAdapter.handleMultiple(users);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<NoteTitleResponse>> observeAll() {
    final String _sql = "SELECT * FROM note_title ORDER BY sort ASC";
    // The query takes no bind arguments (count 0).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only note_title and reruns the Callable after each invalidation of that
    // table while it is observed. The false argument marks the query as not running inside a
    // transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"note_title"}, false, new Callable<List<NoteTitleResponse>>() {
      @Override
      public List<NoteTitleResponse> call() throws Exception {
        // The cursor is closed after every run, but the statement is kept for later reruns and
        // released only in finalize.
        final Cursor _cursor = DBUtil.query(NoteTitleDaoImpl.this.database, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run, and the lookup throws if a column is
          // missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfNoteTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title_id");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty table yields an empty list, not null.
          final List<NoteTitleResponse> _result = new ArrayList<NoteTitleResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteTitleResponse _item;
            _item = new NoteTitleResponse();
            final int _tmpId;
            // id is read back as an int even though it is bound with bindLong, while sort stays a
            // long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpSort;
            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            final String _tmpNoteTitleId;
            // getString returns null for NULL columns, so the nullable fields come back as they
            // were stored.
            _tmpNoteTitleId = _cursor.getString(_cursorIndexOfNoteTitleId);
            _item.setNoteTitleId(_tmpNoteTitleId);
            final String _tmpBgColor;
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            _item.setBgColor(_tmpBgColor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateAll(NoteTitleResponse[] users) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each entity updates the row with its own id; entities with no matching row change nothing.
      this.updateAdapter.handleMultiple(users);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<NoteTitleResponse> getAll() {
    final String _sql = "SELECT * FROM note_title ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfNoteTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title_id");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<NoteTitleResponse> _result = new ArrayList<NoteTitleResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteTitleResponse _item;
        _item = new NoteTitleResponse();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpNoteTitleId;
        _tmpNoteTitleId = _cursor.getString(_cursorIndexOfNoteTitleId);
        _item.setNoteTitleId(_tmpNoteTitleId);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _item.setBgColor(_tmpBgColor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike observeAll, the statement is released as soon as this single read finishes.
      _statement.release();
    }
  }

  @Override
  public NoteTitleResponse findByNoteTitleId(String id) {
    final String _sql = "SELECT * FROM note_title WHERE note_title_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `note_title_id = NULL` never matches in SQL, so a null argument
    // always returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfNoteTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title_id");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final NoteTitleResponse _result;
      // Only the first row is mapped. With duplicate note_title_id values, which row comes first
      // is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new NoteTitleResponse();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final String _tmpNoteTitleId;
        _tmpNoteTitleId = _cursor.getString(_cursorIndexOfNoteTitleId);
        _result.setNoteTitleId(_tmpNoteTitleId);
        final String _tmpBgColor;
        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        _result.setBgColor(_tmpBgColor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
