/*
 * Writes quiz category objects into the cat_quiz table, one row per object. The DAO's insertAllCat
 * hands an array to this adapter's inherited insert, which uses the statement text from
 * createQuery and calls bind for each object. Because the query is INSERT OR REPLACE, a row whose
 * id already exists is overwritten rather than rejected.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braviria.techiapplib.models.testModel.CatDataTest;

class CatDataInsertionAdapter extends EntityInsertionAdapter<CatDataTest> {
    final QuizDao_Impl dao;

    CatDataInsertionAdapter(QuizDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // The placeholder order here fixes the indexes used in bind: 1 is image, 2 is app_id, 5 is
        // id and 9 is msg_popup. Reordering the columns without renumbering bind would store
        // values in the wrong columns.
        return "INSERT OR REPLACE INTO `cat_quiz`(`image`,`app_id`,`is_paid`,`description`,`id`,`time`,`title`,`set_id`,`msg_popup`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CatDataTest value) {
        // Each string field goes through this null branch, so an absent value is stored as SQL
        // NULL rather than being passed to bindString.
        if (value.getImage() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getImage());
        }
        if (value.getAppid() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAppid());
        }
        // is_paid, id, time and set_id are bound with bindLong and have no null branch, so this
        // adapter never writes SQL NULL into them.
        stmt.bindLong(3, value.getPaid());
        if (value.getDescription() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getTime());
        if (value.getTitle() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getSetsId());
        if (value.getMsgPopup() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getMsgPopup());
        }
    }
}
