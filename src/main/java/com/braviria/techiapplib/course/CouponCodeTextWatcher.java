/*
 * Formats the coupon field as three groups of three. beforeTextChanged records the old length, and
 * afterTextChanged appends a dash only when the text has grown to 3 or 7 characters, so deleting
 * back past a dash never adds it again.
 */
package com.braviria.techiapplib.course;

import android.text.Editable;
import android.text.TextWatcher;

// Inserts dashes into the coupon code while the user types
class CouponCodeTextWatcher implements TextWatcher {
    final CouponDialogCourse course;
    int previousLength = 0;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    CouponCodeTextWatcher(CouponDialogCourse couponDialog) {
        this.course = couponDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousLength = this.course.couponInput.getText().toString().length();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.length();
        if (this.previousLength < length && (length == 3 || length == 7)) {
            // The append runs this watcher again at length 4 or 8, which matches neither trigger,
            // so it stops there.
            editable.append("-");
        }
    }
}
