/*
 * Shows the home screen as a list, fetches the data behind it, and opens a test set when a banner
 * or test in the list is tapped. onCreate creates the preference manager and Gson before
 * onCreateView first inflates the layout and calls loadHomeData. The home reply is stored in
 * homeModel and passed to setupRecyclerView, which builds HomeAdapter with click callbacks. If no
 * banners are stored offline, loadBanners then fetches them, saves them as JSON and refreshes the
 * adapter. The home and test-set requests show a progress dialog on the host BaseActivity and
 * close it in both reply and failure.
 */
package com.braviria.techiapplib.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.ReciveBanner
import com.braviria.techiapplib.models.homeModel.ResponseHomeModel
import com.braviria.techiapplib.models.testModel.TestSetsModel
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.testBraviRia.activity.CatActivity
import com.braviria.techiapplib.thirdPartyCurrentAffairs.CurrentAffairDisplayActivity
import com.braviria.techiapplib.util.SharedPrefManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment() {
    /**
     * Kept across view recreation, so onCreateView can return the same inflated view instead of
     * reloading.
     */
    private var rootView: View? = null
    private var adapter: HomeAdapter? = null
    private var homeModel: ResponseHomeModel? = null
    private var gson: Gson? = null
    private var prefManager: SharedPrefManager? = null
    /**
     * Fetches details for setId and opens CatActivity for the first set returned, or shows a toast
     * when there is none.
     */
    private fun loadTestSet(setId: Int) {
        // The dialog is closed on the screen that opened it, even when this screen has left it.
        val host = activity as BaseActivity
        host.showProgressDialog()
        val apiService = ApiClientTest.getClient().create(
            ApiInterface::class.java
        )
        val call = apiService.getSetDetails(setId)
        call.enqueue(object : Callback<TestSetsModel?> {
            override fun onFailure(call: Call<TestSetsModel?>, t: Throwable) {
                host.dismissProgressDialog()
            }

            // The progress dialog is dismissed after every response, and also in onFailure, so it
            // never stays open. A reply for a screen that has left only closes the dialog.
            override fun onResponse(call: Call<TestSetsModel?>, response: Response<TestSetsModel?>) {
                if (!isAdded) return host.dismissProgressDialog()
                if (response.body() != null) {
                    // success is unwrapped with !!, so a body without that field throws here; only
                    // the first entry of data is used.
                    if (response.body()!!.success!! && response.body()!!.data.isNotEmpty()) {
                        val intent = Intent(activity, CatActivity::class.java)
                        // All three extras are passed as strings, so an id of 5 arrives as "5".
                        intent.putExtra("SetID", response.body()!!.data[0].id.toString())
                        intent.putExtra("PaymentMsg", response.body()!!.data[0].msgPayment.toString())
                        intent.putExtra("PaymentPrice", response.body()!!.data[0].price.toString())
                        startActivity(intent)
                    } else {
                        Toast.makeText(activity, R.string.error_load_test_set, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(activity, R.string.error_load_test_set, Toast.LENGTH_SHORT).show()
                }
                host.dismissProgressDialog()
            }
        })
    }

    private fun loadHomeData() {
        val host = activity as BaseActivity
        host.showProgressDialog()
        val apiService = ApiClientTest.getClient().create(
            ApiInterface::class.java
        )
        // The comparison ignores case, so "Hindi" or "HINDI" selects the Hindi endpoint, and any
        // other value selects English.
        val call = if (prefManager!!.language.equals("hindi", ignoreCase = true)) {
            apiService.getHomeHindi("BraviRia@Android#Test", activity!!.packageName)
        } else {
            apiService.getHomeEnglish("BraviRia@Android#Test", activity!!.packageName)
        }
        call.enqueue(object : Callback<ResponseHomeModel?> {
            override fun onFailure(call: Call<ResponseHomeModel?>, t: Throwable) {
                host.dismissProgressDialog()
            }

            override fun onResponse(call: Call<ResponseHomeModel?>, response: Response<ResponseHomeModel?>) {
                // A reply for a screen that has left only closes the dialog.
                if (!isAdded) return host.dismissProgressDialog()
                // Only code 200 with a body counts as success; any other reply shows the error
                // text followed by the code, such as the text then 404.
                if (response.code() == 200 && response.body() != null) {
                    homeModel = response.body()
                    setupRecyclerView()
                    // Banners are requested only while none are stored, so once saved they are not
                    // fetched again by this screen.
                    if (prefManager!!.offlineHomeBanners == null) {
                        loadBanners()
                    }
                } else {
                    Toast.makeText(
                        activity, getString(R.string.error) + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                host.dismissProgressDialog()
            }
        })
    }

    /**
     * Runs without a progress dialog; a failure is only logged, leaving the stored banners
     * unchanged.
     */
    private fun loadBanners() {
        val apiService = ApiClientTest.getClient().create(
            ApiInterface::class.java
        )
        val call = apiService.getBanners(activity!!.packageName)
        call.enqueue(object : Callback<ReciveBanner?> {
            override fun onFailure(call: Call<ReciveBanner?>, t: Throwable) {
                Log.e("Error", "addaad")
            }

            override fun onResponse(call: Call<ReciveBanner?>, response: Response<ReciveBanner?>) {
                if (response.code() == 200) {
                    if (response.body()?.success == true) {
                        if (response.body() != null) {
                            // The reply is saved and the list redrawn only when an adapter exists;
                            // notifyDataSetChanged rebinds every row.
                            if (adapter != null) {
                                prefManager!!.setOfflineHomeBanners(gson!!.toJson(response.body()))
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Public entry points that move to other screens through navigation actions of this fragment's
     * graph.
     */
    fun moveToNewsFragment() {
        findNavController().navigate(
            R.id.action_homeFragment_to_newsFragment
        )
    }

    fun moveToNoticeBoard() {
        findNavController().navigate(
            R.id.action_homeFragment_to_noticeBoardFragment
        )
    }

    /**
     * Needs the fragment's view, because requireView throws when none exists; does nothing if
     * homeModel is null.
     */
    private fun setupRecyclerView() {
        val model = homeModel
        if (model != null) {
            adapter = HomeAdapter(model, object : HomeAdapter.interfaceOnClickPost {
                override fun onClickCurrentAffairs(title: String?, content: String?) {
                    val intent = Intent(context, CurrentAffairDisplayActivity::class.java)
                    intent.putExtra("TITLE", title)
                    intent.putExtra("CONTENT", content)
                    startActivity(intent)
                }

                override fun onCurrentAffairsClickMore() {
                    // The tap is passed to whichever of the two home activities hosts this
                    // fragment; under any other host it does nothing.
                    if (activity is HomeNewActivity) {
                        (activity as HomeNewActivity).switchNewsFragment()
                    } else if (activity is HomeNewActivityLiveClasses) {
                        (activity as HomeNewActivityLiveClasses).switchNewsFragment()
                    }
                }

                override fun onClickBanner(setId: Int) {
                    loadTestSet(setId)
                }

                override fun onClickTest(testId: String) {
                    // toInt throws NumberFormatException for text that is not a whole number; "12"
                    // becomes set 12.
                    loadTestSet(testId.toInt())
                }
            })

            val layoutManager = LinearLayoutManager(activity)

            val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerViewHome)

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because the load methods dereference prefManager and gson with !!, so they
        // must exist before onCreateView runs.
        prefManager = SharedPrefManager(context)
        gson = Gson()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (rootView == null||adapter ==null) {
            // Inflating and loading happen only when no view or adapter is kept, so returning with
            // both reuses the old list without a new request.
            rootView = inflater.inflate(R.layout.fragment_home, container, false)
            loadHomeData()
        }
        return rootView
    }

    /**
     * Each time the screen becomes visible, the host activity is told to update its bell.
     */
    override fun onResume() {
        super.onResume()
        if (activity is HomeNewActivity) {
            (activity as HomeNewActivity).showAndHideBell()
        } else if (activity is HomeNewActivityLiveClasses) {
            (activity as HomeNewActivityLiveClasses).showAndHideBell()
        }
    }

    fun updateCurrentAffairsData() {
        // Only the row at adapter position 2 is rebound; nothing happens before the adapter
        // exists.
        adapter?.notifyItemChanged(2)
    }
}
