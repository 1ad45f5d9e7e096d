/*
 * Local SQLite store for test sets, their categories and their questions, built on
 * SQLiteOpenHelper. onCreate defines three tables linked by id columns: a category's testSetId
 * points to a set, and a question's TestQueCatID points to a category. onUpgrade rebuilds all
 * three from scratch. Writers upsert one set or category at a time, readers map cursor rows back
 * to SetsDataTest and CatDataTest by column position, and deletes clear rows by set or category
 * id. Each write or delete method opens the writable database and closes it before returning.
 */
package com.braviria.techiapplib.testBraviRia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.models.testModel.SetsDataTest;

import java.util.ArrayList;

public class TestDatabaseHandler extends SQLiteOpenHelper {

    /**
     * 4 is the schema version. Raising it makes the helper call onUpgrade on the next open, which
     * wipes every stored row.
     */
    public TestDatabaseHandler(Context context){
        super(context, "DB_TEST_BRAVIRIA", null, 4);
    }

    /**
     * Runs when the database file does not exist yet, and from onUpgrade. getCatBySetId and
     * getAllSets read columns by position, so adding a column in the middle shifts every index
     * they use.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String tableTestCategories = "CREATE TABLE tableTestCategory(" +
                "testCatId INTEGER PRIMARY KEY ," +
                "testSetId INTEGER ," +
                "testCatPaidStatus INTEGER ," +
                "testCatTime TEXT ," +
                "testCatTitle TEXT ," +
                "testCatDesc TEXT ," +
                "testCatImage TEXT ," +
                "testCatMsgPopup TEXT)";
        db.execSQL(tableTestCategories);

        String tableTestQuestion = "CREATE TABLE tableTestQuestions" +
                "(TestQueId INTEGER PRIMARY KEY," +
                "TestQueCatID INTEGER," +
                "TestQueText TEXT," +
                "TestQueInst TEXT," +
                "TestQueOpt1 TEXT," +
                "TestQueOpt2 TEXT," +
                "TestQueOpt3 TEXT," +
                "TestQueOpt4 TEXT," +
                "TestQueCorrectOption INTEGER," +
                "TestQuePostiveMark TEXT," +
                "TestQueNegativeMark TEXT," +
                "TestQueSelectedOpt INTEGER," +
                "TestQueIsAttempted INTEGER," +
                "TestQueIsMarked INTEGER," +
                "TestQueSection TEXT," +
                "TestQueSolution TEXT)";
        db.execSQL(tableTestQuestion);

        String tableSets = "CREATE TABLE tableTestSets(" +
                "testSetId INTEGER PRIMARY KEY ," +
                "testSetPaymentMsg TEXT ," +
                "testSetName TEXT)";
        db.execSQL(tableSets);
    }

    /**
     * Drops all three tables and recreates them empty, whatever the old and new versions are. Any
     * upgrade therefore discards every cached set, category and question.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tableTestCategory");
        db.execSQL("DROP TABLE IF EXISTS tableTestQuestions");
        db.execSQL("DROP TABLE IF EXISTS tableTestSets");
        onCreate(db);
    }


    /**
     * Upserts one category: it looks for a row with the same testCatId, then updates that row or
     * inserts a new one, writing the same eight columns either way.
     */
    public void addCatToDB(CatDataTest catDataTest){
        SQLiteDatabase db = this.getWritableDatabase();

        // The id is quoted as text, but SQLite applies the column's INTEGER affinity in the
        // comparison, so '7' still matches row 7.
        String selectQuery = "select * from tableTestCategory where " +
                "testCatId='"+catDataTest.getId()+"'";
        Cursor cu = db.rawQuery(selectQuery, null);
        if (cu != null && cu.moveToFirst()) {
            String strFilter = "testCatId="+catDataTest.getId();

            ContentValues cv = new ContentValues();
            cv.put("testCatId", catDataTest.getId());
            cv.put("testSetId", catDataTest.getSetsId());
            cv.put("testCatPaidStatus", catDataTest.getPaid());
            cv.put("testCatTime", catDataTest.getTime());
            cv.put("testCatTitle", catDataTest.getTitle());
            cv.put("testCatDesc", catDataTest.getDescription());
            cv.put("testCatImage", catDataTest.getImage());
            cv.put("testCatMsgPopup", catDataTest.getMsgPopup());
            db.update("tableTestCategory", cv, strFilter, null);
        } else {
            //no existing record, so insert a new one
            ContentValues cValues = new ContentValues();
            cValues.put("testCatId", catDataTest.getId());
            cValues.put("testSetId", catDataTest.getSetsId());
            cValues.put("testCatPaidStatus", catDataTest.getPaid());
            cValues.put("testCatTime", catDataTest.getTime());
            cValues.put("testCatTitle", catDataTest.getTitle());
            cValues.put("testCatDesc", catDataTest.getDescription());
            cValues.put("testCatImage", catDataTest.getImage());
            cValues.put("testCatMsgPopup", catDataTest.getMsgPopup());

            db.insert("tableTestCategory", null, cValues);
        }
        db.close();
    }

    /**
     * Uses the same lookup-then-update-or-insert steps as addCatToDB, keyed on testSetId and
     * writing the set's payment message and name.
     */
    public void addSetsToDB(SetsDataTest setsDataTest){
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "select * from tableTestSets where " +
                "testSetId='"+setsDataTest.getId()+"'";
        Cursor cu = db.rawQuery(selectQuery, null);
        if (cu != null && cu.moveToFirst()) {
            String strFilter = "testSetId="+setsDataTest.getId();

            ContentValues cv = new ContentValues();
            cv.put("testSetId", setsDataTest.getId());
            cv.put("testSetPaymentMsg", setsDataTest.getMsgPayment());
            cv.put("testSetName", setsDataTest.getName());
            db.update("tableTestSets", cv, strFilter, null);
        } else {
            //no existing record, so insert a new one
            ContentValues cValues = new ContentValues();
            cValues.put("testSetId", setsDataTest.getId());
            cValues.put("testSetPaymentMsg", setsDataTest.getMsgPayment());
            cValues.put("testSetName", setsDataTest.getName());

            db.insert("tableTestSets", null, cValues);
        }
        db.close();
    }

    /**
     * Returns every category whose testSetId equals setsId, which is passed as a bound argument.
     * The list is empty when no row matches.
     */
    public ArrayList<CatDataTest> getCatBySetId(String setsId){
        ArrayList<CatDataTest> catDataTestArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select * from tableTestCategory where testSetId=?;";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(setsId)});
        if (cursor.moveToFirst()) {
            do{
                CatDataTest catDataTest = new CatDataTest();
                catDataTest.setId(cursor.getInt(0));
                catDataTest.setSetsId(cursor.getInt(1));
                catDataTest.setPaid(cursor.getInt(2));
                // testCatTime is a TEXT column, but getInt makes SQLite convert the value, so a
                // stored "30" comes back as 30.
                catDataTest.setTime(cursor.getInt(3));
                catDataTest.setTitle(cursor.getString(4));
                catDataTest.setDescription(cursor.getString(5));
                catDataTest.setImage(cursor.getString(6));
                catDataTest.setMsgPopup(cursor.getString(7));
                catDataTestArrayList.add(catDataTest);
            }while (cursor.moveToNext());
        }
        return catDataTestArrayList;
    }

    /**
     * Reads every row of tableTestSets. The query has no ORDER BY, so SQL guarantees no particular
     * order.
     */
    public ArrayList<SetsDataTest> getAllSets(){
        ArrayList<SetsDataTest> setsDataTestArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select * from tableTestSets";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do{
                SetsDataTest setsDataTest = new SetsDataTest();
                // The id column is read as a string and then parsed. Integer.parseInt throws
                // NumberFormatException if the column holds non-numeric text.
                setsDataTest.setId(Integer.parseInt(cursor.getString(0)));
                setsDataTest.setMsgPayment(cursor.getString(1));
                setsDataTest.setName(cursor.getString(2));
                setsDataTestArrayList.add(setsDataTest);
            }while (cursor.moveToNext());
        }
        return setsDataTestArrayList;
    }

    /**
     * Removes the categories of one set. Their questions in tableTestQuestions stay unless
     * deleteQuestionByCatId is called for each category id.
     */
    public void deleteCatBySetId(String setsId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("tableTestCategory","testSetId=?", new String[]{setsId});
        db.close();
    }

    /**
     * Empties tableTestSets with raw SQL. Categories that point at those sets stay until
     * deleteCatBySetId removes them.
     */
    public void deleteAllTestSets(){
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "delete from tableTestSets";
        db.execSQL(deleteQuery);
        db.close();
    }

    /**
     * Removes every question of one category, matching TestQueCatID through a bound argument.
     */
    public void deleteQuestionByCatId(String catId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("tableTestQuestions","TestQueCatID=?", new String[]{catId});
        db.close();
    }
}
