/*
 * Shows notices in a RecyclerView, filling it first from the local database and then, when the
 * network is up, from the server. onCreateView runs initData, which opens the database, makes a
 * fresh list and starts a background read of the cache. A server reply with notices replaces the
 * list, clears the cache and writes the new notices back. Both sources fill the same noticeList,
 * and updateNoticeList puts it on screen, building the adapter once and notifying it after that.
 */
package com.braviria.techiapplib.home.fragments

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.AppDatabase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.home.HomeNewActivity
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses
import com.braviria.techiapplib.noticeboard.NoticeBoardResponseModel
import com.braviria.techiapplib.noticeboard.NoticeListAdapter
import com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.Globals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class NoticeBoardFragment : Fragment() {

    var db: AppDatabase? = null
    private var noticeList: MutableList<ReceiveNoticeBoardModel>? = null
    private var adapter: NoticeListAdapter? = null
    /**
     * One worker thread runs queued tasks one at a time in the order they were queued, which keeps
     * the delete in onResponse ahead of the insert that follows it.
     */
    private val executor: Executor = Executors.newFixedThreadPool(1)

    private fun saveNotices(noticeModels: Array<ReceiveNoticeBoardModel>) {
        executor.execute(NoticeInsertTask(this, noticeModels))
    }

    private fun deleteCachedNotices() {
        // When db is null no delete is queued, but saveNotices makes no such check and still
        // queues its insert.
        if (db != null) {
            executor.execute(NoticeDeleteTask(this))
        }
    }

    private fun loadNoticesFromDatabase() {
        object : AsyncTask<Void?, Void?, Boolean>() {
            var cached: List<ReceiveNoticeBoardModel>? = null
            // Returns true when nothing is cached locally
            override fun doInBackground(vararg params: Void?): Boolean? {
                val noticeCount = db!!.noticeDao()!!.getAllNoticeCount()
                Log.e("Jordan K", "C  $noticeCount")
                // A count of zero returns true and leaves cached null, so onPostExecute adds
                // nothing and updateNoticeList finds the list empty and shows nothing.
                if (noticeCount > 0) {
                    // Read here, put in the shown list on the main thread below.
                    cached = db!!.noticeDao()!!.getAllNotice()
                    return false
                }
                return true
            }

            override fun onPostExecute(isCacheEmpty: Boolean) {
                super.onPostExecute(isCacheEmpty)
                // The server's list, when it came first, stays.
                if (noticeList!!.isEmpty()) cached?.let { noticeList!!.addAll(it) }
                updateNoticeList()
            }
        }.execute()
    }

    private fun initData() {
        // This runs for each new view, so noticeList is replaced and the cache is read again; the
        // network request starts at once and may answer before or after the cache read.
        db = AppDatabase.getAppDatabase(context)
        noticeList = ArrayList()
        loadNoticesFromDatabase()
        if (Globals.isNetworkAvailable(context)) getNoticeBoardData()
    }

    private fun updateNoticeList() {
        // An empty list never creates the adapter, so the RecyclerView has none until notices
        // arrive. Without a view (it was destroyed) nothing is shown.
        if (view != null && noticeList != null && noticeList!!.isNotEmpty()) {
            if (adapter == null) {
                val layoutManager = LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.recyclerViewNotice).layoutManager =
                    layoutManager
                // The adapter is handed noticeList itself, and later changes to that list reach
                // the screen through notifyDataSetChanged below.
                adapter = NoticeListAdapter(
                    noticeList,
                    context, NoticeClickListener(this)
                )
                requireView().findViewById<RecyclerView>(R.id.recyclerViewNotice).adapter = adapter
            } else
                adapter!!.notifyDataSetChanged()
        }
    }

    fun getNoticeBoardData() {
        // The dialog is closed on the screen that opened it, even when this screen has left it.
        val host = activity as BaseActivity
        host.showProgressDialog()
        val apiInterface = ApiClientTest.getClient().create(ApiInterface::class.java)
        val call = apiInterface.getNoticeBoardFromServer(
            "API_KEY_PLACEHOLDER",
            context?.packageName
        )
        call.enqueue(object : Callback<NoticeBoardResponseModel> {
            override fun onResponse(
                call: Call<NoticeBoardResponseModel>,
                response: Response<NoticeBoardResponseModel>
            ) {
                host.dismissProgressDialog()
                // Only a 200 reply whose success flag is true and whose list holds at least one
                // notice changes anything; any other reply leaves the shown list and the cache as
                // they were.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body()!!.success!! && response.body()!!.dataNoticeBoard != null && response.body()!!.dataNoticeBoard.isNotEmpty()
                    ) {
                        // Example: with 5 cached notices and a reply of 3, the list shows the 3 at
                        // once, and once both queued tasks have run the table holds only those 3.
                        deleteCachedNotices()
                        noticeList!!.clear()
                        noticeList!!.addAll(response.body()!!.dataNoticeBoard)
                        noticeList?.let { saveNotices(it.toTypedArray()) }
                        updateNoticeList()
                    }
                }
            }

            override fun onFailure(call: Call<NoticeBoardResponseModel>, t: Throwable) {
                // A failed request only closes the dialog, so whatever the cache read put on
                // screen stays.
                Log.e("Error","addaad")
                host.dismissProgressDialog()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Loading starts before the view is inflated; its results come back later on the main
        // thread, and updateNoticeList checks for a view before it uses one.
        initData()
        return inflater.inflate(R.layout.fragment_notice, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Only these two host activities get their bell updated; any other host is left as it is.
        if (activity is HomeNewActivityLiveClasses)
            (activity as HomeNewActivityLiveClasses).showAndHideBell()
        else if (activity is HomeNewActivity)
            (activity as HomeNewActivity).showAndHideBell()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets an adapter of its own, over the list initData makes for it.
        adapter = null
    }
}
