/*
 * Click handler for a bought, available paid test; it reports the row's test to the adapter's
 * listener with the buy flag false, whether or not it was attempted.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

import com.braviria.techiapplib.models.testModel.CatDataTest;

 class CatAttemptClickListener implements View.OnClickListener {
        TestCatAdapter adapter;
        CatDataTest test;

        CatAttemptClickListener(TestCatAdapter adapter, CatDataTest item) {
            this.adapter=adapter;
            this.test = item;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onClick(test, false);
        }
    }
