@file:JvmName("QuizHomeFragmentKt")

package com.braviria.techiapplib.home.fragments

import android.view.View
import com.braviria.techiapplib.models.testModel.SetsDataTest
import com.braviria.techiapplib.quizBraviRia.adapter.QuizHomeAdapter

/**
 * File-level, so there is one value per process, shared by all QuizHomeFragment instances.
 */
var quizSets: ArrayList<SetsDataTest>? = null
var adapter: QuizHomeAdapter? = null
var rootView: View? = null
