/*
 * Room DAO over three tables, where sets own categories through set_id and categories own
 * questions through cat_id. The insert methods replace any row whose key already exists, so saving
 * fetched data again overwrites the stored rows. List queries return the highest id first. Answers
 * are stored with updateAttempted, which sets attempted_status to 1 and records the chosen option.
 */
package com.braviria.techiapplib.quizBraviRia.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz;

import java.util.List;

@Dao
public interface QuizDao {
    /**
     * REPLACE swaps the whole row, so a question saved again takes the attempted_status and
     * selected_option held in the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllQuestions(QueDataQuiz... dataQuiz);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllCat(CatDataTest... cats);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllSets(SetsDataTest... sets);

    @Query("SELECT * FROM set_quiz order by id DESC")
    List<SetsDataTest> getAllSets();

    @Query("SELECT * FROM questions_quiz where cat_id =:catId order by id DESC")
    List<QueDataQuiz> getAllQuestionsByCatId(int catId);

    /**
     * Marks one question as answered. An id that matches no row changes nothing.
     */
    @Query("UPDATE questions_quiz SET attempted_status=1, selected_option=:selectedOption WHERE id = :questionId")
    void updateAttempted(int questionId, int selectedOption);

    @Query("SELECT * FROM questions_quiz where cat_id =:catId  order by id DESC")
    List<QueDataQuiz> getAllQuestionsByCatIdForResult(int catId);

    /**
     * Removes every question of one category, for example to clear it before storing a fresh copy.
     */
    @Query("DELETE FROM questions_quiz where cat_id =:catId")
    void deleteAllQuestionsByCatId(int catId);

    @Query("DELETE FROM cat_quiz where set_id =:setId")
    void deleteBySetId(int setId);

    @Query("DELETE FROM cat_quiz where id =:id")
    void deleteById(int id);

    @Query("SELECT * FROM cat_quiz where set_id =:setId order by id DESC")
    List<CatDataTest> getCatBySetId(int setId);

    /**
     * Room returns null for a single-object query when no category has this id.
     */
    @Query("SELECT * FROM cat_quiz where id =:id  order by id DESC")
    CatDataTest getCatById(int id);

    @Query("DELETE FROM set_quiz")
    void deleteAllSet();

    /**
     * Returns 0 when the set has no stored categories.
     */
    @Query("SELECT COUNT(*) from cat_quiz where set_id =:setId")
    int countCat(int setId);

    @Query("SELECT COUNT(*) from set_quiz order by id DESC")
    int countSet();

    @Query("SELECT COUNT(*) from questions_quiz where cat_id =:catId order by id DESC")
    int countQuestions(int catId);
}
