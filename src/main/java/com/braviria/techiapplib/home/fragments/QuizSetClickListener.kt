/*
 * Opens CatActivity for a tapped quiz set.
 */
package com.braviria.techiapplib.home.fragments

import android.content.Intent
import com.braviria.techiapplib.models.testModel.SetsDataTest
import com.braviria.techiapplib.quizBraviRia.activity.CatActivity
import com.braviria.techiapplib.quizBraviRia.adapter.QuizHomeAdapter

class QuizSetClickListener(private val fragment: QuizHomeFragment) : QuizHomeAdapter.ClickCallBack {
    override fun OnClickOffer(quizSet: SetsDataTest?) {
        val i = Intent(fragment.context, CatActivity::class.java)
        // The id is sent as a String under "SetID", so the receiver must read it with
        // getStringExtra, not as a number.
        i.putExtra("SetID", quizSet!!.id.toString())
        fragment.startActivity(i)
    }
}
