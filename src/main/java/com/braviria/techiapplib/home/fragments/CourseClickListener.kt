/*
 * Opens HomeActivityTest when a course in the adapter is tapped, passing that course's id under
 * the "courseId" extra. Taps are ignored once the fragment no longer has a context.
 */
package com.braviria.techiapplib.home.fragments

import android.content.Intent
import com.braviria.techiapplib.models.testModel.DataItemCourse
import com.braviria.techiapplib.testBraviRia.activity.HomeActivityTest
import com.braviria.techiapplib.testBraviRia.adapter.CourseAdapter

class CourseClickListener(private val fragment: TestHomeFragment) : CourseAdapter.onDoneClick {
    override fun onClick(courseData: DataItemCourse?) {
        if (fragment.context != null) {
            val intent = Intent(fragment.context, HomeActivityTest::class.java)
            intent.putExtra("courseId", courseData!!.id)
            fragment.startActivity(intent)
        }
    }
}
