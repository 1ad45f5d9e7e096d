package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;
import android.widget.Toast;

import com.braviria.techiapplib.R;

 /**
  * Click handler for paid tests that are not out yet; it only shows a short "available soon"
  * toast.
  */
 class AvailableSoonClickListener implements View.OnClickListener {
        TestCatAdapter adapter;

        AvailableSoonClickListener(TestCatAdapter adapter) {
            this.adapter=adapter;


        }

        @Override
        public void onClick(View v) {
            // The adapter's context is set when a row is created, so it is filled in before any
            // bound button can be tapped.
            Toast.makeText(adapter.context, R.string.test_available_soon, Toast.LENGTH_SHORT).show();
        }
    }
