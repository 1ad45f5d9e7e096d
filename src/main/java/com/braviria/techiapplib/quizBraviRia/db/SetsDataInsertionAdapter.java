/*
 * Turns set objects into rows of set_quiz for the DAO's insertAllSets, which calls this adapter's
 * inherited insert inside one transaction. createQuery supplies an INSERT OR REPLACE with seven
 * placeholders and bind fills them for each object, so re-inserting an existing id overwrites that
 * set's row.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braviria.techiapplib.models.testModel.SetsDataTest;

class SetsDataInsertionAdapter extends EntityInsertionAdapter<SetsDataTest> {
    final QuizDao_Impl dao;

    SetsDataInsertionAdapter(QuizDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // The column order here fixes the bind indexes: id is the fifth placeholder and price the
        // seventh, and the two must change together.
        return "INSERT OR REPLACE INTO `set_quiz`(`image_url`,`msgPayment`,`appId`,`name`,`id`,`status`,`price`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SetsDataTest value) {
        // An absent string is stored as SQL NULL. Only id and status are bound with bindLong and
        // have no null branch, so only those two columns always receive a value.
        if (value.getImageUrl() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getImageUrl());
        }
        if (value.getMsgPayment() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getMsgPayment());
        }
        if (value.getAppId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAppId());
        }
        if (value.getName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getStatus());
        if (value.getPrice() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getPrice());
        }
    }
}
