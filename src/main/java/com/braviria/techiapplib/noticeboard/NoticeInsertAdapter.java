/*
 * Binds one ReceiveNoticeBoardModel per row into an INSERT OR REPLACE on notice_board;
 * EntityInsertionAdapter prepares createQuery's statement and calls bind for each entity passed to
 * insert.
 */
package com.braviria.techiapplib.noticeboard;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class NoticeInsertAdapter extends EntityInsertionAdapter<ReceiveNoticeBoardModel> {


	@Override
	public String createQuery() {
		// OR REPLACE first deletes any row with the same id, which carries out the DAO's REPLACE
		// conflict strategy.
		return "INSERT OR REPLACE INTO `notice_board`(`id`,`image_url`,`notice_date`,`created_at`,`title_eng`,`title_hindi`,`content_hindi`,`content_eng`,`read_status`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, ReceiveNoticeBoardModel value) {
		// Positions are 1-based and follow the column list above, e.g. slot 2 is image_url and
		// slot 9 is read_status; reordering one without the other stores values in the wrong
		// columns.
		stmt.bindLong(1, value.getId());
		// Each nullable String goes through bindNull instead of bindString, so absent fields are
		// stored as SQL NULL.
		if (value.getImageUrl() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.getImageUrl());
		}
		if (value.getNoticeDate() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, value.getNoticeDate());
		}
		if (value.getCreatedAt() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, value.getCreatedAt());
		}
		if (value.getTitle_eng() == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.getTitle_eng());
		}
		if (value.getTitle_hindi() == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindString(6, value.getTitle_hindi());
		}
		if (value.getContent_hindi() == null) {
			stmt.bindNull(7);
		} else {
			stmt.bindString(7, value.getContent_hindi());
		}
		if (value.getContent_eng() == null) {
			stmt.bindNull(8);
		} else {
			stmt.bindString(8, value.getContent_eng());
		}
		if (value.getReadStatus() == null) {
			stmt.bindNull(9);
		} else {
			stmt.bindString(9, value.getReadStatus());
		}
	}

	NoticeInsertAdapter(NoticeDao_Impl noticeDaoImpl, RoomDatabase roomDatabase) {
		super(roomDatabase);
		this.daoImpl = noticeDaoImpl;
	}

	final NoticeDao_Impl daoImpl;
}
