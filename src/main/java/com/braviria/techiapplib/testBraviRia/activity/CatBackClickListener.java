/*
 * Closes the category screen when its back control is clicked, by finishing the CatActivity it was
 * built with.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.view.View;

class CatBackClickListener implements View.OnClickListener {
        private final CatActivity activity;
        CatBackClickListener(CatActivity catActivity) {
            activity = catActivity;
        }
        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
