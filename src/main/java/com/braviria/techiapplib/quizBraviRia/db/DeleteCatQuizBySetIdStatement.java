/*
 * Room shared statement that deletes every cat_quiz row whose set_id matches the one placeholder;
 * callers bind the set id at index 1.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteCatQuizBySetIdStatement extends SharedSQLiteStatement {
  final QuizDao_Impl dao;

  DeleteCatQuizBySetIdStatement(QuizDao_Impl impl, RoomDatabase database) {
    super(database);
    this.dao = impl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM cat_quiz where set_id =?";
  }
}
