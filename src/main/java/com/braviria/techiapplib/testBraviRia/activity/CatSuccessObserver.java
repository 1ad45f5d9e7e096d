/*
 * Records whether a purchase succeeded on CatActivity. Only on success does it redraw the
 * categories; a failed result clears the flag without redrawing.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import androidx.lifecycle.Observer;

import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

class CatSuccessObserver implements Observer<CallBackModel> {
    private final CatActivity activity;
    CatSuccessObserver(CatActivity catActivity) {
        activity = catActivity;
    }
    @Override
    public void onChanged(CallBackModel i) {
        activity.isPurchased = i.isSuccess();
        if(activity.isPurchased){
            activity.showCategories();
        }
    }
}
