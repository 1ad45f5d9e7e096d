/*
 * Click handler for a free test row; it reports the row's test to the adapter's listener with the
 * buy flag false, so the listener treats it as taking the test.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

import com.braviria.techiapplib.models.testModel.CatDataTest;

 class CatTakeTestClickListener implements View.OnClickListener {
        TestCatAdapter adapter;
        CatDataTest test;
        CatTakeTestClickListener(TestCatAdapter adapter, CatDataTest item) {
            this.adapter=adapter;
            this.test = item;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onClick(test, false);
        }
    }
