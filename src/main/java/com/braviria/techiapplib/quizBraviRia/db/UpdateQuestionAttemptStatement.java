/*
 * Room shared statement that marks a question attempted: attempted_status is always set to 1,
 * index 1 binds selected_option and index 2 binds the row id.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateQuestionAttemptStatement extends SharedSQLiteStatement {
  final QuizDao_Impl dao;

  UpdateQuestionAttemptStatement(QuizDao_Impl impl, RoomDatabase database) {
    super(database);
    this.dao = impl;
  }

  @Override
  public String createQuery() {
    return "UPDATE questions_quiz SET attempted_status=1, selected_option=? WHERE id = ?";
  }
}
