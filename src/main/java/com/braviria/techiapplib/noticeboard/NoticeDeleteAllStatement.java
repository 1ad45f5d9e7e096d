/*
 * Shared statement that empties notice_board; SharedSQLiteStatement compiles createQuery's SQL and
 * hands it out through acquire and release, as deleteAllNotice does.
 */
package com.braviria.techiapplib.noticeboard;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class NoticeDeleteAllStatement extends SharedSQLiteStatement {


	@Override
	public String createQuery() {
		final String _query = "DELETE FROM notice_board";
		return _query;
	}

	NoticeDeleteAllStatement(NoticeDao_Impl noticeDaoImpl, RoomDatabase roomDatabase) {
		super(roomDatabase);
		this.daoImpl = noticeDaoImpl;
	}

	final NoticeDao_Impl daoImpl;
}
