/*
 * Shows a two-column grid of courses loaded over Retrofit. onCreateView inflates the layout and
 * calls refreshCourses when no view or adapter is cached. refreshCourses empties courseList and,
 * if the network is up, calls fetchCourses, which shows the progress dialog and enqueues the
 * request. A reply with non-empty data is stored in courseList and passed to displayCourses, which
 * builds the adapter and sets up the RecyclerView. The view, adapter, list and layout manager are
 * top-level properties shared by every instance, so onCreate clears the view and adapter to make
 * each new fragment inflate and fetch again.
 */
package com.braviria.techiapplib.home.fragments

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.testModel.DataItemCourse
import com.braviria.techiapplib.models.testModel.ResponseCourse
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.testBraviRia.adapter.CourseAdapter
import com.braviria.techiapplib.util.Globals
import com.braviria.techiapplib.util.GridSpacingItemDecoration
import com.braviria.techiapplib.util.SharedPrefManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class TestHomeFragment : Fragment() {
    /**
     * Converts density-independent pixels to pixels for the current screen and rounds to the
     * nearest whole pixel; at a density of 2.0, 10 dp becomes 20 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r: Resources = resources
        val px: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics)
        return Math.round(px)
    }

    private fun fetchCourses() {
        // The activity is cast once, when the request is made, so both callbacks can close the
        // dialog through this reference even after the view is gone.
        val baseActivity = activity as BaseActivity
        baseActivity.showProgressDialog()
        val call: Call<ResponseCourse?> =
            ApiClientTest.getClient().create(ApiInterface::class.java)
                .getRootCourse("YOUR_API_TOKEN")
        call.enqueue(object : Callback<ResponseCourse?> {
            override fun onResponse(
                call: Call<ResponseCourse?>,
                response: Response<ResponseCourse?>
            ) {
                // Non-200 codes, a null body, null data and empty data all get the same error
                // toast. The dialog is closed on every path, and that is all a reply does once the
                // user has left this screen.
                if (view == null) {
                    baseActivity.dismissProgressDialog()
                    return
                }
                // Only code 200 counts as success; any other code, including other 2xx codes,
                // shows the error toast.
                if (response.code() == 200 && response.body() != null) {

                    if (response.body()!!.data != null) {
                        if (!response.body()!!.data.isEmpty()) {
                            // courseList now refers to the list from the reply body.
                            courseList = response.body()!!.data
                            displayCourses()
                        } else {
                            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
                baseActivity.dismissProgressDialog()
            }

            // A transport failure only closes the dialog and shows no message.
            override fun onFailure(call: Call<ResponseCourse?>, t: Throwable) {
                baseActivity.dismissProgressDialog()
            }
        })
    }

    private fun refreshCourses() {
        // courseList starts empty, so displayCourses does nothing until a reply fills it; with no
        // network it stays empty.
        courseList = ArrayList()

        if (Globals.isNetworkAvailable(context)) {
            fetchCourses()
        } else {
            Toast.makeText(context, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }


    private fun displayCourses() {

        if (courseList == null || courseList!!.isEmpty()) {
            return
        }


        // A new adapter is built on every call and gets the current courseList and a click
        // listener bound to this fragment.
        courseAdapter = CourseAdapter(courseList, CourseClickListener(this))

        requireView().findViewById<RecyclerView>(R.id.recycler_view_course).isNestedScrollingEnabled =
            false
        layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_course).layoutManager =
            layoutManager

        // The first argument, 2, matches the grid's column count, and the spacing is 10 dp
        // converted to pixels.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_course)
            .addItemDecoration(GridSpacingItemDecoration(2, dpToPx(10), true))
        requireView().findViewById<RecyclerView>(R.id.recycler_view_course).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_view_course).adapter = courseAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sharedPrefManager is a top-level lateinit, so it is set again each time an instance is
        // created.
        sharedPrefManager = SharedPrefManager(context)
        // A new fragment inflates and fetches afresh instead of showing an older instance's view.
        fragmentView = null
        courseAdapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the already inflated view and loaded courses when available
        if (fragmentView == null || courseAdapter == null) {
            fragmentView = inflater.inflate(R.layout.fragment_test_home, container, false)
            refreshCourses()
        }
        return fragmentView
    }

    /**
     * Only the superclass runs, and fragmentView is kept, so the next onCreateView can return it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
/**
 * These top-level properties have a single copy in the process and outlive any one fragment;
 * courseList and layoutManager are visible only in this file.
 */
var courseAdapter: CourseAdapter? = null
private var courseList: ArrayList<DataItemCourse>? = null
private lateinit var layoutManager: GridLayoutManager
lateinit var sharedPrefManager: SharedPrefManager
var fragmentView: View? = null
