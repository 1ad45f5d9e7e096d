/*
 * Closes the course screen when its back control is clicked, by finishing the CourseActivity it
 * was built with.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.view.View;

class CourseBackClickListener implements View.OnClickListener {
        private final CourseActivity activity;
        CourseBackClickListener(CourseActivity courseActivity) {
            activity = courseActivity;
        }
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
