/*
 * Implements NoticeDao against Room's runtime classes. Writes go through NoticeInsertAdapter and
 * NoticeDeleteAllStatement. Both are built once in the constructor and bound to the same database,
 * and each write runs inside its own transaction. Reads acquire a RoomSQLiteQuery, run it, and map
 * the cursor by column name into ReceiveNoticeBoardModel objects or a count. Each read closes its
 * cursor and releases its query in a finally block, even when mapping throws.
 */
package com.braviria.techiapplib.noticeboard;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NoticeDao_Impl implements NoticeDao {
    /**
     * Shared by every query and both writers; all transactions run on it.
     */
    private final RoomDatabase __db;

    /**
     * Raw type; it holds the NoticeInsertAdapter whose insert() binds each notice to the INSERT OR
     * REPLACE statement.
     */
    private final EntityInsertionAdapter __insertionAdapterOfReceiveNoticeBoardModel;

    /**
     * Pooled DELETE statement; acquire and release must be paired so the next delete can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotice;

    public NoticeDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Passing this dao lets the helper classes keep a reference back to it; both helpers are
        // created once and reused for every call.
        this.__insertionAdapterOfReceiveNoticeBoardModel = new NoticeInsertAdapter(this, __db);
        this.__preparedStmtOfDeleteAllNotice = new NoticeDeleteAllStatement(this, __db);
    }

    @Override
    public void insertAllNotice(ReceiveNoticeBoardModel... notices) {
        // One transaction covers the whole varargs batch. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
        // With zero notices, an empty transaction commits.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReceiveNoticeBoardModel.insert(notices);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllNotice() {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotice.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; the count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllNotice.release(_stmt);
        }
    }

    @Override
    public List<ReceiveNoticeBoardModel> getAllNotice() {
        final String _sql = "SELECT * FROM notice_board";
        // The 0 is the number of bind arguments; this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indices are resolved once by name, so column order in the table does not matter;
            // getColumnIndexOrThrow raises IllegalArgumentException if a column is absent.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfNoticeDate = _cursor.getColumnIndexOrThrow("notice_date");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfTitleEng = _cursor.getColumnIndexOrThrow("title_eng");
            final int _cursorIndexOfTitleHindi = _cursor.getColumnIndexOrThrow("title_hindi");
            final int _cursorIndexOfContentHindi = _cursor.getColumnIndexOrThrow("content_hindi");
            final int _cursorIndexOfContentEng = _cursor.getColumnIndexOrThrow("content_eng");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read_status");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<ReceiveNoticeBoardModel> _result = new ArrayList<ReceiveNoticeBoardModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReceiveNoticeBoardModel _item;
                _item = new ReceiveNoticeBoardModel();
                final int _tmpId;
                // Each row becomes one fresh model, filled column by column through its setters,
                // in the order the cursor returns rows.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpNoticeDate;
                _tmpNoticeDate = _cursor.getString(_cursorIndexOfNoticeDate);
                _item.setNoticeDate(_tmpNoticeDate);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpTitle_eng;
                _tmpTitle_eng = _cursor.getString(_cursorIndexOfTitleEng);
                _item.setTitle_eng(_tmpTitle_eng);
                final String _tmpTitle_hindi;
                _tmpTitle_hindi = _cursor.getString(_cursorIndexOfTitleHindi);
                _item.setTitle_hindi(_tmpTitle_hindi);
                final String _tmpContent_hindi;
                _tmpContent_hindi = _cursor.getString(_cursorIndexOfContentHindi);
                _item.setContent_hindi(_tmpContent_hindi);
                final String _tmpContent_eng;
                _tmpContent_eng = _cursor.getString(_cursorIndexOfContentEng);
                _item.setContent_eng(_tmpContent_eng);
                final String _tmpReadStatus;
                // Read as text to match the String field; an integer stored there comes back as
                // its text, e.g. 1 as "1".
                _tmpReadStatus = _cursor.getString(_cursorIndexOfReadStatus);
                _item.setReadStatus(_tmpReadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception; release returns the query object to
            // RoomSQLiteQuery's shared pool for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getAllNoticeCount() {
        final String _sql = "SELECT COUNT(*) from notice_board";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) yields one row, so the 0 fallback only covers an empty cursor.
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
    public ReceiveNoticeBoardModel getNoticeById(int noticeId) {
        final String _sql = "SELECT * FROM notice_board where id=?";
        // One bind slot for the single ? placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Slots are 1-based; the int id is widened to long for bindLong.
        _statement.bindLong(_argIndex, noticeId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfNoticeDate = _cursor.getColumnIndexOrThrow("notice_date");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfTitleEng = _cursor.getColumnIndexOrThrow("title_eng");
            final int _cursorIndexOfTitleHindi = _cursor.getColumnIndexOrThrow("title_hindi");
            final int _cursorIndexOfContentHindi = _cursor.getColumnIndexOrThrow("content_hindi");
            final int _cursorIndexOfContentEng = _cursor.getColumnIndexOrThrow("content_eng");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read_status");
            final ReceiveNoticeBoardModel _result;
            // id is the primary key, so at most one row matches; only the first is read.
            if(_cursor.moveToFirst()) {
                _result = new ReceiveNoticeBoardModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _result.setImageUrl(_tmpImageUrl);
                final String _tmpNoticeDate;
                _tmpNoticeDate = _cursor.getString(_cursorIndexOfNoticeDate);
                _result.setNoticeDate(_tmpNoticeDate);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                _result.setCreatedAt(_tmpCreatedAt);
                final String _tmpTitle_eng;
                _tmpTitle_eng = _cursor.getString(_cursorIndexOfTitleEng);
                _result.setTitle_eng(_tmpTitle_eng);
                final String _tmpTitle_hindi;
                _tmpTitle_hindi = _cursor.getString(_cursorIndexOfTitleHindi);
                _result.setTitle_hindi(_tmpTitle_hindi);
                final String _tmpContent_hindi;
                _tmpContent_hindi = _cursor.getString(_cursorIndexOfContentHindi);
                _result.setContent_hindi(_tmpContent_hindi);
                final String _tmpContent_eng;
                _tmpContent_eng = _cursor.getString(_cursorIndexOfContentEng);
                _result.setContent_eng(_tmpContent_eng);
                final String _tmpReadStatus;
                _tmpReadStatus = _cursor.getString(_cursorIndexOfReadStatus);
                _result.setReadStatus(_tmpReadStatus);
            } else {
                // Null means no notice has this id; NoticeBoardDetailActivity.updateViews checks
                // for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getUnreadCount() {
        // Same counting pattern as getAllNoticeCount, restricted to rows whose read_status equals
        // 1.
        final String _sql = "SELECT COUNT(*) from notice_board where read_status =1";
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
