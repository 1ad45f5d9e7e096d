/*
 * Implements AppDatabase on top of SQLite: it supplies the open helper that creates, drops and
 * validates the four tables, the invalidation tracker that watches them, clearAllTables, and
 * lazily built DAOs. On open, RoomOpenHelper compares the identity hash stored in the file with
 * the hashes passed here; a new file gets createAllTables, and a version change with no migration
 * gets dropAllTables followed by createAllTables. onValidateSchema compares each table's actual
 * columns with the layout the entities expect. Both DAOs read and write through this same
 * instance.
 */
package com.braviria.techiapplib;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.braviria.techiapplib.noticeboard.NoticeDao;
import com.braviria.techiapplib.noticeboard.NoticeDao_Impl;
import com.braviria.techiapplib.quizBraviRia.db.QuizDao;
import com.braviria.techiapplib.quizBraviRia.db.QuizDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the double-checked lazy init in quizDao() publishes a fully built DAO to other
  // threads without taking the lock on every call.
  private volatile QuizDao _quizDao;

  // Same volatile, lazily built pattern as _quizDao, used by noticeDao().
  private volatile NoticeDao _noticeDao;

  // Builds the helper Room uses for every connection: RoomOpenHelper wraps the delegate below with
  // the schema version and the two hashes passed after it, and the factory from the configuration
  // creates the SQLite helper under the configured file name. The second hash is also accepted
  // when matching the stored one.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 5 here must match the @Database version. The first hash must equal the one
    // createAllTables stores, or Room rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so rerunning on a file that already has the table leaves
        // it and its rows untouched. Column names, types, NOT NULL flags and primary keys here
        // must match onValidateSchema exactly, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cat_quiz` (`image` TEXT, `app_id` TEXT, `is_paid` INTEGER NOT NULL, `description` TEXT, `id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `set_id` INTEGER NOT NULL, `msg_popup` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `set_quiz` (`image_url` TEXT, `msgPayment` TEXT, `appId` TEXT, `name` TEXT, `id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `price` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions_quiz` (`question_text` TEXT, `instructions` TEXT, `option_1` TEXT, `option_2` TEXT, `option_3` TEXT, `option_4` TEXT, `option_correct` INTEGER NOT NULL, `appId` TEXT, `cat_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `attempted_status` INTEGER NOT NULL, `marked_status` INTEGER NOT NULL, `selected_option` INTEGER NOT NULL, `positive_mark` TEXT, `negative_mark` TEXT, `section_name` TEXT, `solution` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notice_board` (`id` INTEGER NOT NULL, `image_url` TEXT, `notice_date` TEXT, `created_at` TEXT, `title_eng` TEXT, `title_hindi` TEXT, `content_hindi` TEXT, `content_eng` TEXT, `read_status` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema's identity hash in a single row with id 42;
        // RoomOpenHelper reads that row on open to decide whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8931d1c18d91d13e0744d251d3830bf1')");
      }

      // Drops only the four entity tables and leaves room_master_table; createAllTables runs
      // afterwards and its INSERT OR REPLACE overwrites the stored hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cat_quiz`");
        _db.execSQL("DROP TABLE IF EXISTS `set_quiz`");
        _db.execSQL("DROP TABLE IF EXISTS `questions_quiz`");
        _db.execSQL("DROP TABLE IF EXISTS `notice_board`");
      }

      // Runs once after the tables are first created, forwarding to each callback registered on
      // the builder in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the open database and starting the invalidation tracker before user callbacks
        // run means a callback that queries or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration so they cannot fire while
        // tables are altered; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table the expected layout is built column by column: declared type, NOT NULL
        // flag and primary-key position (1 for id, 0 for the rest), with no foreign keys or
        // indices. The HashMap sizes are initial capacity hints only; the maps grow as columns are
        // added.
        final HashMap<String, TableInfo.Column> _columnsCatQuiz = new HashMap<String, TableInfo.Column>(5);
        _columnsCatQuiz.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("set_id", new TableInfo.Column("set_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatQuiz.put("msg_popup", new TableInfo.Column("msg_popup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatQuiz = new TableInfo("cat_quiz", _columnsCatQuiz, _foreignKeysCatQuiz, _indicesCatQuiz);
        // TableInfo.read inspects the live table in the file; equality covers columns, foreign
        // keys and indices, so an extra, missing or retyped column fails the check.
        final TableInfo _existingCatQuiz = TableInfo.read(_db, "cat_quiz");
        if (! _infoCatQuiz.equals(_existingCatQuiz)) {
          // Validation stops at the first mismatched table and reports expected against found;
          // RoomOpenHelper then throws instead of opening a database whose layout the DAOs do not
          // expect.
          return new RoomOpenHelper.ValidationResult(false, "cat_quiz(com.braviria.techiapplib.models.testModel.CatDataTest).\n"
                  + " Expected:\n" + _infoCatQuiz + "\n"
                  + " Found:\n" + _existingCatQuiz);
        }
        final HashMap<String, TableInfo.Column> _columnsSetQuiz = new HashMap<String, TableInfo.Column>(6);
        _columnsSetQuiz.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetQuiz.put("msgPayment", new TableInfo.Column("msgPayment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetQuiz.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetQuiz.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetQuiz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetQuiz.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetQuiz.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetQuiz = new TableInfo("set_quiz", _columnsSetQuiz, _foreignKeysSetQuiz, _indicesSetQuiz);
        final TableInfo _existingSetQuiz = TableInfo.read(_db, "set_quiz");
        if (! _infoSetQuiz.equals(_existingSetQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "set_quiz(com.braviria.techiapplib.models.testModel.SetsDataTest).\n"
                  + " Expected:\n" + _infoSetQuiz + "\n"
                  + " Found:\n" + _existingSetQuiz);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionsQuiz = new HashMap<String, TableInfo.Column>(15);
        _columnsQuestionsQuiz.put("question_text", new TableInfo.Column("question_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("option_1", new TableInfo.Column("option_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("option_2", new TableInfo.Column("option_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("option_3", new TableInfo.Column("option_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("option_4", new TableInfo.Column("option_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("option_correct", new TableInfo.Column("option_correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("attempted_status", new TableInfo.Column("attempted_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("marked_status", new TableInfo.Column("marked_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("selected_option", new TableInfo.Column("selected_option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("positive_mark", new TableInfo.Column("positive_mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("negative_mark", new TableInfo.Column("negative_mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsQuiz.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsQuiz = new TableInfo("questions_quiz", _columnsQuestionsQuiz, _foreignKeysQuestionsQuiz, _indicesQuestionsQuiz);
        final TableInfo _existingQuestionsQuiz = TableInfo.read(_db, "questions_quiz");
        if (! _infoQuestionsQuiz.equals(_existingQuestionsQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "questions_quiz(com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz).\n"
                  + " Expected:\n" + _infoQuestionsQuiz + "\n"
                  + " Found:\n" + _existingQuestionsQuiz);
        }
        final HashMap<String, TableInfo.Column> _columnsNoticeBoard = new HashMap<String, TableInfo.Column>(4);
        _columnsNoticeBoard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("notice_date", new TableInfo.Column("notice_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("title_eng", new TableInfo.Column("title_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("title_hindi", new TableInfo.Column("title_hindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("content_hindi", new TableInfo.Column("content_hindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("content_eng", new TableInfo.Column("content_eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeBoard.put("read_status", new TableInfo.Column("read_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeBoard = new TableInfo("notice_board", _columnsNoticeBoard, _foreignKeysNoticeBoard, _indicesNoticeBoard);
        final TableInfo _existingNoticeBoard = TableInfo.read(_db, "notice_board");
        if (! _infoNoticeBoard.equals(_existingNoticeBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "notice_board(com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel).\n"
                  + " Expected:\n" + _infoNoticeBoard + "\n"
                  + " Found:\n" + _existingNoticeBoard);
        }
        // Reached only when all four tables match; other tables in the file do not affect the
        // result, since only these four are read.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8931d1c18d91d13e0744d251d3830bf1", "123ae0e5ad318d31e82ec5ddff23336b");
    // The file name comes from the builder's configuration, which AppDatabase sets to
    // "user-database".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes the tracker watches; observers and observable queries on these
    // tables are notified after changes, and a table left out here would never trigger a refresh.
    return new InvalidationTracker(this, "cat_quiz","set_quiz","questions_quiz","notice_board");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, if a delete
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cat_quiz`");
      _db.execSQL("DELETE FROM `set_quiz`");
      _db.execSQL("DELETE FROM `questions_quiz`");
      _db.execSQL("DELETE FROM `notice_board`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main database file before VACUUM
      // compacts it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy init: the unlocked read returns the cached DAO on most calls, and the
  // synchronized block checks again so two racing callers still create only one QuizDao_Impl.
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  // Same double-checked pattern as quizDao, for the notice DAO.
  @Override
  public NoticeDao noticeDao() {
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new NoticeDao_Impl(this);
        }
        return _noticeDao;
      }
    }
  }

  java.util.List<Callback> callbacks() {
    return mCallbacks;
  }

  // Stores the opened database and starts invalidation tracking, the same first two steps onOpen
  // takes, without running any callbacks.
  void onDatabaseOpened(SupportSQLiteDatabase _db) {
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
  }
}
