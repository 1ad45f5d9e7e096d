/*
 * Downloads current-affairs posts from one of two WordPress REST endpoints and reports the outcome
 * to the ResultReceiver passed in the intent. The isEnglish extra picks the endpoint.
 * onHandleIntent stores the receiver and then calls fetchCurrentAffairs, which enqueues a Retrofit
 * call. On success the callback refills the shared Globals list for that language, writes the
 * whole response as JSON to english.json or hindi.json in internal storage, and sends 1. An empty
 * or missing body sends 0, and a failed call sends -1.
 */
package com.braviria.techiapplib.thirdPartyCurrentAffairs

import android.app.IntentService
import android.content.Intent
import android.os.ResultReceiver
import com.google.gson.Gson
import com.braviria.techiapplib.models.WordpressRestAPI.PostData
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.FileReadWriteService
import com.braviria.techiapplib.util.Globals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchCurrentAffairsServiceBackup : IntentService("") {
    /**
     * This is replaced on each handled intent; while it is null, sendResult drops the code because
     * the send call is null-safe.
     */
    private var receiver: ResultReceiver? = null
    val TAG = "Service"

    private fun sendResult(resultCode: Int) {
        receiver?.send(resultCode, null)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            receiver = intent.getParcelableExtra("com.braviria.techiapplib.RECEIVER")
            val isEnglish = intent.getBooleanExtra("isEnglish", false)
            fetchCurrentAffairs(isEnglish)
        }
    }

    private fun fetchCurrentAffairs(isEnglish: Boolean) {

        val apiInterface = ApiClientTest.getClient().create(ApiInterface::class.java)

        var call:Call<ArrayList<PostData>>
        if(isEnglish) call = apiInterface.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_ENGLISH}wp-json/wp/v2/posts?_embed&per_page=100&filter[orderby]=date&order=desc")
        else call = apiInterface.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_HINDI}wp-json/wp/v2/post_current_affairs?_embed&per_page=100")
        call.enqueue(object : Callback<ArrayList<PostData>> {
            override fun onResponse(call: Call<ArrayList<PostData>>, response: Response<ArrayList<PostData>>) {
                // A null body and an empty list both count as no data, so code 0 is sent and the
                // cached lists and files stay unchanged.
                if (response.body() == null || response.body()!!.isEmpty()) sendResult(0)
                else {
                    if(isEnglish) {
                        // The list is created on first use and cleared before refilling, so old
                        // and new posts never mix.
                        if(Globals.englishCurrentAffairs == null) Globals.englishCurrentAffairs = ArrayList()
                        Globals.englishCurrentAffairs.clear()
                        // The loop visits every item but keeps only those seen while count is 0 to
                        // 15, so a 100-post response keeps its first 16 posts in response order.
                        var count = 0
                        for(item in response.body()!!) {
                            if(count <= 15) Globals.englishCurrentAffairs.add(item)
                            count++
                        }

                    }
                    else {
                        if(Globals.hindiCurrentAffairs == null) Globals.hindiCurrentAffairs = ArrayList()
                        Globals.hindiCurrentAffairs.clear()
                        var count = 0
                        for(item in response.body()!!) {
                            if(count <= 15) Globals.hindiCurrentAffairs.add(item)
                            count++
                        }
                    }

                    // This serializes the full body rather than the trimmed list, so the file can
                    // hold up to the 100 posts requested by per_page.
                    val affairString = Gson().toJson(response.body())

                    FileReadWriteService.writeFileOnInternalStorage(applicationContext, if(isEnglish) "english.json" else "hindi.json", affairString)


                    sendResult(1)
                }
            }

            override fun onFailure(call: Call<ArrayList<PostData>>, t: Throwable) {
                sendResult(-1)
            }
        })

    }
}
