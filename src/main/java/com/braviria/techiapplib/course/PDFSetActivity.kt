/*
 * Shows the top-level PDF sets stored in the Firestore collection data_live_class, ordered by
 * orderBy. The query result goes to PdfSetSuccessListener and PdfSetFailureListener. updateAdapter
 * creates the list adapter once and later only notifies it. Tapping a set opens an admin dialog,
 * whose listener can call openAction to open the set's categories in PdfCatActivity. It can also
 * call openEditSet to edit the set in AddPDFSetActivity.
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
import com.braviria.techiapplib.models.pdf.PdfSetModel

class PDFSetActivity : BaseActivity() {
    var pdfSetAdapter: PDFSetAdapter? = null
    /**
     * Nullable, but assigned in onCreate before the first query; the adapter is built around this
     * same list.
     */
    var listData: ArrayList<PdfSetModel>? = null

    val mFirestore = Firebase.firestore

    fun openAction(id: String) {
        val intent = Intent(applicationContext, PdfCatActivity::class.java)
        // PdfCatActivity receives the chosen set's id under "SET_ID".
        intent.putExtra("SET_ID", id)

        startActivity(intent)

    }

    /**
     * Shows no progress dialog itself. onCreate shows one before its own call, so reloads from
     * onResume run without it.
     */
    fun getPDFData() {
        mFirestore.collection("data_live_class")
            .orderBy("orderBy")
            .get()
            .addOnSuccessListener(PdfSetSuccessListener(this))
            .addOnFailureListener(PdfSetFailureListener(this))


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfset)
        listData = ArrayList()

        initUI()
        showProgressDialog()
        getPDFData()
    }

    override fun onResume() {
        super.onResume()
        getPDFData()
    }

    fun openEditSet(model: PdfSetModel){
        val intent = Intent(applicationContext,AddPDFSetActivity::class.java)
        intent.putExtra("MODEL_SET",model)
        startActivity(intent)
    }
     /**
      * Builds the adapter on the first call and only notifies it on later calls. onClickBuy does
      * nothing here, and a post click with a null model is ignored.
      */
     internal fun updateAdapter() {
        if (pdfSetAdapter == null) {
            pdfSetAdapter = PDFSetAdapter(listData, null, object: PDFSetAdapter.interfaceOnClickPost {
                override fun onClickBuy(model: PdfSetModel?) {

                }

                override fun onClickPost(model: PdfSetModel?, isPurchased: Boolean?) {

                    if (model != null) {
                        showAdminOptions(model)
                    }
                }

            })
            val layoutManager = LinearLayoutManager(applicationContext)
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.recycler_view_pdf_set).adapter = pdfSetAdapter

        } else {
            pdfSetAdapter!!.notifyDataSetChanged()
        }
    }

    private fun showAdminOptions(model: PdfSetModel){
        // PdfSetDialogListener receives index 0 for "Open" and 1 for "Edit", together with the
        // model.
        val option =arrayOf("Open","Edit")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Admin Option")
            .setItems(option, PdfSetDialogListener(this, model))
        builder.create()
        builder.show()
    }

    private fun initUI() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(PdfSetBackClickListener(this))
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener(PdfSetAddClickListener(this))
    }


}
