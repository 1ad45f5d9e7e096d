/*
 * Opens the test home screen when a course is tapped, passing that course's id as the "courseId"
 * extra. Nothing else from the course is sent, and the course list stays open beneath.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.Intent;

import com.braviria.techiapplib.models.testModel.DataItemCourse;
import com.braviria.techiapplib.testBraviRia.adapter.CourseAdapter;

class CourseItemClickListener implements CourseAdapter.onDoneClick {
        private final CourseActivity activity;
        CourseItemClickListener(CourseActivity courseActivity) {
            activity = courseActivity;
        }
        @Override
        public void onClick(DataItemCourse course) {
            Intent courseIntent = new Intent(activity, HomeActivityTest.class);
            courseIntent.putExtra("courseId", course.getId());
            activity.startActivity(courseIntent);
        }
    }
