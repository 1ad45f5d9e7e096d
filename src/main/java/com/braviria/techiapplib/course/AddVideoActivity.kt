package com.braviria.techiapplib.course

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.pdf.VideoModel
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils

/**
 * Admin screen that adds or edits one video at
 * data_live_class/{SET_ID}/category/{CAT_ID}/video_data.
 */
class AddVideoActivity : BaseActivity() {
    private lateinit var storage: FirebaseStorage
    private lateinit var storageRef: StorageReference
    private var fileUri: Uri? = null
    var videoModel: VideoModel? = null
    /**
     * setID and catId are read from the intent in onCreate. Both must be non-blank for the
     * Firestore paths to be valid.
     */
    var setID: String = ""
    var catId: String = ""
    val mFirestore: FirebaseFirestore = Firebase.firestore


    /**
     * Saves the given VideoModel to the Firestore database.
     * The success message shown depends on whether an existing video was being edited.
     *
     * @param model the VideoModel to be saved.
     */
    private fun saveVideoModel(model: VideoModel) {
        showProgressDialog()

        val db = mFirestore.collection("data_live_class")
            .document(setID)
            .collection("category")
            .document(catId)
            .collection("video_data")
        // The document id is model.videoId, so saving an existing id replaces that video document.
        db.document(model.videoId)
            .set(model)
            .addOnSuccessListener {
                when (videoModel) {
                    null -> showToast("Successfully Uploaded Your Content")
                    else -> showToast("Data Is Updated")
                }
                hideProgressDialog()
                finish()
            }.addOnFailureListener { _ ->
                showToast("Something Wrong Happen")
                hideProgressDialog()
            }
    }


    /**
     * Method to show an AlertDialog with a title, message, and positive and negative buttons.
     * If positive button is clicked, delete the video model.
     */
    fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete This Video")
        builder.setMessage("Are You Want To Sure Delete This Video Data?")

        builder.setPositiveButton("Delete") { _, _ ->
            // Delete the model
            deleteVideoModel()
        }

        builder.setNegativeButton("Cancel") { _, _ ->
            // Do nothing
        }

        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * Method to fill data in the form fields. The data is the details of the video.
     */
    fun fillData() {
        val inputVideoTitle: TextInputEditText = findViewById(R.id.inputVideoTitle)
        inputVideoTitle.setText(videoModel?.title)

        val inputVideoDesc: TextInputEditText = findViewById(R.id.inputVideoDesc)
        inputVideoDesc.setText(videoModel?.subTitle)

        val inputVideoURL: TextInputEditText = findViewById(R.id.inputVideoURL)
        inputVideoURL.setText(videoModel?.youtubeVideoId)

        val switchFree: Switch = findViewById(R.id.switchFree)
        // The !! relies on fillData being called only when videoModel has a videoId. Null flags
        // would still throw.
        switchFree.isChecked = videoModel?.isFree!!

        val switchEnable: Switch = findViewById(R.id.switchEnable)
        switchEnable.isChecked = videoModel?.isEnabled!!

        val switchLive: Switch = findViewById(R.id.switchLive)
        switchLive.isChecked = videoModel?.isLiveVideo!!

        val inputOrderBy: TextInputEditText = findViewById(R.id.inputOrderBy)
        inputOrderBy.setText(videoModel?.orderBy.toString())
    }


    /**
     * Method to setup the button click listener.
     */
    fun initUI() {
        // Only the submit button is wired here. The delete icon gets its listener in onCreate, and
        // only in edit mode.
        findViewById<Button>(R.id.btnAddPdf).setOnClickListener(
            VideoSubmitClickListener(this)
        )
    }


    /**
     * Handles the result returned from another activity.
     * It checks if the requestCode is 2 and data is not null.
     * If the data's data is not null, it stores it as the selected file URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Request code 2 matches performFileSearch. A result without a URI keeps the previous
        // fileUri.
        if (requestCode == 2 && resultData != null) {
            resultData.data?.also { uri ->
                fileUri = uri
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_add_video)
        if (!Utils.isAdmin) {
            finish()
        }
        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference
        initUI()
        // The !! throws when an extra is missing, before the blank check below can run.
        setID = intent.getStringExtra("SET_ID")!!
        catId = intent.getStringExtra("CAT_ID")!!
        // The free switch can be changed only when "IS_PAID" is true, which is also the default
        // when the extra is missing.
        findViewById<Switch>(R.id.switchFree).isEnabled =
            intent.getBooleanExtra("IS_PAID", true)

        // finish() does not stop onCreate, so the code below still executes.
        if (setID.isBlank() || catId.isBlank()) {
            showToast("Unable to get Data")
            finish()
        }

        videoModel = intent.getParcelableExtra("VIDEO_MODEL")

        // Edit mode is decided by a non-null videoId, not merely by a model being present.
        if (videoModel?.videoId != null) {
            fillData()
            findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivDelete).setOnClickListener(VideoDeleteClickListener(this))
        } else {
            findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
        }

    }

    /**
     * This function starts an activity to open a document.
     *
     * @see Intent.ACTION_OPEN_DOCUMENT
     * @see Intent.CATEGORY_OPENABLE
     */
    fun performFileSearch() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        startActivityForResult(intent, 2)
    }

    /**
     * Updates the data in the Firebase Firestore collection.
     *
     * @param videoId The id of the video; a new one is generated when it is blank.
     */
    fun updateDataToFirebase(videoId: String) {
        val title: TextInputEditText = findViewById(R.id.inputVideoTitle)
        val desc: TextInputEditText = findViewById(R.id.inputVideoDesc)
        val videoURL: TextInputEditText = findViewById(R.id.inputVideoURL)

        // A blank id produces a new time-based id, so the save creates a document. A given id is
        // reused, so the save overwrites it.
        val name = when {
            videoId.isBlank() -> "VIDEO_${DateUtils.getCurrentDate("dd-MMM-yyyy-HH-mm-ss")}"
            else -> videoId
        }

        when {
            // A blank title or description aborts the save without any message.
            title.text.toString().isBlank() -> Unit
            desc.text.toString().isBlank() -> Unit
            else -> try {
                val date: String = DateUtils.getCurrentDate("dd-MMM-yyyy-hh-mm-ss")
                val isLive: Boolean = findViewById<Switch>(R.id.switchLive).isChecked
                val isEnable: Boolean = findViewById<Switch>(R.id.switchEnable).isChecked
                val isFree: Boolean = findViewById<Switch>(R.id.switchFree).isChecked
                // toInt fails on blank, non-digit or out-of-range input, which leads to the toast
                // below.
                val orderBy =
                    findViewById<TextInputEditText>(R.id.inputOrderBy).text.toString().toInt()
                // The URL field's text is stored as entered, and arguments follow the VideoModel
                // constructor order.
                val model =
                    VideoModel(
                        title.text.toString(),
                        desc.text.toString(),
                        videoURL.text.toString(),
                        date,
                        name,
                        isLive,
                        isEnable,
                        isFree,
                        orderBy
                    )
                saveVideoModel(model)
            } catch (e: NumberFormatException) {
                showToast("Order By Must Be a Valid Number")
                return
            }

        }
    }


    /**
     * This method deletes the video model from the Firebase Firestore database.
     * The videoModel is not null, the video is deleted from the database and a message is displayed to
     * the user informing them of the result of the operation.
     */
    fun deleteVideoModel() {
        val videoId = videoModel?.videoId
        if (videoId != null) {
            showProgressDialog()
            // This path must match the one in saveVideoModel so the same document is removed.
            val db = mFirestore.collection("data_live_class")
                .document(setID)
                .collection("category")
                .document(catId)
                .collection("video_data")
            db.document(videoId)
                .delete()
                .addOnSuccessListener {
                    hideProgressDialog()
                    showToast("Deleted Successfully")
                    finish()
                }
                .addOnFailureListener {
                    showToast("Something Wrong Happen")
                    hideProgressDialog()
                }
        }
    }
}
