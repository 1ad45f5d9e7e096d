/*
 * Handles a tap on a category row. A logged-in user is sent to QuizActivity with the category's
 * id, time and popup message as extras. Anyone else sees a not-logged-in toast and is sent to the
 * login screen.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.content.Intent;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.quizBraviRia.adapter.QuizCatAdapter;
import com.braviria.techiapplib.util.Globals;

class CatItemClickListener implements QuizCatAdapter.onDoneClick{
    final CatActivity activity;

    CatItemClickListener(CatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(CatDataTest catDataTest) {

        if (activity.prefManager.isLogin()) {
            Intent QuizIntent = new Intent(activity, QuizActivity.class);
            // The id goes as a String, so a numeric id of 7 arrives under "CatId" as "7".
            QuizIntent.putExtra("CatId", String.valueOf(catDataTest.getId()));
            QuizIntent.putExtra("Time", catDataTest.getTime());
            QuizIntent.putExtra("PopupMsg", catDataTest.getMsgPopup());
            activity.startActivity(QuizIntent);
        } else {
            Toast.makeText(activity, R.string.msg_user_no_login, Toast.LENGTH_SHORT).show();
            Globals.startLoginActivityWithoutKill(activity);
        }
    }
}
