/*
 * Shows the test categories for the test linked to the hosting LiveClassContentActivity as a
 * two-column grid. onCreateView reads the activity's test id and, when it is non-zero, calls
 * loadSetDetails to fetch the set for that id. A successful answer stores the first set's id,
 * price and payment message, then chains into loadCategories, which fetches categories by that set
 * id, stores them in catData and calls setupRecyclerView. setupRecyclerView also runs from
 * onResume and does nothing until catData holds items. Each request shows the activity's progress
 * dialog, and its callbacks dismiss it after returning early if the fragment has no activity.
 */
package com.braviria.techiapplib.course.user_home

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
import com.braviria.techiapplib.models.testModel.CatDataTest
import com.braviria.techiapplib.models.testModel.TestCatModel
import com.braviria.techiapplib.models.testModel.TestSetsModel
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.testBraviRia.adapter.TestCatAdapter
import com.braviria.techiapplib.util.GridSpacingItemDecoration
import com.braviria.techiapplib.util.SharedPrefManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestListFragment : Fragment() {

    /**
     * Converts density-independent pixels to whole pixels for the current screen, rounding to the
     * nearest integer; at a density of 3.0, 10 dp gives 30 px, and at 1.5 it gives 15 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r = resources
        val px = Math.round(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics)
        )
        return px
    }

    /**
     * Kept across view recreation so onCreateView can hand back the same view instead of inflating
     * and fetching again.
     */
    private var rootView: View? = null

    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * Empty until loadSetDetails succeeds; loadCategories sends whatever value it holds as the set
     * id.
     */
    private var setId = ""

    /**
     * Taken from the first returned set on a successful load and null until then.
     */
    var paymentMsg: String? = null

    /**
     * Assigned only on a successful set load, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var price: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefManager = SharedPrefManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuse the inflated view unless the adapter was never set up
        if (rootView == null || testCatAdapter == null) {
            rootView = inflater.inflate(R.layout.fragment_course_test, container, false)
            // The casts here assume the host is LiveClassContentActivity, which must also be a
            // BaseActivity for the toast. A testId of 0 means no linked test: only a toast is
            // shown, nothing is requested and the grid stays empty.
            val testId = (activity as LiveClassContentActivity).testId
            if (testId == 0){
                val msg = "No Test Linked To This Course"
                (activity as BaseActivity).showToast(msg)
            } else
                loadSetDetails(testId)
        }


        return rootView
    }

    private fun loadSetDetails(testId: Int) {
        (activity as BaseActivity).showProgressDialog()

        //Creating an object of our api interface
        val api = ApiClientTest.getClient().create(ApiInterface::class.java)

        // This request is keyed by the test id; the category request made afterwards is keyed by
        // the set id this one returns.
        val call = api.getSetDetails(testId)

        //calling the api
        call.enqueue(object : Callback<TestSetsModel> {

            override fun onResponse(
                call: Call<TestSetsModel>,
                response: Response<TestSetsModel>
            ) {
                // Nothing to do once the user has left the screen before the answer came.
                if (activity == null) return
                (activity as BaseActivity).dismissProgressDialog()
                //getting the set details from the response
                val res = response.body()

                // A null body, which Retrofit gives for a non-2xx response, ends in the same toast
                // as an unsuccessful or empty result.
                if (res != null) {

                    //If successful
                    if (res.success!! && res.data.isNotEmpty()) {

                        // Only the first set in the list is used; any further sets are ignored.
                        val data = res.data[0]
                        paymentMsg = data.msgPayment.toString()
                        price = data.price.toString()
                        setId = data.id.toString()
                        // Categories are requested only now, because they are fetched by the set
                        // id stored just above.
                        loadCategories()
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.error_load_test_set,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.error_load_test_set,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // On a network failure the dialog is closed without any message, and the grid stays
            // empty.
            override fun onFailure(call: Call<TestSetsModel>, t: Throwable) {
                if (activity == null) return
                (activity as BaseActivity).dismissProgressDialog()
            }
        })
    }

    /**
     * Null until a category load returns a non-empty list; setupRecyclerView checks for that
     * before building anything.
     */
    var catData: ArrayList<CatDataTest>? = null

    /**
     * Stays null until categories are shown, so if the view is recreated before then, onCreateView
     * inflates and loads everything again.
     */
    var testCatAdapter: TestCatAdapter? = null
    var mLayoutManager: GridLayoutManager? = null

    private fun loadCategories() {
        (activity as BaseActivity).showProgressDialog()
        val api = ApiClientTest.getClient().create(ApiInterface::class.java)
        // The progress dialog was dismissed by the set callback and is shown again here for the
        // second request.
        val call = api.getCatBySetId(setId)
        call.enqueue(object : Callback<TestCatModel> {


            override fun onResponse(
                call: Call<TestCatModel>,
                response: Response<TestCatModel>
            ) {
                if (activity == null) return
                // The dialog is dismissed after the branches below on every path except the early
                // return.
                val data = response.body()
                // Only an HTTP 200 with a non-empty category list fills the grid; every other
                // branch shows the error string followed by the server message, or by nothing when
                // the body is null.
                if (response.code() == 200) {
                    if (data != null) {
                        if (data.data != null) {
                            if (!data.data.isNullOrEmpty()) {
                                catData = data.data
                                setupRecyclerView()
                            } else {
                                Toast.makeText(
                                    context,
                                    "" + getString(R.string.error) + response.body()!!.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                "" + getString(R.string.error) + response.body()!!.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "" + getString(R.string.error) + (response.body()?.msg ?: ""),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        "" + getString(R.string.error) + (response.body()?.msg ?: ""),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                (activity as BaseActivity).dismissProgressDialog()
            }

            override fun onFailure(call: Call<TestCatModel>, t: Throwable) {
                if (activity == null) return
                (activity as BaseActivity).dismissProgressDialog()
            }
        })
    }

    private fun setupRecyclerView() {
        if (catData != null) {
            if (catData!!.isNotEmpty()) {
                // A new adapter is built on every call and reads the activity's current
                // isPurchased, so each rebuild shows the categories with the purchase state of
                // that moment.
                testCatAdapter =
                    TestCatAdapter(catData!!, TestCatClickListener(this),
                        (activity as LiveClassContentActivity).isPurchased
                    )

                // requireView throws IllegalStateException if this runs while the fragment has no
                // view.
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewTest)
                recyclerView.isNestedScrollingEnabled = false
                // The decoration below gets the same column count, 2, with 10 dp spacing. It is added
                // once, as each rebuild would add another and widen the gaps.
                mLayoutManager = GridLayoutManager(context, 2)
                recyclerView.layoutManager = mLayoutManager
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        dpToPx(10),
                        true
                    )
                )
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = testCatAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume catData is still null, so nothing happens; after categories have
        // loaded, each later resume rebuilds the adapter and layout manager.
        setupRecyclerView()
    }

}
