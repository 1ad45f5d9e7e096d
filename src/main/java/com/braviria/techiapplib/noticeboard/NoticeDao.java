/*
 * Room DAO over the notice_board table, implemented by NoticeDao_Impl.
 */
package com.braviria.techiapplib.noticeboard;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NoticeDao {

    @Query("SELECT * FROM notice_board")
    List<ReceiveNoticeBoardModel> getAllNotice();

    @Query("SELECT COUNT(*) from notice_board")
    int getAllNoticeCount();


    @Query("SELECT * FROM notice_board where id=:noticeId")
    ReceiveNoticeBoardModel getNoticeById(int noticeId);

    /**
     * REPLACE means a notice whose id already exists overwrites the stored row, so refetched
     * notices update in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllNotice(ReceiveNoticeBoardModel... notices);

    @Query("DELETE FROM notice_board")
    void deleteAllNotice();

    /**
     * Counts rows whose read_status equals 1; NULL values never match.
     */
    @Query("SELECT COUNT(*) from notice_board where read_status =1")
    int getUnreadCount();
}
