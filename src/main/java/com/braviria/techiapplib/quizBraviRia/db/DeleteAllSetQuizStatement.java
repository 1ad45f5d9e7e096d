/*
 * Room shared statement that empties the set_quiz table; the SQL has no placeholders, so callers
 * bind nothing before executing it.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllSetQuizStatement extends SharedSQLiteStatement {
  final QuizDao_Impl dao;

  DeleteAllSetQuizStatement(QuizDao_Impl impl, RoomDatabase database) {
    super(database);
    this.dao = impl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM set_quiz";
  }
}
