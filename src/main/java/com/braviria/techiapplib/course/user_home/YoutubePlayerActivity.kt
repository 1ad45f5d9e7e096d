/*
 * Plays one YouTube video, named by the VIDEO_ID intent extra, above a list of its comments kept
 * in Firestore under comments/{videoId}/video_comments. onCreate must create the list and the
 * comment adapter before the player and the live comments listener start. A missing or blank id
 * ends the activity before any of that happens. Comments are read through a live snapshot listener
 * or a one-time fetch, and new ones are written while a progress dialog is shown, with the outcome
 * handed to listener objects that receive this activity.
 */
package com.braviria.techiapplib.course.user_home

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.VideoCommentsModel
import com.braviria.techiapplib.util.SharedPrefManager
import kotlinx.android.synthetic.main.activity_youtube_player.*

class YoutubePlayerActivity : BaseActivity() {
    // Null until onCreate reads the extra; the Firestore calls below do nothing while it is null.
    var videoId: String? = null
    var videoCommentAdapter: VideoCommentAdapter? = null
    lateinit var listData: ArrayList<VideoCommentsModel>
    val mFirestore: FirebaseFirestore = Firebase.firestore
    lateinit var sharedPrefManager: SharedPrefManager

    // The first call builds the adapter over listData and attaches it with a vertical linear
    // layout. Later calls only notify the existing adapter, so the data must be updated before
    // calling.
    fun setupCommentAdapter() {
        if (videoCommentAdapter == null) {
            videoCommentAdapter =
                VideoCommentAdapter(listData, CommentSubmitListener(this@YoutubePlayerActivity))
            recyclerViewComments.layoutManager =
                LinearLayoutManager(applicationContext)
            recyclerViewComments.adapter = videoCommentAdapter

        } else {
            videoCommentAdapter?.notifyDataSetChanged()
        }
    }

    private fun initUI() {
        // Registering the player as a lifecycle observer lets it follow the activity's lifecycle.
        lifecycle.addObserver(youtubeVideoPlayer)
        // Full screen hides the comments list and its heading, and leaving full screen shows them
        // again.
        youtubeVideoPlayer.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                recyclerViewComments.visibility = View.GONE
                tvFixComments.visibility = View.GONE
            }

            override fun onYouTubePlayerExitFullScreen() {
                recyclerViewComments.visibility = View.VISIBLE
                tvFixComments.visibility = View.VISIBLE
            }
        })
        youtubeVideoPlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videoId?.let {
                    // Starts the video from 0 seconds once the player is ready.
                    youTubePlayer.loadVideo(it, 0f)
                }
            }
        })
        youtubeVideoPlayer.getPlayerUiController().showMenuButton(false)
        youtubeVideoPlayer.getPlayerUiController().showYouTubeButton(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        sharedPrefManager = SharedPrefManager(applicationContext)
        // Must come before setupCommentAdapter, which reads this lateinit list.
        listData = ArrayList()
        videoId = intent.getStringExtra("VIDEO_ID")
        if (videoId.isNullOrBlank()) {
            showToast("No Valid Video Found")
            finish()
        } else {
            setupCommentAdapter()
            initUI()
            loadComments()
        }
    }

    // Listens for live comment updates, newest first
    private fun loadComments() {
        progressBarComments.visibility = View.VISIBLE
        videoId?.let {
            // The path comments/{id}/video_comments is the same one that addComment writes to and
            // getCommentData reads.
            mFirestore.collection("comments")
                .document(it)
                .collection("video_comments")
                .orderBy("addedDate", Query.Direction.DESCENDING)
                .addSnapshotListener(
                    LiveCommentsListener(
                        activity =this
                    )
                )

        }

    }


    fun addComment(model: VideoCommentsModel) {
        showProgressDialog()
        videoId?.let {
            // document() with no id makes a new document with a generated id, so each call adds a
            // comment rather than replacing one.
            mFirestore.collection("comments")
                .document(it)
                .collection("video_comments")
                .document()
                .set(model)
                .addOnSuccessListener(CommentSuccessListener(this,model))
                .addOnFailureListener(CommentSubmitFailureListener(this,model))
        }
    }

    fun getCommentData() {
        progressBarComments.visibility = View.VISIBLE
        videoId?.let {
            // Unlike loadComments, this reads once and applies no ordering.
            mFirestore.collection("comments")
                .document(it)
                .collection("video_comments")
                .get()
                .addOnSuccessListener(CommentsLoadSuccessListener(this))
                .addOnFailureListener(CommentsLoadFailureListener(this))
        }

    }

}
