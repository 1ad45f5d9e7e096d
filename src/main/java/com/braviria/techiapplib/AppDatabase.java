/*
 * Declares the app's Room database over the four listed entity tables, exposes their two DAOs, and
 * hands out one shared instance through getAppDatabase.
 */
package com.braviria.techiapplib;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.noticeboard.NoticeDao;
import com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel;
import com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz;
import com.braviria.techiapplib.quizBraviRia.db.QuizDao;

@Database(entities={CatDataTest.class,SetsDataTest.class, QueDataQuiz.class, ReceiveNoticeBoardModel.class},exportSchema=false, version=5)
public abstract class AppDatabase extends RoomDatabase{
    private static AppDatabase instance;

    public abstract QuizDao quizDao();
    public abstract NoticeDao noticeDao();

    // Only clears the cached reference; the next getAppDatabase call builds a new instance.
    public static void destroyInstance() {
        instance = null;
    }

    // Synchronized so concurrent first calls build a single instance, and the application context
    // keeps the cached database from holding on to an Activity. When the stored schema version
    // differs and no migration is given, fallbackToDestructiveMigration drops and recreates the
    // tables, losing their rows.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            instance =
                    Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "user-database")
                            .fallbackToDestructiveMigration()
                            .build();
        }
        return instance;
    }
}
