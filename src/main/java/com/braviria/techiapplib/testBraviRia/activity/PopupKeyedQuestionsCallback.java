/*
 * Receives the questions of one section for the test details popup, keyed by the section id given
 * at construction. A reply with data enables the take-test button and stores the list as the
 * popup's current questions. When that list is non-empty, it is also filed in the popup's section
 * map under the id parsed as an integer. Other replies show an error toast.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.TestQuestionModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PopupKeyedQuestionsCallback implements Callback<TestQuestionModel> {
        private final PopupActivityTestDetails activity;
        private final String key;
        PopupKeyedQuestionsCallback(PopupActivityTestDetails popupActivity, String sectionId){
            activity = popupActivity;
            // The section id must be a decimal integer string, such as "3", because it is parsed
            // when the list is stored; text like "abc" would throw at that point.
            key = sectionId;
        }
        @Override
        public void onResponse(Call<TestQuestionModel> call, Response<TestQuestionModel> response) {
            if (response.body() != null && response.body().getData() != null) {
                // The button is wired whenever data is present, even if the list turns out to be
                // empty.
                activity.takeTestButton.setOnClickListener(activity);
                activity.questions = response.body().getData();
                if (activity.questions != null && !activity.questions.isEmpty()) {
                    // The first non-empty reply builds the map; every reply adds its own key.
                    if (activity.questionsBySection == null)
                        activity.questionsBySection = new HashMap<>();
                    activity.questionsBySection.put(Integer.parseInt(key), activity.questions);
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
            // Without this section's questions there is no test to take.
            Toast.makeText(activity, R.string.error_load_data, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
