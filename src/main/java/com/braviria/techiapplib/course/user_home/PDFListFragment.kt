/*
 * Shows the PDFs of one live-class category and opens them, downloading a file first when no local
 * copy exists. The host activity supplies the two ids and the Firestore instance. getPDFData reads
 * the category's pdf_data collection and hands this fragment to separate success and failure
 * listener objects, while setupRecyclerView builds or refreshes the list over listData.
 * downloadPDF either opens a stored file or starts pdfDownload, whose completion callback opens
 * the new file. A progress dialog covers the query, and a dialog plus a progress bar cover the
 * download.
 */
package com.braviria.techiapplib.course.user_home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.firebase.firestore.CollectionReference
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.course.PDFLISTAdapter
import com.braviria.techiapplib.course.PDFViewActivity
import com.braviria.techiapplib.models.pdf.PdfModel
import com.braviria.techiapplib.util.FileUtils
import java.io.File

/**
 * The host must be a LiveClassContentActivity, and the code also casts it to BaseActivity; any
 * other host throws ClassCastException on first use.
 */
class PDFListFragment : Fragment() {
    lateinit var listData : ArrayList<PdfModel>
    var pdflistAdapter : PDFLISTAdapter? = null
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listData = arrayListOf()
        if ((activity as LiveClassContentActivity).setID.isNullOrBlank()
                || (activity as LiveClassContentActivity).catId.isNullOrBlank()
        ) {
            (activity as BaseActivity).showToast("Unable to get Data")
            activity?.finish()
        } else {
            getPDFData()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and reused when the view is recreated. It is inflated again,
        // and the list fetched again, only while no adapter exists yet, so a list already on
        // screen is not reloaded.
        if (rootView == null || pdflistAdapter == null) {
            rootView = inflater.inflate(R.layout.fragment_list_pdf, container, false)
            // Without both ids onCreate has closed the activity, and there is nothing to fetch.
            if (!requireActivity().isFinishing) {
                (activity as BaseActivity).showProgressDialog()
                getPDFData()
            }
        }
        return rootView
    }

    // Creates the adapter on first load, otherwise refreshes the existing one.
    internal fun setupRecyclerView() {
        if(pdflistAdapter == null){
            pdflistAdapter = PDFLISTAdapter(listData, PdfItemClickListener(this))
            val linearLayoutManager = LinearLayoutManager(context)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_pdf_set)
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = pdflistAdapter
        }else{
            pdflistAdapter?.notifyDataSetChanged()
        }

    }

    fun downloadPDF(pdfName: String, catId: String, url: String) {
        // Files are stored under PDF/ plus the category id, so equal names in two categories do
        // not collide. An existing file opens without any network access.
        val storagePath = FileUtils.getStoragePath("PDF/" + catId)
        val file = File(storagePath + "/" + pdfName)
        if (file.exists()) {
            openPDFActivity(
                    file.absolutePath
            )
        }
        else {
            pdfDownload(
                    url, FileUtils.getStoragePath("PDF/" + catId + "/"),
                    pdfName
            )
        }
    }


    fun getPDFData(){
        (activity as BaseActivity).showProgressDialog()
        val mFirestore = (activity as LiveClassContentActivity).mFirestore
        // The path is data_live_class/{setID}/category/{catId}/pdf_data. The !! operators require
        // both ids to be non-null, which onCreate checks before its call, and the results are
        // sorted by each document's orderBy field.
        val pdfListRef: CollectionReference = mFirestore.collection("data_live_class")
                .document((activity as LiveClassContentActivity).setID!!)
                .collection("category")
                .document((activity as LiveClassContentActivity).catId!!)
                .collection("pdf_data")
        pdfListRef.orderBy("orderBy").get()
            .addOnSuccessListener(PdfListSuccessListener(this))
            .addOnFailureListener(PdfListFailureListener(this))
    }

    fun openPDFActivity(filePath:String){
        // Once the fragment is detached, context is null and the viewer is not started. The path
        // is passed under the PDF_PATH key.
        if (context != null) {
            val intent = Intent(context, PDFViewActivity::class.java)
            intent.putExtra("PDF_PATH", filePath)
            startActivity(intent)
        }
    }

    fun pdfDownload(url:String,dirPath:String,fileName:String){
        (activity as BaseActivity).showProgressDialog()
        requireView().findViewById<ProgressBar>(R.id.downloadProgress).visibility = View.VISIBLE
        // The dialog and progress bar stay visible until one of the two callbacks below hides
        // them; PdfDownloadProgressListener receives this fragment as the progress listener.
        PRDownloader.download(url, dirPath, fileName)
            .build().setOnProgressListener(PdfDownloadProgressListener(this)).start(object : OnDownloadListener{
                              override fun onDownloadComplete() {
                                 // Nothing to show once the user has left the screen; the file
                                 // is kept, so a later tap opens it.
                                 if (activity == null) return
                                 requireView().findViewById<ProgressBar>(R.id.downloadProgress).visibility = View.GONE
                                  (activity as BaseActivity).dismissProgressDialog()
                                  (activity as BaseActivity).showToast("Success : Download Completed")
                                 // Opens the path built from the same directory and name given to
                                 // the downloader.
                                 openPDFActivity(
                                         dirPath + "/" + fileName
                                 )
                                             }
                                         
                              override fun onError(error: com.downloader.Error?) {
                                 // This is the same detachment guard as on completion. A failed
                                 // download leaves nothing to open, so the callback only clears
                                 // the indicators and shows a toast.
                                 if (activity == null) return
                                 requireView().findViewById<ProgressBar>(R.id.downloadProgress).visibility = View.GONE
                                                          (activity as BaseActivity).dismissProgressDialog()
                                                          (activity as BaseActivity).showToast("OOPS : Downloading Fail")
                                                      }
                              
                          })
    }

}
