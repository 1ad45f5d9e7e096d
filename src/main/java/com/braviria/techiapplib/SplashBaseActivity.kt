/*
 * Drives the shared splash sequence. onCreate sets up preferences, starts an asynchronous
 * Firestore admin lookup, a banner download and a session check, then either shows a language
 * picker or loads current-affairs posts. Posts come from english.json or hindi.json in internal
 * storage when those files have data; otherwise they come from a WordPress REST fetch that also
 * writes those files. Once posts exist for the chosen language, navigateAfterSplash waits
 * milliDelay and then posts one of three runnables. Loaded posts go into Globals, and user state
 * is kept in SharedPrefManager.
 */
package com.braviria.techiapplib

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braviria.techiapplib.models.ReciveBanner
import com.braviria.techiapplib.models.WordpressRestAPI.PostData
import com.braviria.techiapplib.newOtpLogin.LoginActivity
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.DatabaseHandler
import com.braviria.techiapplib.util.FileReadWriteService
import com.braviria.techiapplib.util.Globals
import com.braviria.techiapplib.util.SharedPrefManager
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class SplashBaseActivity : BaseActivity() {

    /**
     * Assigned only in showLanguageDialog, so reading it before the dialog is shown throws; it is
     * internal so other classes in this module can reach the shown dialog.
     */
    internal lateinit var languageDialog : AlertDialog

    /**
     * Index 0 is English and 1 is Hindi; the click listener receives these indexes.
     */
    private val languageOptions = arrayOf<CharSequence>(" English ", " हिंदी ")
    /**
     * Assigned in onCreate before any other use; protected set limits writes to subclasses, while
     * SplashTokenListener reads it to store the token.
     */
    lateinit var sharedPrefManager: SharedPrefManager
        protected set
    private lateinit var databaseHandler: DatabaseHandler
    val mFirestore = Firebase.firestore
    /**
     * Milliseconds that each navigation branch waits before posting its runnable.
     */
    val milliDelay : Long = 2000

    /**
     * Each concrete splash screen supplies its own home destination.
     */
    abstract fun moveToHomeActivity()

    private fun showLanguageDialog() {
        // CustomAlertDialogPopup is applied only on Lollipop (API 21) and above; older devices get
        // the default dialog theme.
        val alertDialog : AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, R.style.CustomAlertDialogPopup)
        } else
            AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.select_language)
        // Touch outside and Back do not close the dialog, and -1 preselects no item, so closing it
        // depends on the click listener.
        alertDialog.setCancelable(false)
        alertDialog.setSingleChoiceItems(languageOptions, -1, LanguageDialogClickListener(this))
        languageDialog = alertDialog.create()
        languageDialog.show()
    }

    /**
     * Waits [milliDelay] and then posts the next navigation step, chosen by whether
     * the user is stuck on user info, is logged in, or neither.
     */
    private fun navigateAfterSplash() {
        // isStuckOnUserInfo takes priority even when the user is logged in, then isLogin is
        // checked, otherwise the intro runnable is used; for example stuck=true with login=true
        // posts SplashDelayedRedirectRunnable.
        if (sharedPrefManager.isStuckOnUserInfo) {
            // Handler() binds to the looper of the thread calling this method, so the runnable
            // posted from the Timer's background thread runs back on that thread.
            val handler = Handler()
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    handler.post(SplashDelayedRedirectRunnable(this@SplashBaseActivity))
                }
            }, milliDelay)
        }
        else {
            if (sharedPrefManager.isLogin) {
                val handler = Handler()
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        handler.post(SplashFirstTimeSaveRunnable(this@SplashBaseActivity))
                    }
                }, milliDelay)
            }
            else {
                val handler = Handler()
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        handler.post(SplashIntroRedirectRunnable(this@SplashBaseActivity))
                    }
                }, milliDelay)
            }
        }
    }

    private fun loadCurrentAffairsIfNeeded() {
        // A network fetch happens only when importDataOffline left the current language's list
        // null; a filled list, or any other language value, goes straight to navigation.
        if (sharedPrefManager.language.equals("english") && Globals.englishCurrentAffairs == null)
            fetchCurrentAffairs(true)
        else if (sharedPrefManager.language.equals("hindi") && Globals.hindiCurrentAffairs == null)
            fetchCurrentAffairs(false)
        else
            navigateAfterSplash()
    }

    private fun fetchOfflineBanners() {
        val apiService = ApiClientTest.getClient().create(ApiInterface::class.java)
        // Banners are requested for this app's packageName.
        val call = apiService.getBanners(packageName)
        call.enqueue(object : Callback<ReciveBanner> {

            override fun onResponse(call : Call<ReciveBanner>, response : Response<ReciveBanner>) {

                // Only a 200 response with success true stores the banners, as the whole body
                // serialized back to JSON; other codes and failures leave the stored banners
                // unchanged.
                if (response.code() == 200) {
                    if (response.body()!!.success!!) {
                        if (response.body() != null) {
                            val gson = Gson()
                            val json = gson.toJson(response.body())
                            sharedPrefManager.offlineHomeBanners = json
                        }
                    }
                }
            }

            override fun onFailure(call : Call<ReciveBanner>, t : Throwable) {
                Log.e("Error", "addaad")
            }
        })
    }


    /**
     * Dismisses any progress dialog, opens LoginActivity and finishes this activity so Back does
     * not return to the splash.
     */
    fun redirectFromSplash() {
        dismissProgressDialog()
        val startAct = Intent(this@SplashBaseActivity, LoginActivity::class.java)
        startActivity(startAct)
        finish()
    }

    /**
     * English reloads from english.json on every call and replaces the list; Hindi reads
     * hindi.json only while the Hindi list is still null. A null or empty file leaves the list as
     * it was.
     */
    fun importDataOffline() {
        val postDataList: ArrayList<PostData>?
        if (sharedPrefManager.language.equals("english")) {
            postDataList = readPostsFromFile("english.json")
            if (postDataList != null) {
                if (!postDataList.isEmpty()) {
                    if (Globals.englishCurrentAffairs == null) Globals.englishCurrentAffairs = ArrayList()
                    Globals.englishCurrentAffairs.clear()
                    // The counter keeps indexes 0 through 15, so at most 16 posts are copied; for
                    // example, 20 posts in the file yield 16.
                    var i = 0
                    for (data in postDataList) {
                        if (i <= 15) Globals.englishCurrentAffairs.add(data)
                        i++
                    }
                }
            }
        }
        else if (sharedPrefManager.language.equals("hindi")) {
            if (Globals.hindiCurrentAffairs == null) {
                postDataList = readPostsFromFile("hindi.json")
                if (postDataList != null) {
                    if (!postDataList.isEmpty()) {
                        Globals.hindiCurrentAffairs = ArrayList()
                        Globals.hindiCurrentAffairs.clear()
                        var i = 0
                        for (data in postDataList) {
                            if (i <= 15) Globals.hindiCurrentAffairs.add(data)
                            i++
                        }
                    }
                }
            }
        }

        // Runs on every path, so the flow continues whether or not a file was read.
        loadCurrentAffairsIfNeeded()
    }

    fun getUserData() {
        val phone = sharedPrefManager.userMobile
        if (phone != null) {
            // Runs only when a mobile number is stored; the admin document id is that phone
            // number.
            mFirestore.collection("admin").document(phone).get()
                .addOnSuccessListener(AdminCheckListener)
                .addOnFailureListener(UserInfoFailListener)

        }
    }


    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Both must be set before the calls below, since every following step reads
        // sharedPrefManager, which is lateinit.
        databaseHandler = DatabaseHandler(applicationContext)
        sharedPrefManager = SharedPrefManager(applicationContext)

        //Update Admin Status on Splash One Time
        getUserData()

        // The admin lookup and the banner download are not awaited; the navigation path below does
        // not use their results.
        fetchOfflineBanners()

        /** Check If Firebase Session is Active **/
        verifyFirebaseSession()

        // The language dialog appears only on the first launch of a logged-in user who is not
        // stuck on user info; for example isFirstTime=true with isLogin=false goes straight to
        // importDataOffline.
        if (sharedPrefManager.isFirstTime && sharedPrefManager.isLogin && !sharedPrefManager.isStuckOnUserInfo)
            showLanguageDialog()
        else
            importDataOffline()

    }


    /**
     * Checks If Login Session is Valid and user credentials can be fetched using [FirebaseAuth]
     * @return true if login session is valid otherwise false
     */
    fun verifyFirebaseSession() : Boolean {
        // Acts only when preferences say the user is logged in. A Firebase user with a phone
        // number refreshes isLogin and userMobile; otherwise preferences are logged out and the
        // splash restarts through Globals.
        if (sharedPrefManager.isLogin) {

            val authUser = FirebaseAuth.getInstance().currentUser
            authUser?.reload()
            val auth = FirebaseAuth.getInstance().currentUser
            if (auth != null && auth.phoneNumber != null) {
                sharedPrefManager.setIsLogin(true)
                sharedPrefManager.userMobile = auth.phoneNumber
                return true
            } else {
                sharedPrefManager.logout()
                Globals.startSplashActivity(this)
                return false
            }
        }
        return false
    }

    /**
     * The anonymous TypeToken subclass keeps the full ArrayList<PostData> type, so Gson builds
     * PostData elements; a null JSON string yields null, which callers check for.
     */
    private fun readPostsFromFile(fileName: String): ArrayList<PostData>? {

        val gson = Gson()
        val json = FileReadWriteService.readFileOnInternalStorage(applicationContext, fileName)
        return gson.fromJson<ArrayList<PostData>>(json, object : TypeToken<ArrayList<PostData>>() {

        }.type)

    }

    //region Fetch Current Affairs

    /**
     * Fetches Current Affairs Data using [ApiClientTest] and writes data to Internal Storage
     *
     * @param englishCurrentAffairs is used to differentiate between fetching data for English or Hindi Language
     */
    private fun fetchCurrentAffairs(englishCurrentAffairs : Boolean) {
        // The dialog is dismissed on every outcome below.
        showProgressDialog()
        val apiService = ApiClientTest.getClient().create(ApiInterface::class.java)

        val currentAffairsThirdParty: Call<ArrayList<PostData>>
        if (englishCurrentAffairs) {
            // English asks for 15 posts, newest first by date; Hindi asks the post_current_affairs
            // route for 15; _embed includes linked resources in each post.
            currentAffairsThirdParty =
                    apiService.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_ENGLISH}wp-json/wp/v2/posts?_embed&per_page=15&filter[orderby]=date&order=desc")
        } else {
            currentAffairsThirdParty =
                    apiService.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_HINDI}wp-json/wp/v2/post_current_affairs?_embed&per_page=15")
        }
        currentAffairsThirdParty.enqueue(object : Callback<ArrayList<PostData>> {
            override fun onResponse(call: Call<ArrayList<PostData>>,
                                               response: Response<ArrayList<PostData>>)
            {
                // A null or empty body is handled the same way as a failure.
                if (response.body() != null && !response.body()!!.isEmpty()) {
                    if (englishCurrentAffairs) {
                        if (Globals.englishCurrentAffairs == null)
                            Globals.englishCurrentAffairs = ArrayList()
                        // Clearing and then adding changes the list in place, so any holder of the
                        // same reference sees the new posts.
                        Globals.englishCurrentAffairs.clear()
                        Globals.englishCurrentAffairs.addAll(response.body()!!)
                    }
                    else {
                        if (Globals.hindiCurrentAffairs == null)
                            Globals.hindiCurrentAffairs = ArrayList()
                        Globals.hindiCurrentAffairs.clear()
                        Globals.hindiCurrentAffairs.addAll(response.body()!!)
                    }

                    val gson = Gson()
                    val json = gson.toJson(response.body())
                    // Written under the same file names that importDataOffline reads, so later
                    // launches can load the posts without the network.
                    FileReadWriteService.writeFileOnInternalStorage(
                            applicationContext, if (englishCurrentAffairs) "english.json" else "hindi.json", json
                    )
                    // Navigation is scheduled before the dialog is dismissed, and then waits
                    // milliDelay.
                    navigateAfterSplash()
                    dismissProgressDialog()
                } else {
                    // This path and onFailure do not navigate: the user stays on the splash and
                    // sees a toast.
                    Log.e("CurrentAffairsFailed", "Res Code : " + response.code())
                    showToast("Unable To Load Data\nPlease Check Internet Connection and Restart App")
                    dismissProgressDialog()
                }

            }

            override fun onFailure(call: Call<ArrayList<PostData>>, t: Throwable) {
                Log.e("CurrentAffairsFailed", t.localizedMessage)
                showToast("Unable To Load Data\nPlease Check Internet Connection and Restart App")
                dismissProgressDialog()
            }
        })
    }
    //endregion

}
