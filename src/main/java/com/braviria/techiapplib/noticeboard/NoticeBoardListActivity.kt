/*
 * Shows a list of notices, filled first from the local database and then replaced by the server's
 * list when the device is online. Both sources write into one mutable list shared with the
 * adapter, so each load changes that list in place and then calls refreshNoticeList to build or
 * notify the adapter. A good server reply queues a delete and then an insert of the new rows on a
 * one-thread executor. initViews must set db and create the list before either load starts.
 */
package com.braviria.techiapplib.noticeboard

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.AppDatabase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.Globals
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticeBoardListActivity : BaseActivity() {
    private var noticeList: MutableList<ReceiveNoticeBoardModel>? = null
    private var adapter: NoticeListAdapter? = null
    var db: AppDatabase? = null
    /**
     * One thread runs queued tasks one at a time in the order they were submitted, so a delete
     * queued before an insert always finishes first.
     */
    private val executor: Executor = Executors.newFixedThreadPool(1)
    private fun insertNotices(vararg notices: ReceiveNoticeBoardModel) {
        executor.execute(InsertNoticesRunnable(this, notices))
    }

    private fun loadNoticeListFromDb() {
        // The count and read run off the main thread, while onPostExecute runs on the main thread,
        // as does the Retrofit callback, so the two never change the list at the same moment.
        object : AsyncTask<Void?, Void?, Boolean?>() {
            var cached: List<ReceiveNoticeBoardModel>? = null
            // Returns true when the local cache is empty
            override fun doInBackground(vararg voids: Void?): Boolean? {
                // An empty cache returns true; otherwise the cached rows are read.
                val noticeCount: Int = db!!.noticeDao().getAllNoticeCount()
                Log.e("Dev K", "C  $noticeCount")
                if (noticeCount <= 0) {
                    return true
                }
                cached = db!!.noticeDao().allNotice
                return false
            }

            override fun onPostExecute(isCacheEmpty: Boolean?) {
                super.onPostExecute(isCacheEmpty)
                // An empty cache shows nothing here: the fetch shows and dismisses its own dialog.
                // The server's list, when it came first, stays.
                if (noticeList!!.isEmpty()) cached?.let { noticeList!!.addAll(it) }
                refreshNoticeList()
            }
        }.execute()
    }

    private fun initViews() {
        // This must be set before either load starts, because both read db with !!.
        db = AppDatabase.getAppDatabase(applicationContext)
        val imageBack: ImageView = findViewById(R.id.image_back)
        imageBack.setOnClickListener(ListBackClickListener(this))
        noticeList = ArrayList()
        loadNoticeListFromDb()
        // Offline, only the cached rows are shown; when online, a fetch that finishes replaces
        // them.
        if (Globals.isNetworkAvailable(applicationContext)) getNoticeBoardData()
    }

    private fun refreshNoticeList() {
        // An empty list leaves the screen unchanged and builds no adapter yet; for example, an
        // empty cache with no network shows nothing.
        if (noticeList == null || noticeList!!.isEmpty()) {
            return
        }
        if (adapter == null) {
            val layoutManager = LinearLayoutManager(applicationContext)
            val mRecyclerView: RecyclerView = findViewById(R.id.cat_list)
            mRecyclerView.layoutManager = layoutManager

            // The adapter keeps this same list object, which is why later loads clear and refill
            // it rather than assigning a new one.
            adapter = NoticeListAdapter(noticeList!!, applicationContext, OpenDetailCallback(this))
            mRecyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    fun getNoticeBoardData() {
        showProgressDialog()
        val apiService = ApiClientTest.getClient().create(ApiInterface::class.java)
        val call: Call<NoticeBoardResponseModel> = apiService.getNoticeBoardFromServer(
            "API_KEY_PLACEHOLDER",
            applicationContext.packageName
        )
        call.enqueue(object : Callback<NoticeBoardResponseModel> {
            override fun onResponse(
                call: Call<NoticeBoardResponseModel>,
                response: Response<NoticeBoardResponseModel>
            ) {
                dismissProgressDialog()
                // Any other status code, a null body, success false or an empty list leaves both
                // the stored cache and the shown rows unchanged.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body()!!.success!! && response.body()!!
                            .dataNoticeBoard != null && !response.body()!!
                            .dataNoticeBoard.isEmpty()
                    ) {
                        deleteAllNotices()
                        noticeList!!.clear()
                        noticeList!!.addAll(response.body()!!.dataNoticeBoard)
                        if (noticeList != null) {
                            // toTypedArray copies the rows, so the insert task holds its own array
                            // even if the list changes before the task runs.
                            insertNotices(*noticeList!!.toTypedArray())
                        }
                        refreshNoticeList()
                    }
                }
            }

            override fun onFailure(call: Call<NoticeBoardResponseModel>, t: Throwable) {
                Log.e("Error", "addaad")
                dismissProgressDialog()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_list)
        initViews()

    }

    private fun deleteAllNotices() {
        if (db == null) {
            return
        }
        executor.execute(DeleteAllNoticesRunnable(this))
    }
}
