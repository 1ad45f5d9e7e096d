/*
 * Click handler for a paid test row when the user has not bought the series; it reports the row's
 * test to the adapter's listener with the buy flag true.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

import com.braviria.techiapplib.models.testModel.CatDataTest;

 class BuyAllTestClickListener implements View.OnClickListener {
        TestCatAdapter adapter;
        CatDataTest test;

        BuyAllTestClickListener(TestCatAdapter adapter, CatDataTest item) {
            this.adapter=adapter;
            this.test = item;
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onClick(test, true);
        }
    }
