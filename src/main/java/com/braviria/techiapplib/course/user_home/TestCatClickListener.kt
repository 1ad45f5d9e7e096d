/*
 * Routes a tap on a test category. Users not logged in are sent to login, purchase taps only show
 * a message, and other taps open the test details popup with the test's data.
 */
package com.braviria.techiapplib.course.user_home

import android.content.Intent
import android.widget.Toast

import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.testModel.CatDataTest
import com.braviria.techiapplib.testBraviRia.activity.PopupActivityTestDetails
import com.braviria.techiapplib.testBraviRia.adapter.TestCatAdapter
import com.braviria.techiapplib.util.Globals

class TestCatClickListener(private val fragment: TestListFragment) : TestCatAdapter.onDoneClick {
    override fun onClick(test: CatDataTest, isPurchase: Boolean) {
        if (!fragment.sharedPrefManager.isLogin()) {
            Toast.makeText(
                fragment.context, fragment.getString(R.string.msg_user_no_login),
                Toast.LENGTH_SHORT
            ).show()
            Globals.startLoginActivityWithoutKill(fragment.activity)
        } else {
            // With the flag set no test opens. A price still non-empty after trimming asks the
            // user to enroll, while a null or blank price shows the payment-details error.
            if (isPurchase) {
                //check for price
                fragment.price?.let {
                    // Trimming drops every character up to and including the space, so a price of
                    // "  " counts as blank. return@onClick leaves the whole method and skips the
                    // error toast below.
                    if (it.trim { ch -> ch <= ' ' }.isNotEmpty()) {
                        (fragment.activity as BaseActivity).showToast("Enroll This course by click on back and purchase course on Home Scren")
                        return@onClick
                    }
                }
                Toast.makeText(fragment.context, R.string.msg_error_payment_details, Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(
                    fragment.context,
                    PopupActivityTestDetails::class.java
                )
                intent.putExtra("CatId", test.id.toString())
                intent.putExtra("Time", test.time)
                intent.putExtra("PopupMsg", test.msgPopup)
                intent.putExtra("TEST_NAME", test.title)
                fragment.startActivity(intent)
            }
        }
    }
}
