package com.braviria.techiapplib.quizBraviRia.activity;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server reply with a category's questions. Data in the body replaces
 * activity.questions and the cache, then starts the quiz if there are questions, or falls back to
 * loadPauseState(-1, false) otherwise. A network failure takes the same fallback. A reply without
 * a body or data closes the screen with an error toast.
 */
class QuizQuestionsResponseCallback implements Callback<QuizQuestionModel>{
    final QuizActivity activity;

    QuizQuestionsResponseCallback(QuizActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<QuizQuestionModel> call, Throwable t) {
        activity.dismissProgressDialog();
        activity.loadPauseState(-1,false);
    }

    @Override
    public void onResponse(Call<QuizQuestionModel> call, Response<QuizQuestionModel> response) {

        if (response.body() != null && response.body().getData() != null) {
            activity.questions.clear();
            // The field itself is replaced, so the clear on the line above only empties the
            // previous list object.
            activity.questions = response.body().getData();
            activity.clearQuestions();
            QueDataQuiz[] data = new QueDataQuiz[activity.questions.size()];
            activity.saveQuestions(activity.questions.toArray(data));

            // An empty server list still clears the cache first, then falls back to
            // loadPauseState.
            if (activity.questions != null && !activity.questions.isEmpty()) {
                activity.resumeQuiz(-1,false);
            } else {
                activity.loadPauseState(-1,false);
            }
        } else {
            activity.finish();
            // error responses carry no body
            String msg = response.body() != null ? response.body().getMsg() : "";
            Toast.makeText(activity, "Error : " + msg, Toast.LENGTH_SHORT).show();
        }
        activity.dismissProgressDialog();
    }
}
