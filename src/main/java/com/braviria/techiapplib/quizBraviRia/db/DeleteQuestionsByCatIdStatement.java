/*
 * Room shared statement that deletes all questions_quiz rows for one category; the cat_id
 * placeholder is bound at index 1 before each execution.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteQuestionsByCatIdStatement extends SharedSQLiteStatement {
  final QuizDao_Impl dao;

  DeleteQuestionsByCatIdStatement(QuizDao_Impl impl, RoomDatabase database) {
    super(database);
    this.dao = impl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM questions_quiz where cat_id =?";
  }
}
