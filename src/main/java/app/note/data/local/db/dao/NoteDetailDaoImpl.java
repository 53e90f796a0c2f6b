/*
 * Implements NoteDao over a RoomDatabase: the constructor builds one statement adapter or shared
 * statement per write, and each write runs inside its own transaction. Every read goes through
 * acquire to build and bind a RoomSQLiteQuery. query runs that statement once and closes
 * everything, while observe hands it to the invalidation tracker so the list is re-read after each
 * change to note_detail. readNotes turns any cursor into NoteDetailResponse objects, and first
 * narrows a list to its first row for the single-note lookups.
 */
package app.note.data.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.NoteDao;

import com.syrerex.day.note.bean.NoteDetailResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the note_detail table, in the form Room generates (see NoteTitleDaoImpl).
 */
public final class NoteDetailDaoImpl implements NoteDao {
  /**
   * Shared by the four list queries so observed and one-shot lists come back in the same order: a
   * higher sort comes first, and rows with equal sort fall back to the newest update_time.
   */
  private static final String ORDER = " ORDER BY sort DESC, update_time DESC";

  public final RoomDatabase database;

  public final EntityInsertionAdapter<NoteDetailResponse> insertAdapter;

  /**
   * Used by deleteNotes; rows are matched by id alone, so the other fields of the passed notes
   * play no part.
   */
  public final EntityDeletionOrUpdateAdapter<NoteDetailResponse> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<NoteDetailResponse> updateAdapter;

  /**
   * Compiled once and reused by deleteNotesByTitle, which binds the folder id to its only
   * placeholder.
   */
  public final SharedSQLiteStatement deleteByTitleStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public NoteDetailDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<NoteDetailResponse>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before it is stored. OR ABORT makes a constraint clash
        // throw, so insertNotes never marks its transaction successful and the whole batch rolls
        // back.
        return "INSERT OR ABORT INTO `note_detail` (`id`,`note_id`,`title`,`content`,`create_time`,`update_time`,`theme_id`,`sort`,`unlock`,`content_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteDetailResponse value) {
        bindNote(stmt, value);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NoteDetailResponse>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `note_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteDetailResponse value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoteDetailResponse>(database) {
      @Override
      public String createQuery() {
        // The ten SET placeholders come from bindNote and the eleventh, the WHERE id, is bound
        // separately, so a row is found by the same id it is set to.
        return "UPDATE OR ABORT `note_detail` SET `id` = ?,`note_id` = ?,`title` = ?,`content` = ?,`create_time` = ?,`update_time` = ?,`theme_id` = ?,`sort` = ?,`unlock` = ?,`content_color` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteDetailResponse value) {
        bindNote(stmt, value);
        stmt.bindLong(11, value.getId());
      }
    };
    this.deleteByTitleStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM note_detail WHERE note_id = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM note_detail";
      }
    };
  }

  /**
   * Binds indexes 1 to 10 in the column order of the INSERT and UPDATE statements.
   */
  private static void bindNote(SupportSQLiteStatement stmt, NoteDetailResponse value) {
    // Indexes follow the column lists: 1 is id, 2 is note_id, and so on up to 10 for
    // content_color. Title is the one field that is bound as NULL when it is missing.
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getNoteId());
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    stmt.bindString(4, value.getContent());
    stmt.bindLong(5, value.getCreateTime());
    stmt.bindLong(6, value.getUpdateTime());
    stmt.bindLong(7, value.getThemeId());
    stmt.bindLong(8, value.getSort());
    stmt.bindLong(9, value.getUnlock());
    stmt.bindString(10, value.getContentColor());
  }

  private static List<NoteDetailResponse> readNotes(Cursor _cursor) {
    // Column positions are looked up once by name before the loop; a missing column throws instead
    // of reading the wrong one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
    final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
    final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
    final int _cursorIndexOfContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "content_color");
    // Sized to the row count; a cursor with no rows yields an empty list, never null.
    final List<NoteDetailResponse> _result = new ArrayList<NoteDetailResponse>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final NoteDetailResponse _item = new NoteDetailResponse();
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setNoteId(_cursor.getString(_cursorIndexOfNoteId));
      _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
      _item.setContent(_cursor.getString(_cursorIndexOfContent));
      _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
      _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      _item.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
      _item.setSort(_cursor.getLong(_cursorIndexOfSort));
      _item.setUnlock(_cursor.getInt(_cursorIndexOfUnlock));
      _item.setContentColor(_cursor.getString(_cursorIndexOfContentColor));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * One-shot query; a null argument means the query takes none.
   */
  private List<NoteDetailResponse> query(String _sql, Object arg) {
    final RoomSQLiteQuery _statement = acquire(_sql, arg);
    // Throws if called from inside a suspending transaction. observe skips this check because its
    // query runs later, when the LiveData is active.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      return readNotes(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Query re-run whenever note_detail changes; its statement is released when the LiveData is collected.
   */
  private LiveData<List<NoteDetailResponse>> observe(String _sql, Object arg) {
    final RoomSQLiteQuery _statement = acquire(_sql, arg);
    // Watching note_detail makes every insert, update or delete on that table re-run the callable;
    // the false means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"note_detail"}, false, new Callable<List<NoteDetailResponse>>() {
      @Override
      public List<NoteDetailResponse> call() throws Exception {
        // The same bound statement is reused for every re-run, which is why it is released only in
        // finalize and not after each query.
        final Cursor _cursor = DBUtil.query(NoteDetailDaoImpl.this.database, _statement, false, null);
        try {
          return readNotes(_cursor);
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

  /**
   * Builds a query with zero or one argument: an Integer is bound as a long, and anything else is
   * cast to String. Example: getNoteById(5) binds 5 to the id placeholder, while observeAll passes
   * null and binds nothing.
   */
  private static RoomSQLiteQuery acquire(String _sql, Object arg) {
    if (arg == null) {
      return RoomSQLiteQuery.acquire(_sql, 0);
    }
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg instanceof Integer) {
      _statement.bindLong(1, (Integer) arg);
    } else {
      _statement.bindString(1, (String) arg);
    }
    return _statement;
  }

  /**
   * Example: a lookup by an id that has no row gives an empty list, which becomes null here.
   */
  private static NoteDetailResponse first(List<NoteDetailResponse> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  @Override
  public void insertNotes(NoteDetailResponse... notes) {
    this.database.assertNotSuspendingTransaction();
    // All notes go in one transaction: if any insert throws, endTransaction rolls back the ones
    // inserted before it.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(notes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateNoteDetail(NoteDetailResponse... notes) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the UPDATE once per note inside the one transaction, so a batch is stored all or
      // nothing.
      this.updateAdapter.handleMultiple(notes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteNotes(NoteDetailResponse... notes) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handleMultiple(notes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public NoteDetailResponse getNoteById(int id) {
    return first(query("SELECT * FROM note_detail WHERE id = ?", id));
  }

  @Override
  public LiveData<NoteDetailResponse> getNoteLiveData(int id) {
    // Mapping the observed list through first makes this re-emit after every change to
    // note_detail, not only changes to this note, and emit null once the note's row is gone.
    return Transformations.map(observe("SELECT * FROM note_detail WHERE id = ?", id), NoteDetailDaoImpl::first);
  }

  @Override
  public LiveData<List<NoteDetailResponse>> observeAll() {
    return observe("SELECT * FROM note_detail" + ORDER, null);
  }

  @Override
  public LiveData<List<NoteDetailResponse>> observeByTitle(String titleId) {
    return observe("SELECT * FROM note_detail WHERE note_id = ?" + ORDER, titleId);
  }

  @Override
  public List<NoteDetailResponse> getAll() {
    return query("SELECT * FROM note_detail" + ORDER, null);
  }

  @Override
  public List<NoteDetailResponse> getNotesByTitle(String titleId) {
    return query("SELECT * FROM note_detail WHERE note_id = ?" + ORDER, titleId);
  }

  @Override
  public void deleteNotesByTitle(String titleId) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // freed for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteByTitleStatement.acquire();
    _stmt.bindString(1, titleId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByTitleStatement.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    this.database.assertNotSuspendingTransaction();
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
}
