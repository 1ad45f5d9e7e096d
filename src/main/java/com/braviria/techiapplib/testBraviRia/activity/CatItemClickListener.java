/*
 * Handles a tap on a category in the category list, choosing a path by login state and by whether
 * the category is paid. A user who is not logged in sees a toast and is sent to login, and this
 * screen stays open. A paid category opens the payment chooser with the set's price and payment
 * message taken from CatActivity. A free category opens the test details popup with the category's
 * id, time, popup message and title.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.Intent;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.testBraviRia.adapter.TestCatAdapter;
import com.braviria.techiapplib.testBraviRia.payment.ChoosePayment;
import com.braviria.techiapplib.util.Globals;

class CatItemClickListener implements TestCatAdapter.onDoneClick {
        private final CatActivity activity;
        CatItemClickListener(CatActivity catActivity) {
            activity = catActivity;
        }
        @Override
        public void onClick(CatDataTest i, Boolean isPaid) {
            if (!activity.prefManager.isLogin()) {
                Toast.makeText(activity, activity.getString(R.string.msg_user_no_login), Toast.LENGTH_SHORT).show();
                Globals.startLoginActivityWithoutKill(activity);
            } else {
                if (isPaid) {
                    // A null or blank price, such as "  ", leaves nothing to charge, so only an
                    // error toast is shown and no payment screen opens.
                    if (activity.paymentPrice != null && activity.paymentPrice.trim().length() > 0) {
                        Intent paymentIntent = new Intent(activity, ChoosePayment.class);
                        // The set id is sent as text. The category id passed to the popup below is
                        // sent the same way.
                        paymentIntent.putExtra("TestSetId", String.valueOf(i.getSetsId()));
                        paymentIntent.putExtra("Amount", activity.paymentPrice);
                        paymentIntent.putExtra("TEST_NAME", i.getTitle());
                        paymentIntent.putExtra("PaymentMsg", activity.paymentMsg);
                        activity.startActivity(paymentIntent);
                    } else {
                        Toast.makeText(activity, R.string.msg_error_payment_details, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent popupIntent = new Intent(activity, PopupActivityTestDetails.class);
                    popupIntent.putExtra("CatId", String.valueOf(i.getId()));
                    popupIntent.putExtra("Time", i.getTime());
                    popupIntent.putExtra("PopupMsg", i.getMsgPopup());
                    popupIntent.putExtra("TEST_NAME", i.getTitle());
                    activity.startActivity(popupIntent);
                }
            }
        }
    }
