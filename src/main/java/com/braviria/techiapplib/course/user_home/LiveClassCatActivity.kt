/*
 * Lists the categories of one live-class set. onCreate reads the set id and purchase flag from the
 * intent and closes the screen if the id is blank. Otherwise it loads the set's category documents
 * from Firestore, sorted by orderBy, and hands the result to the success and failure listeners.
 * setupAdapter builds the RecyclerView adapter over listData on its first call and only notifies
 * it after that. onResume repeats the query, so the list reloads whenever the screen returns to
 * the foreground.
 */
package com.braviria.techiapplib.course.user_home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.course.PDFCatAdapter
import com.braviria.techiapplib.models.pdf.PdfCatModel

class LiveClassCatActivity : BaseActivity() {
    val mFirestore: FirebaseFirestore = Firebase.firestore
    /**
     * The adapter is built over this same list object. Later results must therefore change it in
     * place and then call setupAdapter to notify; replacing it would leave the adapter showing the
     * old list.
     */
    lateinit var listData: ArrayList<PdfCatModel>
    var pdfCatAdapter: PDFCatAdapter? = null
    var setID : String = ""
    var isPurchased : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfset)
        listData = ArrayList()
        // The !! throws when the SET_ID extra is missing entirely. The blank check below only
        // catches an empty or whitespace id.
        setID = intent.getStringExtra("SET_ID")!!
        isPurchased = intent.getBooleanExtra("IS_PURCHASED",false)
        if (setID.isBlank()) {
            showToast("Unable to get Data")
            finish()
            // Returning stops the UI setup and the query from running on a screen that is already
            // finishing.
            return
        }
        initUI()
        showProgressDialog()
        getPDFData()
    }

    private fun initUI() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(LiveClassBackClickListener(this))
        val ivAdd = findViewById<ImageView>(R.id.ivAdd)
        // The add button on this shared layout is hidden on this screen.
        ivAdd.visibility = View.GONE
    }

    internal fun setupAdapter() {
        // The first call creates the adapter and attaches a linear layout manager. Every later
        // call only calls notifyDataSetChanged on the same adapter.
        if (pdfCatAdapter == null) {
            val clickListener = PdfCatClickListener(this)
            pdfCatAdapter = PDFCatAdapter(listData, clickListener)
            val linearLayoutManager = LinearLayoutManager(applicationContext)
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).adapter = pdfCatAdapter
        } else {
            pdfCatAdapter?.notifyDataSetChanged()
        }
    }

    fun getPDFData() {
        // The path is data_live_class / setID / category, ordered ascending by the orderBy field.
        mFirestore.collection("data_live_class")
            .document(setID)
            .collection("category")
            .orderBy("orderBy")
            .get()
            .addOnSuccessListener(LiveClassCatSuccessListener(this))
            .addOnFailureListener(LiveClassCatFailureListener(this))
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so on first start the query is issued twice,
        // once from each method.
        getPDFData()
    }
}
