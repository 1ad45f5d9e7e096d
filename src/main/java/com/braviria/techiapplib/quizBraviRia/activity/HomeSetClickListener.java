/*
 * Opens CatActivity for a tapped set and passes the set's id as a String extra under "SetID".
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.content.Intent;

import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.quizBraviRia.adapter.QuizHomeAdapter;

class HomeSetClickListener implements QuizHomeAdapter.ClickCallBack{

    final HomeQuizActivity activity;


    HomeSetClickListener(HomeQuizActivity activity){
        this.activity = activity;
    }
    @Override
    public void OnClickOffer(SetsDataTest set) {
        Intent catIntent = new Intent(activity, CatActivity.class);
        // String.valueOf turns a numeric id such as 3 into "3" for the extra.
        catIntent.putExtra("SetID", String.valueOf(set.getId()));
        activity.startActivity(catIntent);
    }
}
