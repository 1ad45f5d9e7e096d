/*
 * Lists a channel's videos page by page through the Google API Retrofit client. onCreate reads the
 * channel id and API key from string resources. onCreateView inflates the layout once, starts the
 * first fetch with an empty page token and attaches the scroll listener. Each successful reply
 * adds its items to the shared list, stores the next page token and calls displayVideos, which
 * either builds the adapter or refreshes it. The scroll listener asks for the next page when the
 * end of the list comes into view, and canLoadMore keeps it to one request until a reply allows
 * more.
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
import com.braviria.techiapplib.models.videos.Items
import com.braviria.techiapplib.models.videos.ResponceVideo
import com.braviria.techiapplib.retrofit.ApiClientGoogleApi
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.videoYoutubeBraviRia.VideoAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class VideoFragment : Fragment() {
    private var videoAdapter: VideoAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * These three counts are read from layoutManager on each downward scroll and are used only in
     * the end-of-list check.
     */
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * The list keeps growing across pages and is the same list handed to VideoAdapter.
     */
    private var items: ArrayList<Items?>? = null

    private var rootView: View? = null

    /**
     * Cleared before each fetch started by scrolling and set again only by a reply that has items
     * and a usable next page token.
     */
    private var canLoadMore: Boolean = true

    /*Google API*/
    private var nextPageToken: String = ""
    private var apiKey: String = ""
    private var channelId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        channelId = getString(R.string.youtubeChannelId)
        apiKey = getString(R.string.youtubeApiKey)
    }

    private fun fetchVideos() {
        (activity as BaseActivity).showProgressDialog()
        val call: Call<ResponceVideo?> =
            ApiClientGoogleApi.getClient().create(ApiInterface::class.java)
                .getVideos("date", "snippet", "50", apiKey, channelId, nextPageToken)
        call.enqueue(object : Callback<ResponceVideo?> {
            override fun onResponse(
                call: Call<ResponceVideo?>, response: Response<ResponceVideo?>
            ) {
                // Only code 200 with a non-empty items list changes any state; every other reply
                // just closes the dialog, and canLoadMore stays as it was.
                if (response.code() == 200) {
                    if (response.body()!!.items != null) {
                        if (!response.body()!!.items.isEmpty()) {
                            if (items == null) {
                                items = ArrayList()
                            }
                            // A missing token is stored as an empty string, so the field never
                            // holds null.
                            nextPageToken = response.body()!!.nextPageToken ?: ""
                            if (response.body()!!.items != null) {
                                // A token must have more than two characters after trimming;
                                // "CDIQAA" (6) turns paging back on, while "" (0) leaves it off,
                                // so paging stops after the last page.
                                if (!response.body()!!.items.isEmpty() && nextPageToken != null && nextPageToken.trim { it <= ' ' }.length > 2) {
                                    canLoadMore = true
                                }
                            }
                            items!!.addAll(response.body()!!.items)
                            displayVideos()
                        }
                    }
                }
                (activity as BaseActivity?)?.dismissProgressDialog()
            }

            override fun onFailure(
                call: Call<ResponceVideo?>, t: Throwable
            ) {
                // Logged under the tag "devuser"; no message is shown to the user.
                Log.e("devuser", t.toString())
                (activity as BaseActivity?)?.dismissProgressDialog()
            }
        })
    }

    private fun setupScrollListener() {
        if (rootView == null) {
            return
        }
        val recyclerView: RecyclerView? = rootView!!.findViewById(R.id.recycler_view_video)
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                        if (canLoadMore) {
                            // For example, with 5 visible children starting at position 45 of 50
                            // items, 45 + 5 = 50 >= 50, so the next page is fetched.
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                // Cleared before the call so that later onScrolled events during
                                // the request cannot start a second fetch.
                                canLoadMore = false

                                fetchVideos()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun displayVideos() {
        if (items == null || items!!.isEmpty()) {
            return
        }



        // When an adapter already exists, the new items are already in its list, so a refresh is
        // enough. Otherwise the adapter and layout manager are built from scratch.
        if (videoAdapter != null) {
            videoAdapter!!.notifyDataSetChanged()
            return
        }

        videoAdapter = VideoAdapter(
            items
        )

        // rootView, kept while the fragment lives, also takes a reply that comes after the view was
        // destroyed (another tab chosen); onCreateView shows it again.
        layoutManager = LinearLayoutManager(context)
        rootView!!.findViewById<RecyclerView>(R.id.recycler_view_video).layoutManager =
            layoutManager
        rootView!!.findViewById<RecyclerView>(R.id.recycler_view_video).adapter = videoAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (rootView == null || videoAdapter == null) {
            rootView = inflater.inflate(R.layout.fragment_video, container, false)

            // The toast only warns; the fetch below still runs with the blank values.
            if (apiKey.isBlank() || channelId.isBlank()) {
                Toast.makeText(context, "Unable To Recive Key/Channel", Toast.LENGTH_SHORT).show()
            }
            // A fresh inflate starts again from the first page.
            nextPageToken = ""
            fetchVideos()
            // The listener is added once per inflate and does nothing until displayVideos has set
            // layoutManager and the adapter.
            setupScrollListener()
        }
        return rootView
    }

    /**
     * rootView and videoAdapter survive this call, so onCreateView returns the same view when the
     * fragment is shown again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
