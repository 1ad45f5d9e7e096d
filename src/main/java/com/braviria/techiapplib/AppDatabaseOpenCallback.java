/*
 * Room open-helper delegate for AppDatabase_Impl that creates, drops and checks four tables:
 * cat_quiz, set_quiz, questions_quiz and notice_board. createAllTables builds them on a fresh
 * database. validateMigration compares each live table with the layout expected here and throws at
 * the first one that differs. onCreate and onOpen pass the database on to the callbacks list held
 * by the database object, and onOpen first lets the database itself record the opened connection.
 * The CREATE statements and the column maps in validateMigration describe one schema, so they must
 * agree column for column, in type and in NOT NULL.
 */
package com.braviria.techiapplib;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The version handed to super is the schema version Room compares with the one stored in the file,
 * to choose between creating the tables and migrating them.
 */
class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Generated database object whose callbacks list and onDatabaseOpened hook this delegate
     * forwards to.
     */
    final AppDatabase_Impl appDatabase;

    AppDatabaseOpenCallback(final AppDatabase_Impl database, final int version) {
        super(version);
        this.appDatabase = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each table's primary key is a single INTEGER NOT NULL id column. IF NOT EXISTS makes a
        // rerun leave an existing table and its rows untouched.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cat_quiz` (`image` TEXT, `app_id` TEXT, `is_paid` INTEGER NOT NULL, `description` TEXT, `id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `set_id` INTEGER NOT NULL, `msg_popup` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `set_quiz` (`image_url` TEXT, `msgPayment` TEXT, `appId` TEXT, `name` TEXT, `id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `price` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `questions_quiz` (`question_text` TEXT, `instructions` TEXT, `option_1` TEXT, `option_2` TEXT, `option_3` TEXT, `option_4` TEXT, `option_correct` INTEGER NOT NULL, `appId` TEXT, `cat_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `attempted_status` INTEGER NOT NULL, `marked_status` INTEGER NOT NULL, `selected_option` INTEGER NOT NULL, `positive_mark` TEXT, `negative_mark` TEXT, `section_name` TEXT, `solution` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `notice_board` (`id` INTEGER NOT NULL, `image_url` TEXT, `notice_date` TEXT, `created_at` TEXT, `title_eng` TEXT, `title_hindi` TEXT, `content_hindi` TEXT, `content_eng` TEXT, `read_status` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. On later opens Room compares the identity hash stored here
        // with the expected one, to spot a schema that differs from this code's.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for this id, so running createAllTables again overwrites
        // the hash instead of adding a second row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8931d1c18d91d13e0744d251d3830bf1\")");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS keeps a drop from failing when a table was never created. Only the four entity
        // tables are dropped here; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cat_quiz`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `set_quiz`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `questions_quiz`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `notice_board`");
    }

    @Override
    protected void onCreate(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // A null list is skipped rather than dereferenced. The size is read once before the loop,
        // so the loop visits exactly that many entries, fetching the list again on each pass.
        if (this.appDatabase.callbacks() != null) {
            for (int size = this.appDatabase.callbacks().size(), i = 0; i < size; ++i) {
                this.appDatabase.callbacks().get(i).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // onDatabaseOpened runs before any registered callback's onOpen, so the database object
        // has seen the connection before user code does.
        this.appDatabase.onDatabaseOpened(supportSQLiteDatabase);
        if (this.appDatabase.callbacks() != null) {
            for (int size = this.appDatabase.callbacks().size(), i = 0; i < size; ++i) {
                this.appDatabase.callbacks().get(i).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    protected void validateMigration(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected cat_quiz layout. Each Column gives the name, the declared type, whether it is
        // NOT NULL, and its place in the primary key: 1 for id and 0 for every column outside the
        // key. The 9 is only the map's initial capacity, matching the column count.
        final HashMap<String, TableInfo.Column> catQuizColumns = new HashMap<String, TableInfo.Column>(9);
        catQuizColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        catQuizColumns.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0));
        catQuizColumns.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0));
        catQuizColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        catQuizColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        catQuizColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        catQuizColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        catQuizColumns.put("set_id", new TableInfo.Column("set_id", "INTEGER", true, 0));
        catQuizColumns.put("msg_popup", new TableInfo.Column("msg_popup", "TEXT", false, 0));
        // No foreign keys or indices are expected, so both sets are empty.
        final TableInfo catQuizInfo = new TableInfo("cat_quiz", catQuizColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read takes the live table's schema from the database. A table that does not
        // exist yields no columns and so fails the equals check below.
        final TableInfo catQuizExisting = TableInfo.read(supportSQLiteDatabase, "cat_quiz");
        // The first table that differs ends validation with an IllegalStateException that prints
        // both the expected and the found layout; the tables after it are not checked.
        if (!catQuizInfo.equals(catQuizExisting)) {
            throw new IllegalStateException("Migration didn't properly handle cat_quiz(com.braviria.techiapplib.models.testModel.CatDataTest).\n Expected:\n" + catQuizInfo + "\n Found:\n" + catQuizExisting);
        }
        // set_quiz mixes camel-case names (msgPayment, appId) with underscored ones. Map keys are
        // compared exactly, so each name must match the CREATE statement letter for letter,
        // including case.
        final HashMap<String, TableInfo.Column> setQuizColumns = new HashMap<String, TableInfo.Column>(7);
        setQuizColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        setQuizColumns.put("msgPayment", new TableInfo.Column("msgPayment", "TEXT", false, 0));
        setQuizColumns.put("appId", new TableInfo.Column("appId", "TEXT", false, 0));
        setQuizColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        setQuizColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        setQuizColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        setQuizColumns.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        final TableInfo setQuizInfo = new TableInfo("set_quiz", setQuizColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo setQuizExisting = TableInfo.read(supportSQLiteDatabase, "set_quiz");
        if (!setQuizInfo.equals(setQuizExisting)) {
            throw new IllegalStateException("Migration didn't properly handle set_quiz(com.braviria.techiapplib.models.testModel.SetsDataTest).\n Expected:\n" + setQuizInfo + "\n Found:\n" + setQuizExisting);
        }
        // questions_quiz has 17 columns. All six INTEGER columns are NOT NULL and every TEXT
        // column is nullable, as in its CREATE statement.
        final HashMap<String, TableInfo.Column> questionsQuizColumns = new HashMap<String, TableInfo.Column>(17);
        questionsQuizColumns.put("question_text", new TableInfo.Column("question_text", "TEXT", false, 0));
        questionsQuizColumns.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0));
        questionsQuizColumns.put("option_1", new TableInfo.Column("option_1", "TEXT", false, 0));
        questionsQuizColumns.put("option_2", new TableInfo.Column("option_2", "TEXT", false, 0));
        questionsQuizColumns.put("option_3", new TableInfo.Column("option_3", "TEXT", false, 0));
        questionsQuizColumns.put("option_4", new TableInfo.Column("option_4", "TEXT", false, 0));
        questionsQuizColumns.put("option_correct", new TableInfo.Column("option_correct", "INTEGER", true, 0));
        questionsQuizColumns.put("appId", new TableInfo.Column("appId", "TEXT", false, 0));
        questionsQuizColumns.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0));
        questionsQuizColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        questionsQuizColumns.put("attempted_status", new TableInfo.Column("attempted_status", "INTEGER", true, 0));
        questionsQuizColumns.put("marked_status", new TableInfo.Column("marked_status", "INTEGER", true, 0));
        questionsQuizColumns.put("selected_option", new TableInfo.Column("selected_option", "INTEGER", true, 0));
        questionsQuizColumns.put("positive_mark", new TableInfo.Column("positive_mark", "TEXT", false, 0));
        questionsQuizColumns.put("negative_mark", new TableInfo.Column("negative_mark", "TEXT", false, 0));
        questionsQuizColumns.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0));
        questionsQuizColumns.put("solution", new TableInfo.Column("solution", "TEXT", false, 0));
        final TableInfo questionsQuizInfo = new TableInfo("questions_quiz", questionsQuizColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo questionsQuizExisting = TableInfo.read(supportSQLiteDatabase, "questions_quiz");
        if (!questionsQuizInfo.equals(questionsQuizExisting)) {
            throw new IllegalStateException("Migration didn't properly handle questions_quiz(com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz).\n Expected:\n" + questionsQuizInfo + "\n Found:\n" + questionsQuizExisting);
        }
        // Entry order in the map does not affect the comparison, which goes by column name.
        // Listing id first here, as the CREATE statement does, is only for reading.
        final HashMap<String, TableInfo.Column> noticeBoardColumns = new HashMap<String, TableInfo.Column>(9);
        noticeBoardColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        noticeBoardColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        noticeBoardColumns.put("notice_date", new TableInfo.Column("notice_date", "TEXT", false, 0));
        noticeBoardColumns.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        noticeBoardColumns.put("title_eng", new TableInfo.Column("title_eng", "TEXT", false, 0));
        noticeBoardColumns.put("title_hindi", new TableInfo.Column("title_hindi", "TEXT", false, 0));
        noticeBoardColumns.put("content_hindi", new TableInfo.Column("content_hindi", "TEXT", false, 0));
        noticeBoardColumns.put("content_eng", new TableInfo.Column("content_eng", "TEXT", false, 0));
        noticeBoardColumns.put("read_status", new TableInfo.Column("read_status", "TEXT", false, 0));
        final TableInfo noticeBoardInfo = new TableInfo("notice_board", noticeBoardColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo noticeBoardExisting = TableInfo.read(supportSQLiteDatabase, "notice_board");
        if (!noticeBoardInfo.equals(noticeBoardExisting)) {
            throw new IllegalStateException("Migration didn't properly handle notice_board(com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel).\n Expected:\n" + noticeBoardInfo + "\n Found:\n" + noticeBoardExisting);
        }
    }
}
