/*
 * Closes the test home screen when its back control is clicked, by finishing the HomeActivityTest
 * it was built with.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.view.View;

class HomeBackClickListener implements View.OnClickListener {
        private final HomeActivityTest activity;
        HomeBackClickListener(HomeActivityTest homeActivityTest){
            activity =  homeActivityTest;
        }
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
