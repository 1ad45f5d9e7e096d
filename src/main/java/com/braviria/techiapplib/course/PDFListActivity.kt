/*
 * Lists the PDFs of one category and opens or downloads them. onCreate reads the set and category
 * ids from the intent, and getPDFData loads the Firestore documents into listData. updateAdapter
 * then binds that list to the RecyclerView once and only refreshes it after that. Tapping a PDF
 * goes through downloadPDF: a file already on disk opens directly in PDFViewActivity, and any
 * other file is fetched with PRDownloader first. An admin dialog lets the user either open a PDF
 * or edit it in AddPDFActivity.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.pdf.PdfModel
import com.braviria.techiapplib.util.FileUtils
import java.io.File

class PDFListActivity : BaseActivity() {

    /**
     * Firestore document ids taken from the intent in onCreate; getPDFData uses them as path
     * segments.
     */
    var setID=""
    var catId=""

    /**
     * Created in onCreate before any query; the adapter holds this same list, so loads refill it
     * in place.
     */
    lateinit var listData : ArrayList<PdfModel>
    val mFirestore = Firebase.firestore

    /**
     * Stays null until the first successful load; updateAdapter uses that to choose between
     * creating the adapter and notifying it.
     */
    var pdflistAdapter : PDFLISTAdapter? =null


    fun getPDFData(){
        showProgressDialog()
        // Queries data_live_class/{setID}/category/{catId}/pdf_data sorted by orderBy. On failure
        // only the dialog is dismissed, and the list keeps its previous contents.
        mFirestore.collection("data_live_class")
            .document(setID)
            .collection("category")
            .document(catId)
            .collection("pdf_data")
            .orderBy("orderBy")
            .get()
            .addOnSuccessListener(OnSuccessListener { result ->
                listData.clear()
                // The list is cleared just before this loop, so repeated loads (for example from
                // onResume) replace the entries rather than append duplicates.
                for(document in result){
                    listData.add(document.toObject(PdfModel::class.java))
                }
                updateAdapter()

                dismissProgressDialog()

            })
            .addOnFailureListener(OnFailureListener { exp ->  dismissProgressDialog() })


    }

    fun updateAdapter(){

        // On the first call this sets the layout manager and adapter. Later calls only notify,
        // because the adapter already references listData.
        if(pdflistAdapter==null){
            pdflistAdapter = PDFLISTAdapter(listData,PdfItemClickListener(this))
            val layoutManager = LinearLayoutManager(applicationContext)
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).setLayoutManager(layoutManager)
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).setAdapter(pdflistAdapter)
        }else{
            pdflistAdapter!!.notifyDataSetChanged()
        }
    }
     /**
      * PDFViewActivity reads the path from "PDF_PATH" and finishes if no file exists there.
      */
     fun openPDFActivity(filePath : String){
        val intent = Intent(this,PDFViewActivity::class.java)
        intent.putExtra("PDF_PATH",filePath)
        startActivity(intent)
    }

     /**
      * Shows both the dialog and the progress bar. Both download outcomes hide them again, but
      * only success opens the viewer on the saved file.
      */
     fun pdfDownload(url :String, dirPath : String , fileName : String){

        showProgressDialog()
        findViewById<ProgressBar>(R.id.downloadProgress).visibility= View.VISIBLE

        PRDownloader.download(url,dirPath,fileName).build()
            .setOnProgressListener(PdfDownloadProgressListener(this))
            .start(object: OnDownloadListener {
                override fun onDownloadComplete() {
                    findViewById<ProgressBar>(R.id.downloadProgress).visibility= View.GONE
                    dismissProgressDialog()
                    Toast.makeText(this@PDFListActivity,"Success : Download Completed",Toast.LENGTH_SHORT).show()
                    openPDFActivity("$dirPath/$fileName")
                }

                override fun onError(error: com.downloader.Error?) {
                    findViewById<ProgressBar>(R.id.downloadProgress).visibility= View.GONE
                    dismissProgressDialog()
                    Toast.makeText(this@PDFListActivity,"OOPS : Download Fail",Toast.LENGTH_SHORT).show()
                }

            } )
    }

    /**
     * Looks for the PDF under the category's PDF folder, using the name it would be stored under.
     * For example, catId "c1" and pdfName "a.pdf" check getStoragePath("PDF/c1") + "/a.pdf". If
     * that file exists it opens without a download.
     */
    fun downloadPDF(pdfName: String, catId : String, url : String){
        val dirPath = FileUtils.getStoragePath("PDF/$catId")
        val fileName = "$dirPath/$pdfName"
        val file = File(fileName)

        if(file.exists()){
            openPDFActivity(file.absolutePath)
        }else{
            pdfDownload(url,
                FileUtils.getStoragePath("PDF/$catId/"),
                pdfName)
        }
    }
    private fun initUI() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(PdfListBackClickListener(this))
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener(PdfListAddClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfset)
        // Must be assigned before getPDFData, because the success callback clears and fills this
        // list.
        listData = ArrayList()
        initUI()
        // The !! throws when an extra is absent. Only ids that are present but blank reach the
        // check below, which closes the screen without querying.
        setID = intent.getStringExtra("SET_ID")!!
        catId = intent.getStringExtra("CAT_ID")!!

        if (setID.isBlank() || catId.isBlank()){
            showToast("Unable to get Data")
            finish()
        }else {

            getPDFData()

        }

    }

    override fun onResume(){
        super.onResume()
        // Reloads whenever the screen returns to the foreground. On first start this follows the
        // query that onCreate already made.
        getPDFData()
    }

    /**
     * Passes the model together with the current set and category ids as extras.
     */
    fun editPDFActivity(pdfModel: PdfModel){
        val intent =  Intent(this,AddPDFActivity::class.java)
        intent.putExtra("PDF_MODEL",pdfModel)
        intent.putExtra("CAT_ID",catId)
        intent.putExtra("SET_ID",setID)
        startActivity(intent)
    }

    internal fun showAdminOptions(model: PdfModel){
        // The item order matters: PdfListDialogListener receives index 0 for "Open" and 1 for
        // "Edit", together with the model.
        val option =arrayOf("Open","Edit")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Admin Option")
            .setItems(option, PdfListDialogListener(this, model))
        builder.create()
        builder.show()
    }

}
