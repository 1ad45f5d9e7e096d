/*
 * Converts quiz question objects into rows of questions_quiz, one row per object, using the
 * statement text from createQuery and the seventeen bindings in bind. The DAO's insertAllQuestions
 * runs the inherited insert inside one transaction, so a batch of questions is stored together or
 * not at all. Because the query is INSERT OR REPLACE, a question whose id already exists
 * overwrites the stored row, including its attempted status, marked status and selected option.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz;

class QuestionInsertionAdapter extends EntityInsertionAdapter<QueDataQuiz> {
    final QuizDao_Impl dao;

    QuestionInsertionAdapter(QuizDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // There are seventeen columns and seventeen placeholders, and bind fills indexes 1 through
        // 17 in exactly this column order. For example, index 10 is id and index 13 is
        // selected_option, so moving a column here means renumbering every binding after it.
        return "INSERT OR REPLACE INTO `questions_quiz`(`question_text`,`instructions`,`option_1`,`option_2`,`option_3`,`option_4`,`option_correct`,`appId`,`cat_id`,`id`,`attempted_status`,`marked_status`,`selected_option`,`positive_mark`,`negative_mark`,`section_name`,`solution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, QueDataQuiz value) {
        // Text fields may be absent; each one is bound as SQL NULL in that case, so a question
        // with only two options stores NULL in option_3 and option_4.
        if (value.getQuestion_text() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getQuestion_text());
        }
        if (value.getInstructions() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getInstructions());
        }
        if (value.getOption_1() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getOption_1());
        }
        if (value.getOption_2() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getOption_2());
        }
        if (value.getOption_3() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getOption_3());
        }
        if (value.getOption_4() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getOption_4());
        }
        // option_correct, cat_id, id and the three status fields are bound as longs with no null
        // branch, so these columns never receive NULL from this adapter.
        stmt.bindLong(7, value.getOption_correct());
        if (value.getAppId() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getAppId());
        }
        stmt.bindLong(9, value.getCat_id());
        stmt.bindLong(10, value.getId());
        stmt.bindLong(11, value.getAttemptedStatus());
        stmt.bindLong(12, value.getMarkedStatus());
        stmt.bindLong(13, value.getSelectedOption());
        // Marks are stored as strings, not numbers, and can be NULL.
        if (value.getPostiveMark() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getPostiveMark());
        }
        if (value.getNegativeMark() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getNegativeMark());
        }
        if (value.getSectionName() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getSectionName());
        }
        if (value.getSolution() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getSolution());
        }
    }
}
