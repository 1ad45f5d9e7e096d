/*
 * Shows a paged list of current-affairs posts from a WordPress REST API, English or Hindi by the
 * stored language, with the post list owned by the host activity. onViewCreated builds the adapter
 * over that shared list and adds a scroll listener. Each load-more raises pageNumber and calls
 * fetchNews, whose reply adds the page to the host's list and calls setupAdapter to refresh the
 * rows. _isLoading is set before a request and cleared by either callback.
 */
package com.braviria.techiapplib.home.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.currentAffairs.adapter.NewsListAdapterWordpress
import com.braviria.techiapplib.home.HomeNewActivity
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses
import com.braviria.techiapplib.models.WordpressRestAPI.PostData
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.PaginationScrollListener
import com.braviria.techiapplib.util.SharedPrefManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsFragment : Fragment() {
    /**
     * Survives onDestroyView, so onCreateView reuses the layout once the adapter exists.
     */
    private var rootView: View? = null
    private lateinit var sharedPrefManager: SharedPrefManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefManager = SharedPrefManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (rootView == null || adapter == null) {
            rootView = inflater.inflate(R.layout.fragment_news, container, false)
        }

        return rootView
    }

    private var adapter: NewsListAdapterWordpress? = null

    private fun setupAdapter() {
        if (adapter == null) {
            // The adapter is bound to the host's list, so posts that fetchNews adds there show
            // after notifyDataSetChanged. A host that is neither activity fails the cast to
            // HomeNewActivity.
            val listData =
                if (activity is HomeNewActivityLiveClasses) (activity as HomeNewActivityLiveClasses).newsFragmentArrayList else (activity as HomeNewActivity).newsFragmentArrayList
            adapter = NewsListAdapterWordpress(listData,NewsPostClickListener(this))
            layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recycler_view_news).layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.recycler_view_news).adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        // layoutManager is set by the first setupAdapter call and kept afterwards, so it is
        // non-null here.
        layoutManager?.let {
            requireView().findViewById<RecyclerView>(R.id.recycler_view_news)?.let { recyclerView ->
                recyclerView.addOnScrollListener(object :
                    PaginationScrollListener(it) {
                    override fun isLastPage(): Boolean {
                        // Paging never stops by itself; an empty page only shows a toast.
                        return false
                    }

                    override fun isLoading(): Boolean {
                        // True from loadMoreItems until a fetchNews callback finishes.
                        return _isLoading
                    }

                    override fun loadMoreItems() {
                        _isLoading = true
                        // Starts at 1, so the first load-more asks for page 2. With pageSize 15,
                        // the size of the first page, that is posts 16–30, newest first.
                        pageNumber += 1
                        // Only the exact value "english" selects the English site; any other
                        // value, null included, selects the Hindi one.
                        val english = sharedPrefManager.language == "english"
                        fetchNews(english)
                    }

                })
            }
        }

    }

    private var layoutManager: LinearLayoutManager? = null
    private var _isLoading: Boolean = false
    private var pageNumber: Int = 1
    /**
     * Used as per_page in both request URLs.
     */
    private val pageSize: Int = 15

    internal fun fetchNews(english: Boolean) {
        // The dialog is closed, and a toast shown, on the screen that opened the dialog, even when
        // this screen has left it.
        val host = activity as BaseActivity
        host.showProgressDialog()
        val mService = ApiClientTest.getClient().create(ApiInterface::class.java)
        // Both requests ask for newest-first posts by date; with pageNumber 3 and pageSize 15 that
        // is posts 31–45. The Hindi site reads a different post type, post_current_affairs.
        val mCall = if (english) mService.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_ENGLISH}wp-json/wp/v2/posts?_embed&per_page=$pageSize&filter[orderby]=date&order=desc&page=$pageNumber") else mService.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_HINDI}wp-json/wp/v2/post_current_affairs?_embed&per_page=$pageSize&filter[orderby]=date&order=desc&page=$pageNumber")

        mCall.enqueue(object : Callback<ArrayList<PostData>?> {
            override fun onResponse(call: Call<ArrayList<PostData>?>, response: Response<ArrayList<PostData>?>) {
                // when takes the first true branch. A null or empty body stops at the first
                // branch, so the !! in the later branches only sees a non-empty list.
                when {
                    response.body().isNullOrEmpty() ->{
                        // Retrofit gives a null body for non-2xx replies, so errors land in this
                        // branch. A 429 gets a busy message, and any other code is logged.
                        if(response.code()==429) {
                            host.showToast("Servers  are Too Busy!\nTry Again After Some Time")
                        }
                        else{
                            Log.e("CurrentAffairsFailed", "Res Code : ${response.code()}")
                            host.showToast("Unable To Load Data\nPlease Restart App")
                        }
                    }
                    activity is HomeNewActivity ->{
                        (activity as HomeNewActivity).newsFragmentArrayList.addAll(response.body()!!)
                    }
                    activity is HomeNewActivityLiveClasses ->{
                        (activity as HomeNewActivityLiveClasses).newsFragmentArrayList.addAll(response.body()!!)
                    }
                }

                // Runs for every reply, empty or not, so the dialog closes and the flag clears
                // either way.
                host.dismissProgressDialog()
                setupAdapter()
                _isLoading = false
            }

            // Network or parsing failure: the list is not refreshed, but clearing _isLoading lets
            // a later scroll try again.
            override fun onFailure(call: Call<ArrayList<PostData>?>, th: Throwable) {
                Log.e("CurrentAffairsFailed", th.localizedMessage)
                host.showToast("Unable To Load Data " + th.localizedMessage)
                host.dismissProgressDialog()
                _isLoading = false
            }
        })
    }

    /**
     * Keeps rootView, adapter and layoutManager, which onCreateView and onViewCreated rely on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
