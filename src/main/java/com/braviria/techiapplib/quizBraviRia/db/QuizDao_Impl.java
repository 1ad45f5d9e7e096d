/*
 * Implements the quiz DAO over a Room database with three tables: sets in set_quiz, categories in
 * cat_quiz (linked to a set through set_id) and questions in questions_quiz (linked to a category
 * through cat_id). The constructor builds one insertion adapter per table and one reusable
 * statement per delete or update. Every write method wraps its work in begin,
 * setTransactionSuccessful and end, so a failure rolls the whole call back. Read methods bind
 * their argument into a pooled RoomSQLiteQuery, map each cursor row to a model by column name, and
 * close the cursor and release the query in finally.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class QuizDao_Impl implements QuizDao {
  /**
   * All the adapters, statements and queries in this class run against this one database, and so
   * do all their transactions.
   */
  private final RoomDatabase __db;

  /**
   * The adapter fields use the raw type. The element type is fixed by the concrete adapter
   * assigned in the constructor, and the class-level suppression silences the unchecked calls this
   * causes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCatDataTest;

  private final EntityInsertionAdapter __insertionAdapterOfSetsDataTest;

  private final EntityInsertionAdapter __insertionAdapterOfQueDataQuiz;

  /**
   * Each shared statement is handed out by acquire and must be returned with release after it
   * runs, so repeated calls can reuse one compiled statement instead of preparing a new one each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySetId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestionsByCatId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttempted;

  /**
   * Every adapter and statement receives this DAO and the same database, so all of them work on
   * the connection held in __db.
   */
  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatDataTest = new CatDataInsertionAdapter(this, __db);
    this.__insertionAdapterOfSetsDataTest = new SetsDataInsertionAdapter(this, __db);
    this.__insertionAdapterOfQueDataQuiz = new QuestionInsertionAdapter(this, __db);
    this.__preparedStmtOfDeleteById = new DeleteCatQuizByIdStatement(this, __db);
    this.__preparedStmtOfDeleteBySetId = new DeleteCatQuizBySetIdStatement(this, __db);
    this.__preparedStmtOfDeleteAllSet = new DeleteAllSetQuizStatement(this, __db);
    this.__preparedStmtOfDeleteAllQuestionsByCatId = new DeleteQuestionsByCatIdStatement(this, __db);
    this.__preparedStmtOfUpdateAttempted = new UpdateQuestionAttemptStatement(this, __db);
  }

  @Override
  public void insertAllCat(CatDataTest... catDataTest) {
    // The transaction makes the whole varargs batch atomic: if any row fails, endTransaction runs
    // without a success mark and rolls back the rows already written in this call. An empty array
    // opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatDataTest.insert(catDataTest);
      // This is reached only when insert did not throw, and it is this success mark that lets
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllSets(SetsDataTest... setsDataTest) {
    __db.beginTransaction();
    try {
      // This is the same all-or-nothing batch as insertAllCat, applied to set_quiz.
      __insertionAdapterOfSetsDataTest.insert(setsDataTest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllQuestions(QueDataQuiz... queDataQuiz) {
    __db.beginTransaction();
    try {
      // A question re-inserted with an existing id takes every column from the incoming object,
      // including its attempt status and selected option.
      __insertionAdapterOfQueDataQuiz.insert(queDataQuiz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int cat_id) {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back to the pool even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The single placeholder takes cat_id. The row count from executeUpdateDelete is discarded,
      // so a call that matches no rows returns normally and the caller cannot tell it apart from a
      // call that matched.
      _stmt.bindLong(_argIndex, cat_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteBySetId(int set_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySetId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // set_id goes into the only placeholder. As in deleteById, the affected-row count is not
      // returned.
      _stmt.bindLong(_argIndex, set_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySetId.release(_stmt);
    }
  }

  @Override
  public void deleteAllSet() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSet.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound: the statement runs exactly as it was acquired, inside its own
      // transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSet.release(_stmt);
    }
  }

  @Override
  public void deleteAllQuestionsByCatId(int cat_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestionsByCatId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // cat_id fills the one placeholder, and the call returns nothing about how many rows
      // matched.
      _stmt.bindLong(_argIndex, cat_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQuestionsByCatId.release(_stmt);
    }
  }

  @Override
  public void updateAttempted(int id, int selectedOption) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttempted.acquire();
    __db.beginTransaction();
    try {
      // the second argument fills the first placeholder, the first argument the second
      int _argIndex = 1;
      // For example, updateAttempted(12, 3) binds 3 at index 1 and 12 at index 2. Swapping these
      // two bindings would exchange the option and the question id in the statement.
      _stmt.bindLong(_argIndex, selectedOption);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAttempted.release(_stmt);
    }
  }

  @Override
  public CatDataTest getCatById(int cat_id) {
    // The filter is on id, and only the first row the cursor returns is read; with the DESC order,
    // that is the highest matching id.
    final String _sql = "SELECT * FROM cat_quiz where id =?  order by id DESC";
    // acquire takes the number of placeholders, here 1, and returns a pooled query that must be
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cat_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, not position, and getColumnIndexOrThrow throws if any of
      // these nine is missing. Because these lookups run before the row check, a missing column
      // fails the call even when no row matches.
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfAppid = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfPaid = _cursor.getColumnIndexOrThrow("is_paid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSetsId = _cursor.getColumnIndexOrThrow("set_id");
      final int _cursorIndexOfMsgPopup = _cursor.getColumnIndexOrThrow("msg_popup");
      final CatDataTest _result;
      // When no row matches, the method returns null rather than an empty object, so callers must
      // check the result.
      if(_cursor.moveToFirst()) {
        _result = new CatDataTest();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpAppid;
        _tmpAppid = _cursor.getString(_cursorIndexOfAppid);
        _result.setAppid(_tmpAppid);
        final int _tmpPaid;
        _tmpPaid = _cursor.getInt(_cursorIndexOfPaid);
        _result.setPaid(_tmpPaid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpSets_id;
        _tmpSets_id = _cursor.getInt(_cursorIndexOfSetsId);
        _result.setSetsId(_tmpSets_id);
        final String _tmpMsg_popup;
        _tmpMsg_popup = _cursor.getString(_cursorIndexOfMsgPopup);
        _result.setMsgPopup(_tmpMsg_popup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both the return path and the exception path, so neither the cursor nor the
      // pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CatDataTest> getCatBySetId(int set_id) {
    // The list is ordered newest id first: categories with ids 3, 7 and 5 in one set come back as
    // 7, 5, 3.
    final String _sql = "SELECT * FROM cat_quiz where set_id =? order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, set_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfAppid = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfPaid = _cursor.getColumnIndexOrThrow("is_paid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSetsId = _cursor.getColumnIndexOrThrow("set_id");
      final int _cursorIndexOfMsgPopup = _cursor.getColumnIndexOrThrow("msg_popup");
      // The list is presized to the row count. A set_id with no categories returns an empty list,
      // never null.
      final List<CatDataTest> _result = new ArrayList<CatDataTest>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row; each pass builds a fresh CatDataTest.
      while(_cursor.moveToNext()) {
        final CatDataTest _item;
        _item = new CatDataTest();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpAppid;
        _tmpAppid = _cursor.getString(_cursorIndexOfAppid);
        _item.setAppid(_tmpAppid);
        final int _tmpPaid;
        _tmpPaid = _cursor.getInt(_cursorIndexOfPaid);
        _item.setPaid(_tmpPaid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpSets_id;
        _tmpSets_id = _cursor.getInt(_cursorIndexOfSetsId);
        _item.setSetsId(_tmpSets_id);
        final String _tmpMsg_popup;
        _tmpMsg_popup = _cursor.getString(_cursorIndexOfMsgPopup);
        _item.setMsgPopup(_tmpMsg_popup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SetsDataTest> getAllSets() {
    // Every set is read with no filter, newest id first. There are no placeholders, so the query
    // is acquired with a count of 0.
    final String _sql = "SELECT * FROM set_quiz order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The set_quiz column names mix styles (image_url beside msgPayment and appId), and each
      // lookup must match the table exactly or the call throws.
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfMsgPayment = _cursor.getColumnIndexOrThrow("msgPayment");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final List<SetsDataTest> _result = new ArrayList<SetsDataTest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SetsDataTest _item;
        _item = new SetsDataTest();
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpMsgPayment;
        _tmpMsgPayment = _cursor.getString(_cursorIndexOfMsgPayment);
        _item.setMsgPayment(_tmpMsgPayment);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpStatus;
        // id and status are the only int fields; price is read as a string, the same way the set
        // adapter binds it.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QueDataQuiz> getAllQuestionsByCatId(int cat_id) {
    final String _sql = "SELECT * FROM questions_quiz where cat_id =? order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cat_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These seventeen name lookups mirror the question adapter's column list. A column added to
      // the table without a lookup and setter here stays unset on the returned objects.
      final int _cursorIndexOfQuestionText = _cursor.getColumnIndexOrThrow("question_text");
      final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
      final int _cursorIndexOfOption1 = _cursor.getColumnIndexOrThrow("option_1");
      final int _cursorIndexOfOption2 = _cursor.getColumnIndexOrThrow("option_2");
      final int _cursorIndexOfOption3 = _cursor.getColumnIndexOrThrow("option_3");
      final int _cursorIndexOfOption4 = _cursor.getColumnIndexOrThrow("option_4");
      final int _cursorIndexOfOptionCorrect = _cursor.getColumnIndexOrThrow("option_correct");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("cat_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAttemptedStatus = _cursor.getColumnIndexOrThrow("attempted_status");
      final int _cursorIndexOfMarkedStatus = _cursor.getColumnIndexOrThrow("marked_status");
      final int _cursorIndexOfSelectedOption = _cursor.getColumnIndexOrThrow("selected_option");
      final int _cursorIndexOfPostiveMark = _cursor.getColumnIndexOrThrow("positive_mark");
      final int _cursorIndexOfNegativeMark = _cursor.getColumnIndexOrThrow("negative_mark");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfSolution = _cursor.getColumnIndexOrThrow("solution");
      final List<QueDataQuiz> _result = new ArrayList<QueDataQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueDataQuiz _item;
        _item = new QueDataQuiz();
        final String _tmpQuestion_text;
        _tmpQuestion_text = _cursor.getString(_cursorIndexOfQuestionText);
        _item.setQuestion_text(_tmpQuestion_text);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        _item.setInstructions(_tmpInstructions);
        final String _tmpOption_1;
        _tmpOption_1 = _cursor.getString(_cursorIndexOfOption1);
        _item.setOption_1(_tmpOption_1);
        final String _tmpOption_2;
        _tmpOption_2 = _cursor.getString(_cursorIndexOfOption2);
        _item.setOption_2(_tmpOption_2);
        final String _tmpOption_3;
        _tmpOption_3 = _cursor.getString(_cursorIndexOfOption3);
        _item.setOption_3(_tmpOption_3);
        final String _tmpOption_4;
        _tmpOption_4 = _cursor.getString(_cursorIndexOfOption4);
        _item.setOption_4(_tmpOption_4);
        final int _tmpOption_correct;
        _tmpOption_correct = _cursor.getInt(_cursorIndexOfOptionCorrect);
        _item.setOption_correct(_tmpOption_correct);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final int _tmpCat_id;
        _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        _item.setCat_id(_tmpCat_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAttemptedStatus;
        // The attempt state is read back along with the question text, so each returned object
        // carries both the content and the stored progress.
        _tmpAttemptedStatus = _cursor.getInt(_cursorIndexOfAttemptedStatus);
        _item.setAttemptedStatus(_tmpAttemptedStatus);
        final int _tmpMarkedStatus;
        _tmpMarkedStatus = _cursor.getInt(_cursorIndexOfMarkedStatus);
        _item.setMarkedStatus(_tmpMarkedStatus);
        final int _tmpSelectedOption;
        _tmpSelectedOption = _cursor.getInt(_cursorIndexOfSelectedOption);
        _item.setSelectedOption(_tmpSelectedOption);
        final String _tmpPositive_mark;
        // The marks come back as strings, as the adapter stored them, so a caller that needs
        // numbers must parse them.
        _tmpPositive_mark = _cursor.getString(_cursorIndexOfPostiveMark);
        _item.setPostiveMark(_tmpPositive_mark);
        final String _tmpNegative_mark;
        _tmpNegative_mark = _cursor.getString(_cursorIndexOfNegativeMark);
        _item.setNegativeMark(_tmpNegative_mark);
        final String _tmpSection_name;
        _tmpSection_name = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSection_name);
        final String _tmpSolution;
        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
        _item.setSolution(_tmpSolution);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QueDataQuiz> getAllQuestionsByCatIdForResult(int cat_id) {
    final String _sql = "SELECT * FROM questions_quiz where cat_id =?  order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cat_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionText = _cursor.getColumnIndexOrThrow("question_text");
      final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
      final int _cursorIndexOfOption1 = _cursor.getColumnIndexOrThrow("option_1");
      final int _cursorIndexOfOption2 = _cursor.getColumnIndexOrThrow("option_2");
      final int _cursorIndexOfOption3 = _cursor.getColumnIndexOrThrow("option_3");
      final int _cursorIndexOfOption4 = _cursor.getColumnIndexOrThrow("option_4");
      final int _cursorIndexOfOptionCorrect = _cursor.getColumnIndexOrThrow("option_correct");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("cat_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAttemptedStatus = _cursor.getColumnIndexOrThrow("attempted_status");
      final int _cursorIndexOfMarkedStatus = _cursor.getColumnIndexOrThrow("marked_status");
      final int _cursorIndexOfSelectedOption = _cursor.getColumnIndexOrThrow("selected_option");
      final int _cursorIndexOfPostiveMark = _cursor.getColumnIndexOrThrow("positive_mark");
      final int _cursorIndexOfNegativeMark = _cursor.getColumnIndexOrThrow("negative_mark");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfSolution = _cursor.getColumnIndexOrThrow("solution");
      final List<QueDataQuiz> _result = new ArrayList<QueDataQuiz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueDataQuiz _item;
        _item = new QueDataQuiz();
        final String _tmpQuestion_text;
        _tmpQuestion_text = _cursor.getString(_cursorIndexOfQuestionText);
        _item.setQuestion_text(_tmpQuestion_text);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        _item.setInstructions(_tmpInstructions);
        final String _tmpOption_1;
        _tmpOption_1 = _cursor.getString(_cursorIndexOfOption1);
        _item.setOption_1(_tmpOption_1);
        final String _tmpOption_2;
        _tmpOption_2 = _cursor.getString(_cursorIndexOfOption2);
        _item.setOption_2(_tmpOption_2);
        final String _tmpOption_3;
        _tmpOption_3 = _cursor.getString(_cursorIndexOfOption3);
        _item.setOption_3(_tmpOption_3);
        final String _tmpOption_4;
        _tmpOption_4 = _cursor.getString(_cursorIndexOfOption4);
        _item.setOption_4(_tmpOption_4);
        final int _tmpOption_correct;
        _tmpOption_correct = _cursor.getInt(_cursorIndexOfOptionCorrect);
        _item.setOption_correct(_tmpOption_correct);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final int _tmpCat_id;
        _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        _item.setCat_id(_tmpCat_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAttemptedStatus;
        _tmpAttemptedStatus = _cursor.getInt(_cursorIndexOfAttemptedStatus);
        _item.setAttemptedStatus(_tmpAttemptedStatus);
        final int _tmpMarkedStatus;
        _tmpMarkedStatus = _cursor.getInt(_cursorIndexOfMarkedStatus);
        _item.setMarkedStatus(_tmpMarkedStatus);
        final int _tmpSelectedOption;
        _tmpSelectedOption = _cursor.getInt(_cursorIndexOfSelectedOption);
        _item.setSelectedOption(_tmpSelectedOption);
        final String _tmpPositive_mark;
        _tmpPositive_mark = _cursor.getString(_cursorIndexOfPostiveMark);
        _item.setPostiveMark(_tmpPositive_mark);
        final String _tmpNegative_mark;
        _tmpNegative_mark = _cursor.getString(_cursorIndexOfNegativeMark);
        _item.setNegativeMark(_tmpNegative_mark);
        final String _tmpSection_name;
        _tmpSection_name = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSection_name);
        final String _tmpSolution;
        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
        _item.setSolution(_tmpSolution);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countCat(int set_id) {
    // Counts the categories in one set.
    final String _sql = "SELECT COUNT(*) from cat_quiz where set_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, set_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so a set with no categories gets 0 from that row itself.
      // The else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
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

  @Override
  public int countQuestions(int cat_id) {
    // The query counts the questions whose cat_id matches and returns 0 when none do; the ORDER BY
    // does not change the single count row.
    final String _sql = "SELECT COUNT(*) from questions_quiz where cat_id =? order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cat_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // getInt(0) reads the only column of the only row.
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

  @Override
  public int countSet() {
    // This counts every row of set_quiz. There is no placeholder, so the query is acquired with an
    // argument count of 0.
    final String _sql = "SELECT COUNT(*) from set_quiz order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
}
