/*
 * Closes the category screen when its back view is clicked, by finishing the CatActivity it was
 * given.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.view.View;

class CatBackListener implements View.OnClickListener{
    final CatActivity activity;

    CatBackListener(CatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
