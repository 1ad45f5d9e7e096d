/*
 * Runs an admin screen that creates, edits or deletes one category document at
 * data_live_class/{setID}/category/{id} in Firestore. The user may pick a thumbnail image, which
 * is uploaded to Firebase Storage before the document is written. Saving flows from upload through
 * updateDataToFirebase, which reads the form, to saveCategory, which writes the document. A
 * PdfCatModel passed in the intent switches the screen to edit mode: the form is pre-filled and
 * the existing id is reused. Test sets fetched over Retrofit fill a spinner, and its selection is
 * kept in selectedTestId and stored with the category.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.pdf.PdfCatModel
import com.braviria.techiapplib.models.testModel.SetsDataTest
import com.braviria.techiapplib.models.testModel.TestSetsModel
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils
import kotlinx.android.synthetic.main.activity_admin_add_cat.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPDFCatActivity : BaseActivity() {

    /**
     * Set only by onActivityResult. When it is null at save time, an edit keeps the stored
     * image_url, while a new category is refused by upload.
     */
    var pdfURI: Uri? = null

    private lateinit var storage: FirebaseStorage
    private lateinit var storageRef: StorageReference
    /**
     * Non-null means edit mode. It controls whether the delete icon shows, pre-fills the form and
     * supplies the document id that is reused.
     */
    var pdfCatModel: PdfCatModel? = null
    /**
     * Firestore document under data_live_class that owns the category subcollection. Every write
     * and delete targets it.
     */
    var setID: String = ""
    /**
     * After loading, index 0 holds a placeholder whose id is 0, so spinner positions match list
     * indices one to one.
     */
    lateinit var setDataList : ArrayList<SetsDataTest>
    /**
     * Test set id stored in the category. A value of 0 means no linked test set.
     */
    private var selectedTestId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_add_cat)

        if (!Utils.isAdmin) {
            finish()
        }
        setDataList = arrayListOf()
        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference

        initUI()
        pdfCatModel = intent.getParcelableExtra<PdfCatModel>("MODEL_CAT")
        setID = intent.getStringExtra("SET_ID")


        if (setID.isBlank()) {
            showToast("Unable to get Data")
            finish()
        }
        // Loading finishes asynchronously. Because of this, restoring the linked test is done in
        // its callback rather than in fillData.
        loadTestSets()
        if (pdfCatModel != null) {
            fillData()
            ivDelete.visibility = View.VISIBLE
        } else {
            ivDelete.visibility = View.GONE
        }
    }

    fun initUI() {
        ivDelete.setOnClickListener {
            showDeleteDialog()
        }

        btnImage.setOnClickListener {
            performFileSearch()
        }
        // An edit with a new image uploads under the existing id, so the Storage object name and
        // the document id stay equal. An edit without a new image saves at once with the stored
        // image_url. A new category gets an id of "CAT_" followed by
        // day_month_year_hour_minute_second.
        btnAddPdf.setOnClickListener {
            if (pdfCatModel != null) {
                if (pdfURI != null) {
                    showProgressDialog()
                    upload(pdfCatModel!!.id)
                } else {
                    updateDataToFirebase(pdfCatModel!!.image_url, pdfCatModel!!.id)
                }
            } else {
                var id = "CAT_" + DateUtils.getCurrentDate("dd_MMM_yyyy_HH_mm_ss")
                upload(id)
            }
        }
        spinnerTest.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The guard prevents indexing before the list has loaded. Position 0 is the
                // placeholder and maps straight to 0, and any other position reads the id of its
                // item.
                if (setDataList.isNotEmpty()) {
                    selectedTestId = if (position == 0) 0 else setDataList[position].id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedTestId = 0 // Handle no selection case
            }
        }

    }

    fun performFileSearch() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // Request code 2 is the value onActivityResult matches on.
        startActivityForResult(intent, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2 with a non-null Uri replaces pdfURI. Any other result keeps the previous
        // choice.
        if (requestCode == 2 && data != null) {
            val uri = data.data
            if (uri != null) {
                pdfURI = uri
            }
        }
    }

    /**
     * thumbName becomes both the Storage file name and the Firestore document id. A null or blank
     * value falls back to a name based on the current time.
     */
    fun upload(thumbName: String?) {
        if (pdfURI != null) {
            var fName =
                "CAT_" + DateUtils.getCurrentDate("dd_MMM_yyyy_HH_mm_ss")
            if (thumbName != null && !thumbName.isBlank()) {
                fName = thumbName
            }
            showProgressDialog()
            val fileRef = storageRef.child("study_material/images/cat_thumb/$fName")
            // The continuation rethrows an upload failure so the complete listener sees a failed
            // task. On success it asks the same reference for its download URL.
            fileRef.putFile(pdfURI!!)
                .continueWithTask(Continuation<UploadTask.TaskSnapshot, Task<Uri>> { task ->
                    if (!task.isSuccessful) {
                        throw task.exception!!
                    }
                    fileRef.downloadUrl
                })
                .addOnCompleteListener(OnCompleteListener<Uri> { task ->
                    if (task.isSuccessful) {
                        val downloadUri = task.result
                        if (downloadUri != null) {
                            // fName is passed as the document id, so a new category's id equals
                            // its Storage object name.
                            updateDataToFirebase(downloadUri.toString(), fName)
                        } else {
                            dismissProgressDialog()
                            showToast("Unable to Upload File")
                        }
                    } else {
                        dismissProgressDialog()
                        showToast("Unable to Upload File")
                    }
                })
        } else {
            showToast("Select PDF TO Upload")
        }
    }

    /**
     * Builds the model from the form and passes it to saveCategory. Every early exit closes the
     * progress dialog, which may have been opened by upload.
     */
    fun updateDataToFirebase(pdfUrl: String, pdfId: String) {
        val title = inputPdfTitle.text.toString()
        val subTitle = inputPdfSubTitle.text.toString()
        // Both fields must be non-blank. Otherwise nothing is saved and the upload's dialog closes.
        if (title.isNotBlank() && subTitle.isNotBlank()) {
            try {
                val date = DateUtils.getCurrentDate("dd-MMM-yyyy-hh-mm-ss")
                val testSetId = selectedTestId
                val isEnabled = switchEnable.isChecked
                // toInt throws NumberFormatException for text such as "" or "1a". The catch below
                // then shows a message and nothing is saved.
                val orderBy = inputOrderBy.text.toString().toInt()
                val cat = PdfCatModel(title, subTitle, pdfUrl, date, pdfId, testSetId, isEnabled, orderBy)
                saveCategory(cat)
            } catch (e: NumberFormatException) {
                dismissProgressDialog()
                showToast("Order By Must Be a Valid Number")
            }
        } else dismissProgressDialog()
    }

    /**
     * set replaces the whole document at category/{cat.id}, so an edit overwrites every field. On
     * success the screen closes.
     */
    private fun saveCategory(cat: PdfCatModel) {
        showProgressDialog()
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("data_live_class")
            .document(setID)
            .collection("category")
            .document(cat.id)
            .set(cat)
            .addOnSuccessListener {
                dismissProgressDialog()
                showToast("Added Successfully")
                finish()
            }
            .addOnFailureListener { e ->
                dismissProgressDialog()
                showToast("Failed to Add Category")
            }
    }

    fun showDeleteDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Delete This PDF")
        builder.setMessage("Are You Want To Sure Delete This PDF Data?")

        builder.setPositiveButton("Delete") { dialog, which ->
            showProgressDialog()
            deleteCategory()
        }

        builder.setNegativeButton("Cancel") { dialog, which ->

        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun fillData() {
        inputPdfTitle.setText(pdfCatModel?.title)
        inputPdfSubTitle.setText(pdfCatModel?.subTitle)
        // Only title, subtitle, switch and order are restored here. The spinner selection is
        // restored once the test sets arrive.
        switchEnable.isChecked = pdfCatModel?.isEnabled!!
        inputOrderBy.setText(pdfCatModel?.orderBy.toString())

    }

    fun deleteCategory() {
        // Returns without deleting when no model was passed, that is, when not in edit mode.
        val catId = pdfCatModel?.id ?: return

        showProgressDialog()
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("data_live_class")
            .document(setID)
            .collection("category")
            .document(catId)
            .delete()
            .addOnSuccessListener {
                dismissProgressDialog()
                showToast("Deleted Successfully")
                finish()
            }
            .addOnFailureListener { e ->
                dismissProgressDialog()
                showToast("Failed to Delete Category")
            }
    }

    private fun loadTestSets() {
        showProgressDialog()
        val apiService = ApiClientTest.getClient().create(ApiInterface::class.java)
        // The package name is sent as the identifier the server filters test sets by.
        val call: Call<TestSetsModel> = apiService.getAllSets(packageName) // Pass applicationId here

        call.enqueue(object : Callback<TestSetsModel> {
            override fun onResponse(call: Call<TestSetsModel>, response: Response<TestSetsModel>) {
                if (response.code() == 200) {
                    // success must be exactly true; a null value counts as a failed load.
                    if (response.body()?.success != null && response.body()?.success!!) {
                        if (!response.body()?.data.isNullOrEmpty()) {
                            setDataList = response.body()?.data!!

                            val setsDataTest = SetsDataTest().apply {
                                name = "No Test Series Link"
                                id = 0
                                price = "0"
                            }
                            // Placing the placeholder at index 0 makes "No Test Series Link" the
                            // first entry. It also keeps the position-to-id mapping in the
                            // selection listener correct.
                            setDataList.add(0, setsDataTest)
                            populateTestSpinner()

                            // Select the linked test when editing an existing category
                            pdfCatModel?.let {
                                // The loop does not stop at a match, so the last matching index is
                                // selected. For example, a testSetId of 0 selects the placeholder
                                // at index 0.
                                for (i in setDataList.indices) {
                                    if (setDataList[i].id == it.testSetId) {
                                        spinnerTest.setSelection(i)
                                    }
                                }
                            }
                        } else {
                            showToast("Unable To Load Set Test Data From Server")
                        }
                    } else {
                        showToast("Unable To Load Set Test Data From Server")
                    }
                } else {
                    showToast("Unable To Load Set Test Data From Server")
                }
                // Runs after every branch of onResponse, so the dialog opened at the start always
                // closes.
                dismissProgressDialog()
            }

            override fun onFailure(call: Call<TestSetsModel>, t: Throwable) {
                // A network failure only closes the dialog. The spinner stays empty and
                // selectedTestId stays 0.
                dismissProgressDialog()
            }
        })
    }

    private fun populateTestSpinner() {
        if (setDataList.isNotEmpty()) {
            // ArrayAdapter shows each item's toString() as its label.
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, setDataList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerTest.adapter = adapter
        } else {
            showToast("No Test Data Found!")
        }
    }


}
