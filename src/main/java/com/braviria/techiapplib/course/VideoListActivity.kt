/*
 * Lists the videos of one category in one set, read from data_live_class/{set
 * id}/category/{category id}/video_data ordered by orderBy, reusing the activity_pdfset layout and
 * its RecyclerView. Both ids come from the SET_ID and CAT_ID extras and are passed on when a video
 * is edited. Results reach VideoListSuccessListener or VideoListErrorListener. Rows, dialog
 * choices and toolbar taps are handled by listener classes that call back into the public methods
 * here, which either play a video by its id or open AddVideoActivity.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivity
import com.braviria.techiapplib.models.pdf.VideoModel

class VideoListActivity : BaseActivity() {

    lateinit var listData: ArrayList<VideoModel>
    val mFirestore = Firebase.firestore
    var videoListAdapter: VideoListAdapter? = null
    /**
     * Empty until onCreate reads the extras; getPDFData puts both ids directly into the document
     * path.
     */
    var setID: String = ""
    var catId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfset)
        listData = ArrayList()
        initUI()
        // Both extras must be present, because !! throws when one is missing. Ids that are present
        // but blank end the screen with a toast, and since finish runs inside onCreate, onResume
        // then never queries.
        setID = intent.getStringExtra("SET_ID")!!
        catId = intent.getStringExtra("CAT_ID")!!
        if (setID.isNotBlank() && catId.isNotBlank()) {
            getPDFData()
        } else {
            showToast("Unable to get Data")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        getPDFData()
    }

    private fun initUI() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(VideoListBackClickListener(this))
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener(VideoListAddClickListener(this))
    }

    fun getPDFData() {
        // Shown on every load, including each onResume; the result listeners run later,
        // asynchronously.
        showProgressDialog()
        mFirestore.collection("data_live_class").document(
            setID
        ).collection("category").document(catId)
            .collection("video_data").orderBy("orderBy").get()
            .addOnSuccessListener(VideoListSuccessListener(this))
            .addOnFailureListener(VideoListErrorListener(this))
    }

    fun updateAdapter() {
        // Built once over listData; later loads only notify it, so new rows must go into that same
        // list object.
        if (videoListAdapter == null) {
            videoListAdapter = VideoListAdapter(listData, VideoItemClickListener(this))
            val layoutManager = LinearLayoutManager(applicationContext)
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).adapter = videoListAdapter
        } else {
            videoListAdapter?.notifyDataSetChanged()
        }
    }

    fun openVideoActivity(videoId: String) {
        val intent = Intent(this, YoutubePlayerActivity::class.java)
        intent.putExtra("VIDEO_ID", videoId)
        startActivity(intent)
    }

    fun showAdminDialog(item: VideoModel) {
        // setup the alert builder
        val options = arrayOf("Open", "Edit")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Admin Option")
        // The index of the tapped option picks the action in VideoListDialogListener, so the order
        // Open, Edit matters.
        builder.setItems(options, VideoListDialogListener(this, item))
        // create and show the alert dialog
        builder.create()
        builder.show()
    }

    fun editVideoActivity(videoModel: VideoModel) {
        val intent = Intent(this, AddVideoActivity::class.java)
        intent.putExtra("VIDEO_MODEL", videoModel)
        intent.putExtra("CAT_ID", catId)
        intent.putExtra("SET_ID", setID)
        startActivity(intent)
    }
}
