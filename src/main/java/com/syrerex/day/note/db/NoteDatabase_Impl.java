/*
 * Builds and checks the SQLite schema for two tables, note_title and note_detail, through Room's
 * open-helper lifecycle. createOpenHelper wraps a schema-version-2 delegate in a RoomOpenHelper.
 * The delegate creates, drops and validates both tables and passes create, open and
 * destructive-migration events on to any registered callbacks. createInvalidationTracker watches
 * the same two tables so observers learn of writes. Each DAO getter lazily builds one shared
 * instance. clearAllTables empties both tables in one transaction, then checkpoints and vacuums
 * the file.
 */
package com.syrerex.day.note.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.FolderDao;
import app.data.dao.NoteDao;
import app.note.data.local.db.dao.NoteDetailDaoImpl;
import app.data.dao.NoteTitleDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NoteDatabase_Impl extends NoteDatabase {

    public volatile NoteDao noteDetailDao;
    public volatile FolderDao noteTitleDao;


    //创建所需的表
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the delegate's version 2 with the stored database version to
        // pick migrations. It checks the first hash after the delegate against the row in
        // room_master_table to tell whether the on-disk schema matches this class.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase database) {


                // The column names, types and NOT NULL flags here must match the TableInfo built
                // in onValidateSchema exactly, or every open fails validation.
                database.execSQL("CREATE TABLE IF NOT EXISTS `note_title` " +
                        "(" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        " `sort` INTEGER NOT NULL, " +
                        "`note_title_id` TEXT NOT NULL, " +
                        "`bg_color` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL)");

                // title is the only nullable column in either table, which is why its
                // TableInfo.Column below passes notNull false.
                database.execSQL("CREATE TABLE IF NOT EXISTS `note_detail` " +
                        "(" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        " `note_id` TEXT NOT NULL, " +
                        "`title` TEXT, " +
                        "`content` TEXT NOT NULL, " +
                        "`create_time` INTEGER NOT NULL, " +
                        "`update_time` INTEGER NOT NULL, " +
                        "`theme_id` INTEGER NOT NULL, " +
                        "`sort` INTEGER NOT NULL, " +
                        "`unlock` INTEGER NOT NULL, " +
                        "`content_color` TEXT NOT NULL)");

                // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites
                // that row instead of adding a second one, and the stored hash must equal the
                // identity hash passed to RoomOpenHelper.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7dbd889d56e26e515d835c9f50ac5673')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only the two entity tables are dropped; createAllTables recreates them and
                // rewrites the master row afterwards.
                database.execSQL("DROP TABLE IF EXISTS `note_title`");
                database.execSQL("DROP TABLE IF EXISTS `note_detail`");
                // mCallbacks may be unset when no callbacks were registered, hence the null check
                // before each notification loop.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored before the invalidation tracker is initialised on
                // it, so tracking and later queries share this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes any FTS sync triggers before migrations run; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Column arguments are name, type, notNull, primary-key position (1 for id, 0 for
                // non-key columns), default value and origin. The map capacity of 5 equals the
                // column count.
                final HashMap<String, TableInfo.Column> _columnsNoteTitle = new HashMap<String, TableInfo.Column>(5);
                _columnsNoteTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTitle.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTitle.put("note_title_id", new TableInfo.Column("note_title_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTitle.put("bg_color", new TableInfo.Column("bg_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTitle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTitle = new HashSet<TableInfo.ForeignKey>(0);

                final HashSet<TableInfo.Index> _indicesNoteTitle = new HashSet<TableInfo.Index>(0);

                final TableInfo _infoNoteTitle = new TableInfo("note_title", _columnsNoteTitle, _foreignKeysNoteTitle, _indicesNoteTitle);

                // TableInfo.read reads the live table's columns, foreign keys and indices. equals
                // then compares them with the expected set, and any difference returns a failed
                // result that shows both versions.
                final TableInfo _existingNoteTitle = TableInfo.read(database, "note_title");

                if (! _infoNoteTitle.equals(_existingNoteTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, "note_title(com.syrerex.day.note.bean.NoteTitleResponse).\n"
                            + " Expected:\n" + _infoNoteTitle + "\n" + " Found:\n" + _existingNoteTitle);
                }

                // Same check for note_detail with its 10 columns.
                final HashMap<String, TableInfo.Column> _columnsNoteDetail = new HashMap<String, TableInfo.Column>(10);
                _columnsNoteDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteDetail.put("content_color", new TableInfo.Column("content_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysNoteDetail = new HashSet<TableInfo.ForeignKey>(0);

                final HashSet<TableInfo.Index> _indicesNoteDetail = new HashSet<TableInfo.Index>(0);

                final TableInfo _infoNoteDetail = new TableInfo("note_detail", _columnsNoteDetail, _foreignKeysNoteDetail, _indicesNoteDetail);

                final TableInfo _existingNoteDetail = TableInfo.read(database, "note_detail");

                if (! _infoNoteDetail.equals(_existingNoteDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "note_detail(com.syrerex.day.note.bean.NoteDetailResponse).\n"
                            + " Expected:\n" + _infoNoteDetail + "\n" + " Found:\n" + _existingNoteDetail);
                }

                // Reached only when both tables match their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7dbd889d56e26e515d835c9f50ac5673", "209f97b849079055d8fb861174908bc6");

        // A null configuration.name gives an in-memory database. Taking the factory from the
        // configuration lets the caller choose the SQLite helper implementation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();

        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);

        return _helper;
    }

    //创建数据库 Tracker 来管理数据库
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views. The trailing names
        // are the tables whose writes trigger invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);

        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note_title","note_detail");
    }


    @Override
    public NoteDao getNoteDetailDao() {
        // Double-checked lazy creation. The unlocked read skips locking once the DAO exists, and
        // the second check inside the lock stops two racing threads from each building one.
        // Because the field is volatile, readers see a fully constructed instance.
        if (noteDetailDao != null) {
            return noteDetailDao;
        }else{
            synchronized(this) {
                if(noteDetailDao == null) {
                    noteDetailDao = new NoteDetailDaoImpl(this);
                }
                return noteDetailDao;
            }
        }
    }


    @Override
    public FolderDao getNoteTitleDao() {
        // Same double-checked pattern as getNoteDetailDao, for the title DAO.
        if (noteTitleDao != null) {
            return noteTitleDao;
        }else{
            synchronized(this) {
                if(noteTitleDao == null) {
                    noteTitleDao = new NoteTitleDaoImpl(this);
                }
                return noteTitleDao;
            }
        }
    }


    //清空数据库表
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `note_title`");
            _db.execSQL("DELETE FROM `note_detail`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs whether or not a delete threw. A full WAL checkpoint then writes
            // logged pages into the main file. VACUUM runs only outside a transaction because
            // SQLite rejects it inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
