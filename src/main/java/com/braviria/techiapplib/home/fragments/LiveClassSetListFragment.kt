/*
 * Shows live-class sets read from the Firestore collection data_live_class, ordered by the orderBy
 * field, together with the user's purchased coupons, and opens a set or a payment screen on tap.
 * The view is inflated and the set query started only once, under a progress dialog. Query results
 * go to listener objects given this fragment, and those reach setupAdapter and the two lists.
 * Coupons are reread from users_info on every resume.
 */
package com.braviria.techiapplib.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.course.PDFSetAdapter
import com.braviria.techiapplib.course.user_home.LiveClassCatActivity
import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo
import com.braviria.techiapplib.models.pdf.PdfSetModel
import com.braviria.techiapplib.util.SharedPrefManager

class LiveClassSetListFragment : Fragment() {

    /**
     * Kept after onDestroyView, so a returning view reuses the same inflated layout instead of
     * inflating and querying again.
     */
    private var rootView: View? = null
    val mFirestore: FirebaseFirestore = Firebase.firestore
    lateinit var listData: ArrayList<PdfSetModel>
    lateinit var listPurchased: ArrayList<CouponInfo>
    lateinit var sharedPrefManager: SharedPrefManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listData = arrayListOf()
        listPurchased = arrayListOf()
        sharedPrefManager = SharedPrefManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (rootView == null || pdfSetAdapter == null) {
            // Inflation and the set query run only when no view was kept or no adapter was built
            // yet; otherwise the old view is returned as is, rows included.
            rootView = inflater.inflate(R.layout.fragment_live_set_list, container, false)
            (activity as BaseActivity).showProgressDialog()
            getPDFData()
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from the payment or class screens, so
        // purchase state is reread each time.
        loadPurchasedCoupons()
    }

    private fun getPDFData() {
        mFirestore.collection("data_live_class").orderBy("orderBy").get()
            .addOnSuccessListener(
                ClassSetSuccessListener(
                    this
                )
            ).addOnFailureListener(
                ClassSetFailureListener(
                    this
                )
            )
    }

    var pdfSetAdapter: PDFSetAdapter? = null

    /**
     * The first call builds the adapter around listData and listPurchased and attaches it with a
     * vertical LinearLayoutManager. Later calls never hand it new lists and only call
     * notifyDataSetChanged. requireView means this must run while the view exists.
     */
    internal fun setupAdapter() {
        if (pdfSetAdapter == null) {
            pdfSetAdapter = PDFSetAdapter(listData, listPurchased, object :
                PDFSetAdapter.interfaceOnClickPost {
                override fun onClickPost(dataNews: PdfSetModel?, isPurchased: Boolean?) {
                    val intent = Intent(context, LiveClassCatActivity::class.java)
                    // A null row gives a null SET_ID extra; IS_PURCHASED carries the flag as the
                    // adapter reports it.
                    intent.putExtra("SET_ID", dataNews?.id)
                    intent.putExtra("IS_PURCHASED", isPurchased)
                    startActivity(intent)
                }

                override fun onClickBuy(dataNews: PdfSetModel?) {
                    if (dataNews != null) {
                        startPayment(dataNews)
                    }
                }
            }
            )
            val mLayoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recyclerViewListSetHome)
                .layoutManager = mLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recyclerViewListSetHome).adapter =
                pdfSetAdapter
        } else {
            pdfSetAdapter?.notifyDataSetChanged()
        }
    }

    private fun startPayment(model: PdfSetModel) {
        val intent = Intent()
        // Implicit intent whose action is the package name plus ".payment", so the payment screen
        // is found by intent filter, not by class.
        intent.action = "${context?.packageName}.payment"
        intent.putExtra("CourseId", model.id)
        intent.putExtra("Amount", model.discountedPrice)
        // For a set titled Physics this gives Android_Course_Physics.
        intent.putExtra("Purpose", "Android_Course_"+model.title)
        startActivity(intent)
    }

    private fun loadPurchasedCoupons() {
        val docIdRef =
            mFirestore.collection("users_info").document(sharedPrefManager.userMobile)
                .collection("coupon_course")
        docIdRef
            .get()
            .addOnSuccessListener(
                LiveClassPurchasedListener(
                    this
                )
            )
            .addOnFailureListener(
                LiveClassLoadFailureListener(
                    this
                )
            )
    }

    /**
     * Leaves rootView and pdfSetAdapter in place, which is what lets onCreateView reuse them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
