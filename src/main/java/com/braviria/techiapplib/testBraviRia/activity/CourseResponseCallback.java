/*
 * Receives the course list for CourseActivity. Only a 200 reply with a non-empty list replaces the
 * activity's course list and shows it. Any other reply shows a generic error toast and leaves the
 * earlier list in place. The progress dialog is dismissed on every reply and on a failed request,
 * and a failed request shows no message.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.ResponseCourse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CourseResponseCallback implements Callback<ResponseCourse> {
        private final CourseActivity activity;
        CourseResponseCallback(CourseActivity courseActivity) {
            activity = courseActivity;
        }
        @Override
        public void onResponse(Call<ResponseCourse> call, Response<ResponseCourse> response) {
            if (response.code()==200 && response.body() != null && response.body().getData()!=null && !response.body().getData().isEmpty()) {
                activity.courseList = response.body().getData();
                activity.showCourses();
            } else {
                Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
            activity.dismissProgressDialog();
        }
        @Override
        public void onFailure(Call<ResponseCourse> call, Throwable t) {
            activity.dismissProgressDialog();
        }
    }
