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
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.pdf.PdfSetModel
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils

/**
 * Admin-only screen that creates or edits a PDF set document in the Firestore collection
 * "data_live_class". It is in edit mode when a "MODEL_SET" extra is passed.
 */
class AddPDFSetActivity : BaseActivity() {
    private lateinit var storage: FirebaseStorage
    private lateinit var storageRef: StorageReference
    var pdfUri: Uri? = null
    var pdfSetModel: PdfSetModel? = null

    private fun saveSetModel(model: PdfSetModel) {
        showProgressDialog()
        val db = FirebaseFirestore.getInstance().collection("data_live_class")

        // The document id is model.id, so saving a model whose id already exists replaces that
        // whole document.
        db.document(model.id)
            .set(model)
            .addOnSuccessListener { _ ->
                when (pdfSetModel) {
                    null -> showToast("Successfully Uploaded Your Content")
                    else -> showToast("Data Is Updated")
                }
                hideProgressDialog()
                finish()
            }.addOnFailureListener { e ->
                showToast("Something Wrong Happen: ${e.cause}")
                hideProgressDialog()
            }
    }

    /**
     * Method to show an AlertDialog with a title, message, and positive and negative buttons.
     * If positive button is clicked, delete the set model.
     */
    fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete This PDF")
        builder.setMessage("Are You Want To Sure Delete This PDF Data?")

        builder.setPositiveButton("Delete") { _, _ ->
            // Delete the model
            deleteSetModel()
        }

        builder.setNegativeButton("Cancel") { _, _ ->
            // Do nothing
        }

        val dialog: Dialog = builder.create()
        dialog.show()
    }


    private fun fillData() {
        val inputPdfTitle: TextInputEditText = findViewById(R.id.inputPdfTitle)
        inputPdfTitle.setText(pdfSetModel?.title)

        val inputPdfSubTitle: TextInputEditText = findViewById(R.id.inputPdfSubTitle)
        inputPdfSubTitle.setText(pdfSetModel?.subTitle)

        val switchPaid: Switch = findViewById(R.id.switchPaid)
        // The !! relies on fillData being called only after onCreate has seen a non-null
        // pdfSetModel. A null isPaid or isEnabled would still throw.
        switchPaid.isChecked = pdfSetModel?.isPaid!!

        val switchEnable: Switch = findViewById(R.id.switchEnable)
        switchEnable.isChecked = pdfSetModel?.isEnabled!!

        val inputMRP: TextInputEditText = findViewById(R.id.inputMRP)
        inputMRP.setText(pdfSetModel?.MRP)

        val inputPriceDiscount: TextInputEditText = findViewById(R.id.inputPriceDiscount)
        inputPriceDiscount.setText(pdfSetModel?.discountedPrice)

        val inputOrderBy: TextInputEditText = findViewById(R.id.inputOrderBy)
        // orderBy is shown as text and parsed back with toInt on submit, so it must stay a whole
        // number.
        inputOrderBy.setText(pdfSetModel?.orderBy.toString())


        // The price fields are visible only for a paid set, matching the switch state at load
        // time.
        if (pdfSetModel?.isPaid!!) {
            inputMRP.visibility = View.VISIBLE
            inputPriceDiscount.visibility = View.VISIBLE
        } else {
            inputMRP.visibility = View.GONE
            inputPriceDiscount.visibility = View.GONE
        }
    }


    /**
     * This function initializes the UI by setting listeners for interaction with the user.
     * The function sets listeners for the following UI components:
     *
     * - Delete button
     * - Paid switch
     * - Image button
     * - Submit button
     */
    fun initUI() {
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(AddPdfSetDeleteClickListener(this))
        findViewById<Switch>(R.id.switchPaid).setOnCheckedChangeListener(PriceToggleListener(this))
        findViewById<Button>(R.id.btnImage).setOnClickListener(PdfSearchClickListener(this))
        findViewById<Button>(R.id.btnAddPdf).setOnClickListener(SubmitClickListener(this))
    }

    /**
     * This function is used to handle the result of an activity.
     * It is triggered when the activity returns a result.
     *
     * @param requestCode The request id which is used to identify the source of the result.
     * @param resultCode The result code which indicates whether the activity was successful or not.
     * @param resultData The intent data which contains additional information about the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Request code 2 is the one performFileSearch uses. A result without a data URI leaves any
        // earlier pick in pdfUri.
        if (requestCode == 2 && resultData != null) {
            resultData.data?.also { uri ->
                pdfUri = uri
            }
        }
    }

    /**
     * This function is the entry point for the activity.
     * It is called when the activity is first created.
     *
     * @param savedInstanceState The saved instance state which contains information about the previous state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_set_pdfadmin)
        // finish() does not return, so the rest of onCreate still runs before the screen closes.
        if (!Utils.isAdmin){
            finish()
        }
        pdfSetModel = intent.getParcelableExtra("MODEL_SET")
        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference

        initUI()

        if (pdfSetModel != null) {
            findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            fillData()
        } else
            findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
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
            // Only image documents are offered. The pick becomes the set's thumbnail in upload.
            type = "image/*"
        }
        startActivityForResult(intent, 2)
    }

    /**
     * Updates the data in the Firebase Firestore collection.
     *
     * @param pdfUrl The download URL of the uploaded thumbnail.
     * @param pdfId The id stored with the set.
     */
    fun updateDataToFirebase(pdfUrl: String, pdfId: String) {
        val title: TextInputEditText = findViewById(R.id.inputPdfTitle)
        val desc: TextInputEditText = findViewById(R.id.inputPdfSubTitle)

        // Free sets store "0" for both prices, and prices stay strings.
        var mrp = "0"
        var discounted = "0"
        if (findViewById<Switch>(R.id.switchPaid).isChecked) {
            mrp = findViewById<TextInputEditText>(R.id.inputMRP).text.toString()
            discounted = findViewById<TextInputEditText>(R.id.inputPriceDiscount).text.toString()
            // Paid prices are checked only for being non-blank, not for being numeric.
            if (mrp.isBlank() || discounted.isBlank()) {
                showToast("Price Of Paid Course Not To Be Blank")
                return
            }
        }
        when {
            title.text.toString().isBlank() -> showToast("title is blank")
            desc.text.toString().isBlank() -> showToast("Desc is blank")
            else -> try {
                val date: String = DateUtils.getCurrentDate("dd-MMM-yyyy-hh-mm-ss")
                val isPaid: Boolean = findViewById<Switch>(R.id.switchPaid).isChecked
                val isEnable: Boolean = findViewById<Switch>(R.id.switchEnable).isChecked
                // toInt throws NumberFormatException on blank text, non-digits, or values beyond
                // the Int range such as 2147483648. That exception is caught below.
                val orderBy =
                    findViewById<TextInputEditText>(R.id.inputOrderBy).text.toString().toInt()
                // Arguments are positional, so their order must follow the PdfSetModel
                // constructor.
                val model =
                    PdfSetModel(
                        title.text.toString(),
                        desc.text.toString(),
                        pdfUrl,
                        date,
                        pdfId,
                        mrp,
                        discounted,
                        isPaid,
                        isEnable,
                        orderBy
                    )
                saveSetModel(model)
            } catch (e: NumberFormatException) {
                showToast("Order By Must Be a Valid Number")
                return
            }
        }
    }


    /**
     * This method uploads the selected image to Firebase Storage under the given thumbnail name.
     * If the name is null or blank, it generates a new name based on the current date and time.
     * The method displays a progress dialog while the image is being uploaded.
     * Once the upload is complete, the download URL is passed on to updateDataToFirebase.
     *
     * @param thumbName the name of the thumbnail file (optional)
     */
    fun upload(thumbName: String?) {
        if (pdfUri != null) {
            val thumb = when {
                // A generated name has one-second resolution. Two uploads within the same second
                // get the same path and the later one overwrites the earlier.
                thumbName.isNullOrBlank() -> "SET_${DateUtils.getCurrentDate("dd_MMM_yyyy_HH_mm_ss")}"
                else -> thumbName
            }
            showProgressDialog()
            val imagesRef: StorageReference =
                storageRef.child("study_material/images/set_thumb/$thumb")
            // pdfUri was checked for null just above.
            imagesRef.putFile(pdfUri!!)
                .continueWithTask { task ->
                    if (!task.isSuccessful) {
                        // Rethrowing makes the whole chain fail, so the download URL is requested
                        // only after a successful upload.
                        task.exception?.let { throw it }
                    }
                    imagesRef.downloadUrl
                }.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        task.result?.let {
                            // The storage file name is stored with the set as its id argument.
                            updateDataToFirebase(it.toString(), thumb)
                        }
                    } else {
                        showToast("Something Wrong Happen")
                    }
                    hideProgressDialog()
                }
        } else showToast("Select PDF TO Upload")
    }

    /**
     * This method deletes the selected set model from Firebase Firestore.
     * If the id of the model is not null, it displays a progress dialog and deletes the document from the collection.
     * Once the delete is complete, it displays a success or error message and finishes the activity.
     */
    fun deleteSetModel() {
        // In create mode there is no model id, so the delete does nothing.
        val id = pdfSetModel?.id
        if (id != null) {
            showProgressDialog()
            // Firestore does not delete subcollections with their parent document. Category data
            // under this set document stays in place.
            val db = FirebaseFirestore.getInstance().collection("data_live_class")
            db.document(id)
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
