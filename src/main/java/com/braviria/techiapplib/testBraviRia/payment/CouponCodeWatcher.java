/*
 * Formats the coupon field while the user types, adding a dash after the 3rd and 6th characters so
 * the code reads as "XXX-XXX-XXX".
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.text.Editable;
import android.text.TextWatcher;

class CouponCodeWatcher implements TextWatcher {

  final CouponDialog dialog;

  int previousLength = 0;

  CouponCodeWatcher(CouponDialog dialog) {
    this.dialog = dialog;
    this.previousLength = 0;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Records the length before each edit, so that `afterTextChanged` can tell typing apart from
    // deleting.
    previousLength = dialog.couponCodeInput.getText().toString().length();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  // Inserts a dash after the third and the sixth character while typing
  @Override
  public void afterTextChanged(Editable s) {
    int currentLength=s.length();
    // Dashes are added only when the text grew. Backspacing from "ABC-" to "ABC" leaves it alone.
    // The append itself fires the watcher again, but 4 and 8 match no branch, so nothing more is
    // added.
    if (previousLength < currentLength) {
      if (currentLength == 3) {
        s.append("-");
      }
      if (currentLength == 7) {
        s.append("-");
      }
    }
  }
}
