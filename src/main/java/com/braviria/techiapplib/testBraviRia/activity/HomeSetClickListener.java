/*
 * Opens the category screen for a tapped test set. It passes three extras: the set's id as text
 * under "SetID", its payment message under "PaymentMsg" and its price under "PaymentPrice".
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.Intent;

import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.testBraviRia.adapter.TestSetsAdapter;

class HomeSetClickListener implements TestSetsAdapter.onDoneClick {
        private final HomeActivityTest activity;
        HomeSetClickListener(HomeActivityTest homeActivityTest){
            activity =  homeActivityTest;
        }
        @Override
        public void onClick(SetsDataTest setsDataTest) {
            Intent catIntent = new Intent(activity, CatActivity.class);
            catIntent.putExtra("SetID", String.valueOf(setsDataTest.getId()));
            catIntent.putExtra("PaymentMsg", setsDataTest.getMsgPayment());
            catIntent.putExtra("PaymentPrice", setsDataTest.getPrice());
            // The home screen is not finished, so going back returns to the set list.
            activity.startActivity(catIntent);

        }

    }
