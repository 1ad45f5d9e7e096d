/*
 * Receives all questions for a category in the test details popup. A reply with data enables the
 * take-test button and sets the popup's current questions. A non-empty list is stored in a new
 * section map under the single key 0. Any other reply shows an error toast with the server
 * message, if there is one. A failed request closes the popup.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.TestQuestionModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PopupQuestionsResponseCallback implements Callback<TestQuestionModel> {
        private final PopupActivityTestDetails activity;
        PopupQuestionsResponseCallback(PopupActivityTestDetails popupActivity){
            activity = popupActivity;
        }
        @Override
        public void onResponse(Call<TestQuestionModel> call, Response<TestQuestionModel> response) {
            if (response.body() != null && response.body().getData() != null) {
                activity.takeTestButton.setOnClickListener(activity);
                activity.questions = response.body().getData();
                if (activity.questions != null && !activity.questions.isEmpty()) {
                    // A fresh map is built on each non-empty reply, so any section lists stored
                    // earlier are dropped and only key 0 remains.
                    activity.questionsBySection = new HashMap<>();
                    activity.questionsBySection.put(0, activity.questions);
                }
            } else {
                // error responses carry no body
                String msg = response.body() != null ? response.body().getMsg() : "";
                Toast.makeText(activity, "Error : " + msg, Toast.LENGTH_SHORT).show();
            }
            activity.dismissProgressDialog();
        }
        @Override
        public void onFailure(Call<TestQuestionModel> call, Throwable t) {
            activity.dismissProgressDialog();
            // Without the questions there is no test to take.
            Toast.makeText(activity, R.string.error_load_data, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
