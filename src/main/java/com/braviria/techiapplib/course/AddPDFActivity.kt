/*
 * Lets an admin upload a PDF to Firebase Storage and save or delete its Firestore record under the
 * set and category ids passed in the intent. The system document picker fills pdfURI. The add
 * button then uploads the file, fetches its download URL and writes a PdfModel built from the form
 * fields. When the intent carries a PdfModel with an id, the screen edits that record: it prefills
 * the fields, reuses the stored file name and document id, and shows a delete button.
 */
package com.braviria.techiapplib.course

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
import com.braviria.techiapplib.models.pdf.PdfModel
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils

class AddPDFActivity : BaseActivity() {
    private lateinit var storage : FirebaseStorage
    private lateinit var storageRef : StorageReference
    /**
     * Set only by onActivityResult; upload refuses to run while this is null.
     */
    var pdfURI : Uri? = null
    /**
     * A non-null pdfId here means an existing record: upload, updateDataToFirebase and deletePdf
     * reuse its name and id.
     */
    var pdfData : PdfModel? = null
    var setID = ""
    var catId = ""

    val mFirestore : FirebaseFirestore = Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfadmin)
        if (!Utils.isAdmin){
            finish()
        }
        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference
        initUI()
        setID = intent.getStringExtra("SET_ID")!!
        catId = intent.getStringExtra("CAT_ID")!!
        // IS_PAID defaults to true when missing, so the free switch stays editable unless the
        // caller passes false.
        findViewById<Switch>(R.id.switchFree).isEnabled = this.intent.getBooleanExtra("IS_PAID",true)
        if (setID.isBlank() || catId.isBlank()){
            showToast("Unable to get Data")
            finish()
        }
        pdfData = intent.getParcelableExtra("PDF_MODEL")
        if (pdfData?.pdfId != null){
            fillData()
            findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                showDeleteDialog()
            }
        }else{
            findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
        }

    }


    private fun saveData(model : PdfModel){
        showProgressDialog()
        // Path is data_live_class/{setID}/category/{catId}/pdf_data/{pdfId}; set replaces any
        // document already at that id, which is how an edit overwrites its earlier record.
        mFirestore.collection("data_live_class").document(setID).collection("category")
            .document(catId).collection("pdf_data").document(model.pdfId).set(model)
            .addOnSuccessListener {
                hideProgressDialog()
                finish()
            }.addOnFailureListener {
                hideProgressDialog()
            }
    }
    private fun initUI(){
        findViewById<Button>(R.id.btnSelectPdf).setOnClickListener {
            performFileSearch()
        }
        findViewById<Button>(R.id.btnAddPdf).setOnClickListener {
            if (pdfData?.pdfId!=null){
                upload(pdfData?.pdfName)
            }else{
                upload(null)
            }
        }
    }
    internal fun upload(oldPdfName: String?) {
        if (pdfURI != null){
            var pdfName = oldPdfName
            // True when the name is null or blank (null != false, true != false), so a new upload
            // gets a name like setID_dd_MMM_yyyy_HH_mm_ss.pdf, while an edit keeps the old name
            // and writes to the same storage object.
            if (pdfName?.isBlank() != false)
                pdfName = "${setID}_${DateUtils.getCurrentDate("dd_MMM_yyyy_HH_mm_ss")}.pdf"
            showProgressDialog()
            val pdfRef = storageRef.child("study_material/pdf/${setID}/${pdfName}")
            // Rethrowing makes the chained task fail, so the completion listener sees the upload
            // error; otherwise the chain continues with the download URL request.
            pdfRef.putFile(this.pdfURI!!).continueWithTask { task ->
                if (!task.isSuccessful) {
                    task.exception?.let {
                        throw it
                    }
                }
                pdfRef.downloadUrl
            }.addOnCompleteListener { task ->
                hideProgressDialog()
                // Only a stored file with a fetched URL goes on to be saved; pdfId is null for a
                // new record, so updateDataToFirebase generates one.
                if (task.isSuccessful) {
                    if (pdfName != null){
                        updateDataToFirebase(task.result.toString(),pdfName!!,pdfData?.pdfId)
                    }
                }
            }
        }else{
            showToast("Select PDF TO Upload")
        }
    }

    fun performFileSearch() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        // Request code 2 must match the check in onActivityResult.
        startActivityForResult(intent, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 ) {
            if (data != null) {
                val uri = data.data
                if ( uri != null) {
                    pdfURI = uri
                }
            }
        }
    }

    fun updateDataToFirebase(pdfUrl: String, pdfName: String, pdfId : String?) {
        val title = findViewById<TextInputEditText>(R.id.inputPdfTitle).text.toString()
        val subTitle = findViewById<TextInputEditText>(R.id.inputPdfSubTitle).text.toString()
        var id = pdfId
        // New records get an id such as "PDF_dd-MMM-yyyy-HH-mm-ss".
        if (id.isNullOrBlank()){
            id = "PDF_${DateUtils.getCurrentDate("dd-MMM-yyyy-HH-mm-ss")}"
        }

        // Returns with no save and no message when either text field is blank.
        if (title.isBlank() || subTitle.isBlank()) {
            return
        } else {
            try {
                // addedDate uses 12-hour hh while the generated id uses 24-hour HH, so at 14:05
                // the id reads 14-05 and the date reads 02-05.
                saveData(
                    PdfModel(title,subTitle,pdfUrl,DateUtils.getCurrentDate("dd-MMM-yyyy-hh-mm-ss"),
                    pdfName, id, findViewById<Switch>(R.id.switchEnable).isChecked,
                        findViewById<Switch>(R.id.switchFree).isChecked,
                        findViewById<TextInputEditText>(R.id.inputOrderBy).text.toString()
                            .toInt()
                    )
                )

            }catch (e : NumberFormatException){
                showToast("Order By Must Be a Valid Number")
            }
        }

    }
    private fun fillData(){
        findViewById<TextInputEditText>(R.id.inputPdfTitle).setText(pdfData?.title)
        findViewById<TextInputEditText>(R.id.inputPdfSubTitle).setText(pdfData?.subTitle)
        // The !! assertions rely on fillData being called only when pdfData has an id and on
        // isFree and isEnable being set.
        findViewById<Switch>(R.id.switchFree).isChecked = pdfData?.isFree!!
        findViewById<Switch>(R.id.switchEnable).isChecked = pdfData?.isEnable!!
        findViewById<TextInputEditText>(R.id.inputOrderBy).setText(pdfData?.orderBy.toString())
    }
    fun showDeleteDialog() {
        // Deletion runs only from the positive button; Cancel just dismisses the dialog.
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Delete This PDF")
        dialog.setMessage("Are You Want To Sure Delete This PDF Data?")
            .setPositiveButton(
                "Delete"
            ) { _, _ ->
                deletePdf()
            }
            .setNegativeButton(
                "Cancel"
            ) { _, _ ->

            }
        val dia = dialog.create()
        dia.show()
    }

    fun deletePdf(){
        // Deletes the document at the same path saveData writes and closes the screen on success;
        // on failure it only hides the progress dialog.
        val pdfId = pdfData?.pdfId
        if (pdfId != null){
            showProgressDialog()
            mFirestore.collection("data_live_class").document(setID).collection("category")
                .document(catId).collection("pdf_data").document(pdfId).delete()
                .addOnSuccessListener {
                    hideProgressDialog()
                    finish()
                }.addOnFailureListener {
                    hideProgressDialog()
                }
        }
    }


}
