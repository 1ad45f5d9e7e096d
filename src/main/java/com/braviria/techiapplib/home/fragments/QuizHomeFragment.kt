/*
 * Loads the list of quiz sets from the server and shows it in a RecyclerView. The list, its
 * adapter and the inflated view live in file-level properties, so every instance of this fragment
 * shares them, and onCreate resets all three. onCreateView requests data only when it has no view
 * or no adapter yet, and a successful reply fills quizSets and builds the adapter through
 * setupQuizList.
 */
package com.braviria.techiapplib.home.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.testModel.SetsDataTest
import com.braviria.techiapplib.models.testModel.TestSetsModel
import com.braviria.techiapplib.quizBraviRia.adapter.QuizHomeAdapter
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.Globals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class QuizHomeFragment : Fragment() {

    private fun fetchQuizSets() {
        val baseActivity = activity as BaseActivity
        baseActivity.showProgressDialog()
        val apiInterface = ApiClientTest.getClient().create(ApiInterface::class.java)
        val call: Call<TestSetsModel> = apiInterface.getQuizSets(activity?.packageName)
        call.enqueue(object : Callback<TestSetsModel> {
            override fun onResponse(call: Call<TestSetsModel>, response: Response<TestSetsModel>) {
                // A reply with a failure flag shows its msg in a toast. The dialog is dismissed on
                // both paths, and it is all a reply does once the user has left this screen.
                if (view == null) {
                    baseActivity.dismissProgressDialog()
                    return
                }
                // A null body counts as a failure here, and the toast then shows its msg as null.
                if (response.body()?.success == true) {
                    quizSets?.clear()
                    quizSets?.addAll(response.body()!!.data)
                    setupQuizList()
                }
                else
                    Toast.makeText(context, "Error : " + response.body()?.msg, Toast.LENGTH_SHORT).show()
                baseActivity.dismissProgressDialog()
            }

            override fun onFailure(call: Call<TestSetsModel>, t: Throwable) {
                Log.e("Error ",t.message.toString())
                baseActivity.dismissProgressDialog()
            }
        })
    }

    private fun setupQuizList() {
        // An empty data list builds no adapter, so adapter stays null and the next onCreateView
        // inflates again and fetches again.
        if (quizSets != null && quizSets!!.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recycler_view_cat_list).layoutManager = layoutManager
            // A new adapter is made on every successful reply, and dismissProgressDialog runs here
            // as well as in onResponse.
            adapter = QuizHomeAdapter(quizSets, QuizSetClickListener(this))
            requireView().findViewById<RecyclerView>(R.id.recycler_view_cat_list).adapter = adapter
            (activity as BaseActivity).dismissProgressDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resetting here stops a new fragment instance from picking up the view and adapter that
        // another instance left in the shared properties.
        rootView = null
        adapter = null
        quizSets = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Example: after a reply with sets, coming back to this fragment finds both set and
        // returns the same view without a new request; with no network neither gets set, so a
        // blank layout is inflated each time.
        if (rootView == null || adapter == null) {
            rootView = inflater.inflate(R.layout.fragment_quiz, container, false)
            if (Globals.isNetworkAvailable(context)) {
                fetchQuizSets()
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        // rootView is kept past this point, so the next onCreateView can hand back the same view.
        super.onDestroyView()
    }
}

/**
 * These are top-level, so they outlive any one fragment and are shared by all its instances.
 */
var quizSets: ArrayList<SetsDataTest>? = null
var adapter: QuizHomeAdapter? = null
var rootView: View? = null
