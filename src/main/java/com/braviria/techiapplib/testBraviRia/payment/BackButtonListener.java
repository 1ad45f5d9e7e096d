/*
 * Closes the payment chooser when its back image is tapped.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

  final ChoosePayment choosePayment;

  BackButtonListener(ChoosePayment choosePayment) {
    this.choosePayment = choosePayment;
  }

  @Override
  public void onClick(View v) {
    choosePayment.finish();
  }
}
