/*
 * Lists the videos of one category of a live-class set from Firestore and opens a tapped video in
 * YoutubePlayerActivity. onCreateView checks that the hosting LiveClassContentActivity has both a
 * set id and a category id, then getPDFData queries that category's video_data collection ordered
 * by its orderBy field. The success and failure listeners each receive this fragment. setupAdapter
 * builds the list on its first call and only refreshes it after that, and listData is the list
 * handed to the adapter.
 */
package com.braviria.techiapplib.course.user_home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.course.VideoListAdapter
import com.braviria.techiapplib.models.pdf.VideoModel

class VideoListFragment : Fragment() {

    private var rootView: View? = null

    var videoListAdapter: VideoListAdapter? = null

    /**
     * Created empty in onCreate, before any view exists, and given to the adapter when it is first
     * built.
     */
    lateinit var listData: ArrayList<VideoModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listData = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the inflated view unless the adapter was never set up
        if (rootView == null || videoListAdapter == null) {
            rootView = inflater.inflate(R.layout.fragment_list_videos, container, false)

            // A null or blank set id or category id ends the screen: a toast is shown and the
            // hosting activity is finished.
            if (!(activity as LiveClassContentActivity).setID.isNullOrBlank() &&
                !(activity as LiveClassContentActivity).catId.isNullOrBlank()
            ) {
                // The query path is data_live_class/{setID}/category/{catId}/video_data, and both
                // ids have just been checked as non-blank.
                getPDFData()
            } else {
                (activity as BaseActivity).showToast("Unable to get Data")
                activity?.finish()
            }

        }

        return rootView
    }

    internal fun setupAdapter() {
        // Only the first call builds the adapter and attaches it with a vertical linear layout;
        // later calls just tell that adapter its data changed. Because of requireView, the first
        // call must happen while the fragment's view exists.
        if (videoListAdapter == null) {
            videoListAdapter = VideoListAdapter(listData, VideoItemClickListener(this))
            val mLayoutManager = LinearLayoutManager(context)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_pdf_set)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = videoListAdapter
        } else {
            videoListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Results go to VideoListSuccessListener and VideoListFailureListener, each of which is given this
     * fragment.
     */
    fun getPDFData() {
        (activity as BaseActivity).showProgressDialog()
        (activity as LiveClassContentActivity).mFirestore
            .collection("data_live_class")
            .document((activity as LiveClassContentActivity).setID!!)
            .collection("category")
            .document((activity as LiveClassContentActivity).catId!!)
            .collection("video_data").orderBy("orderBy").get()
            .addOnSuccessListener(VideoListSuccessListener(this))
            .addOnFailureListener(VideoListFailureListener(this))
    }

    fun openVideoActivity(videoId : String){

        val intent = Intent(context, YoutubePlayerActivity::class.java)
        // The player screen receives the id under the key VIDEO_ID.
        intent.putExtra("VIDEO_ID",videoId)
        startActivity(intent)
    }
}
