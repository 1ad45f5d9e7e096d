/*
 * Lists the categories of one set, read from data_live_class/{set id}/category ordered by the
 * orderBy field, and opens a category's video list, PDF list or editor. The set id comes from the
 * SET_ID extra and is passed on to every screen opened from here. Query results go to
 * PdfCatListSuccessListener or PdfCatErrorListener, and the RecyclerView is refreshed through
 * updateAdapter. Row taps, dialog choices and toolbar buttons are handled by small listener
 * classes that call back into the public methods of this activity.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.pdf.PdfCatModel

class PdfCatActivity : BaseActivity() {

    /**
     * Created empty in onCreate before the first query starts, so the adapter is built over an
     * initialized list.
     */
    lateinit var listData: ArrayList<PdfCatModel>
    val mFirestore = Firebase.firestore
    var pdfCatAdapter: PDFCatAdapter? = null
    var setID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfset)
        listData = ArrayList()
        setID = intent.getStringExtra("SET_ID")
        if (setID.isNullOrBlank()) {
            showToast("Unable to get Data")
            finish()
        }
        initUI()
        // Fetch and load the data into the RecyclerView
        showProgressDialog()
        getPDFData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the foreground, so categories added or edited in the editor
        // screen appear when coming back.
        getPDFData()
    }

    private fun initUI() {
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.app_name)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(PdfCatBackClickListener(this))
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener(PdfCatAddClickListener(this))
    }

    /**
     * Does nothing while setID is null; results arrive later, asynchronously, in the two listeners
     * rather than being returned.
     */
    fun getPDFData() {
        setID?.also {
            mFirestore.collection("data_live_class").document(
                it
            ).collection("category").orderBy("orderBy").get().addOnSuccessListener(
                PdfCatListSuccessListener(
                    this
                )
            ).addOnFailureListener(
                PdfCatErrorListener(this)
            )
        }
    }

    fun updateAdapter() {
        // The first call builds the adapter over listData with a vertical LinearLayoutManager;
        // later calls only notify it, so new rows must be put into that same list object.
        if (pdfCatAdapter == null) {
            pdfCatAdapter = PDFCatAdapter(listData, PdfCatItemClickListener(this))
            val layoutManager = LinearLayoutManager(applicationContext)
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).adapter = pdfCatAdapter
        } else {
            pdfCatAdapter?.notifyDataSetChanged()
        }
    }

    fun openVideoList(catId: String) {
        val intent = Intent(applicationContext, VideoListActivity::class.java)
        intent.putExtra("SET_ID", setID)
        intent.putExtra("CAT_ID", catId)
        startActivity(intent)
    }

    fun openPdfList(catId: String) {
        val intent = Intent(applicationContext, PDFListActivity::class.java)
        intent.putExtra("SET_ID", setID)
        intent.putExtra("CAT_ID", catId)
        startActivity(intent)
    }

    /**
     * model may be null; it is sent as MODEL_CAT together with the set id.
     */
    fun openCategoryEditor(model: PdfCatModel?) {
        val intent = Intent(applicationContext, AddPDFCatActivity::class.java)
        intent.putExtra("SET_ID", setID)
        intent.putExtra("MODEL_CAT", model)
        startActivity(intent)
    }

    fun showAdminDialog(model: PdfCatModel) {
        // setup the alert builder
        val options = arrayOf("Edit", "Open PDF", "Open Video")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Admin Option")
        // setItems gives the listener the index of the tapped option, so the order Edit, Open PDF,
        // Open Video decides which action each row runs.
        builder.setItems(options, PdfCatDialogListener(this, model))
        // create and show the alert dialog
        builder.create()
        builder.show()
    }
}
