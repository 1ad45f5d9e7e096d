/*
 * Runs the home screen: a toolbar with a navigation drawer, a bottom bar that switches among five
 * navigation graphs inside frame_home, and a notification bell in the action bar. onCreate starts
 * two asynchronous jobs. One is a Firestore update check whose result comes back through
 * UpdateSuccessListener into showUpdateDialog. The other is a Retrofit fetch of current-affairs
 * posts in English or Hindi. A non-empty fetch result is copied into Globals,
 * newsFragmentArrayList and a JSON file, and then the visible HomeFragment is told to refresh. The
 * LiveData<NavController> returned by the bottom-bar setup drives up-navigation and bell
 * visibility.
 */
package com.braviria.techiapplib.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.braviria.techiapplib.AppDatabase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.GlideApp
import com.braviria.techiapplib.HomeOperations
import com.braviria.techiapplib.R
import com.braviria.techiapplib.course.PDFSetActivity
import com.braviria.techiapplib.models.WordpressRestAPI.PostData
import com.braviria.techiapplib.retrofit.ApiClientTest
import com.braviria.techiapplib.retrofit.ApiInterface
import com.braviria.techiapplib.util.FileReadWriteService
import com.braviria.techiapplib.util.Globals
import com.braviria.techiapplib.util.SharedPrefManager
import com.braviria.techiapplib.util.Utils
import com.braviria.techiapplib.util.setupWithNavController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeNewActivityLiveClasses : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shared by the update check and by other code through getMFirestore.
     */
    private val firestore: FirebaseFirestore = Firebase.firestore
    var mNotifCount = 50
    var relativeLayoutNotification: RelativeLayout? = null
    private var frameHome: FrameLayout? = null
    private var sharedPrefManager: SharedPrefManager? = null
    private var db: AppDatabase? = null
    private var navControllerData: LiveData<NavController>? = null
    /**
     * Assigned in onCreate; the feedback, share, rate and setting drawer entries call into it.
     */
    protected lateinit var homeOperations: HomeOperations

    // Checks Firestore for a newer app version and offers an update
    private fun checkAppUpdate() {
        // The read is asynchronous, so onCreate continues while the update check is pending, and
        // any dialog appears later.
        firestore.collection("app_info").document("app_update").get()
                .addOnSuccessListener(UpdateSuccessListener(this))
                .addOnFailureListener(UpdateFailureListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_new_live_class)
        checkAppUpdate()
        // Must be set before fetchCurrentAffairs, because its callback reads this lateinit list
        // and would throw if it were uninitialised.
        newsFragmentArrayList = arrayListOf()
        db = AppDatabase.getAppDatabase(applicationContext)
        sharedPrefManager = SharedPrefManager(applicationContext)
        // A null language gives false here, so only an exact "english" selects the English feed;
        // anything else, null included, fetches Hindi.
        val isEnglish = sharedPrefManager?.language.equals("english")
        fetchCurrentAffairs(isEnglish)
        frameHome = findViewById<FrameLayout>(R.id.frame_home)
        homeOperations = HomeOperations(applicationContext)
        // On recreation this is skipped and onRestoreInstanceState sets up the bottom bar instead,
        // after the fragment state has been restored, so it is not set up twice.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }
        // Reads the user name, mobile and photo from sharedPrefManager, so it must run after that
        // field is assigned.
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu to use in the action bar
        menuInflater.inflate(R.menu.main, menu)
        val menuItem = menu.findItem(R.id.action_home_inbox)
        // Kept in a field so switchNewsFragment can hide the bell later.
        relativeLayoutNotification = menuItem.actionView.findViewById(R.id.relativeLayoutNotification)
        val textViewBadgeCount = relativeLayoutNotification!!.findViewById<TextView>(R.id.toolbar_badge_count)
        textViewBadgeCount.text = mNotifCount.toString()
        relativeLayoutNotification!!.setOnClickListener(LiveNoticeBoardClickListener(this))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Entries 1, 5, 6 and 7 select a bottom-bar tab by id, so the switch goes through the bottom
     * bar's own navigation. The other entries go to homeOperations, Globals or PDFSetActivity.
     * Every path closes the drawer and returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav1_home -> {
                val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
                bottomNavigationView.selectedItemId = R.id.home1
            }
            R.id.nav5_quiz -> {
                val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
                bottomNavigationView.selectedItemId = R.id.four
            }
            R.id.nav6_test -> {
                val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
                bottomNavigationView.selectedItemId = R.id.three
            }
            R.id.nav7_video -> {
                val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
                bottomNavigationView.selectedItemId = R.id.five
            }
            R.id.nav9_feedback -> homeOperations.openFeedback()
            R.id.nav10_share -> homeOperations.shareApp()
            R.id.nav11_rate -> homeOperations.rateApp()
            R.id.nav12_setting -> homeOperations.openSetting()
            R.id.nav13_about -> Globals.startAboutUs(this)
            R.id.nav_admin -> startActivity(Intent(this, PDFSetActivity::class.java))
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // Now its time to restore bottom navigation
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        showAndHideBell()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes up within whichever controller the LiveData currently holds. It returns false if
        // the bottom bar is not set up yet or no controller has been emitted.
        return navControllerData?.value?.navigateUp() ?: false
    }

    fun showAndHideBell() {
        try {
            // Posts LiveLayoutVisibilityRunnable 400 ms later on the looper of the calling thread,
            // which is the main thread when called from onResume.
            Handler().postDelayed(LiveLayoutVisibilityRunnable(this), 400)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun switchNewsFragment() {
        val homeFragment = findHomeFragment()
        // If no HomeFragment is showing, this call is skipped, but the bell is still hidden.
        homeFragment?.moveToNewsFragment()
        relativeLayoutNotification?.visibility = View.GONE
    }

    fun getDb(): AppDatabase? {
        return db
    }

    fun setDb(db: AppDatabase?) {
        this.db = db
    }

    fun getMFirestore(): FirebaseFirestore {
        return firestore
    }

    /**
     * Returns the first child of the NavHost in frame_home, and only if that child is a
     * HomeFragment. A missing host yields null through the safe calls. An empty child list makes
     * get(0) throw, which is caught, so that case also returns null.
     */
    fun findHomeFragment(): HomeFragment? {
        try {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.frame_home)
            val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
            if (fragment is HomeFragment) {
                return fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    //Setups - Toolbar, Navigation Drawer and Bottom Navigation
    // Setup the toolbar
    private fun setupToolbar() {
        val bar = findViewById<Toolbar>(R.id.toolbar)
        bar.setNavigationIcon(R.drawable.ic_nav)
        bar.title = resources.getString(R.string.app_name)
        setSupportActionBar(bar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Setup the navigation drawer
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
                this, drawer, bar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val headerView = navigationView.getHeaderView(0)
        val tvName = headerView.findViewById<TextView>(R.id.tvName)
        val tvEmail = headerView.findViewById<TextView>(R.id.tvEmail)
        val userImage = headerView.findViewById<ImageView>(R.id.userImage)
        tvName.text = sharedPrefManager!!.userName
        tvEmail.text = sharedPrefManager!!.userMobile
        val photoUrl = sharedPrefManager!!.userPhotourl
        // The photo is loaded only when the URL is longer than 5 characters. Otherwise the header
        // image keeps its layout default. While loading, and on error, Glide shows the round
        // launcher icon, circle-cropped.
        if (!photoUrl.isNullOrEmpty() && photoUrl.length > 5) {
            val options = RequestOptions().centerCrop().
            apply(RequestOptions.bitmapTransform(CircleCrop())).
            placeholder(R.mipmap.ic_launcher_round).
            error(R.mipmap.ic_launcher_round)
            GlideApp.with(this)
                    .load(photoUrl)
                    .apply(options)
                    .into(userImage)
        }
        navigationView.setNavigationItemSelectedListener(this)

        // Menu
        val menu = navigationView.menu
        val pdfAdminMenuItem = menu.findItem(R.id.nav_admin)
        // Visibility is read once here, so a later change to Utils.isAdmin shows up only after
        // setupToolbar runs again.
        pdfAdminMenuItem.isVisible = Utils.isAdmin
    }

    private fun setupBottomNavigation() {
        // The list order is handed unchanged to setupWithNavController, together with frame_home
        // as the container and the launching intent.
        val navGraphs = listOf(
                R.navigation.home1,
                R.navigation.two,
                R.navigation.three,
                R.navigation.four,
                R.navigation.live
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
        val controller = bottomNavigationView.setupWithNavController(navGraphs, supportFragmentManager,
                R.id.frame_home, intent)
        // Each time the active controller changes, the bell is shown or hidden for the new tab.
        controller.observe(this, LiveBellVisibilityObserver(this))
        // Stored so onSupportNavigateUp can reach the controller of the active tab.
        navControllerData = controller
    }

    private fun fetchCurrentAffairs(isEnglish: Boolean) {
        val apiService = ApiClientTest.getClient().create(ApiInterface::class.java)

        // The English request asks the standard posts route for 15 posts, newest first, with
        // embedded data. The Hindi request uses the post_current_affairs route with 15 per page
        // and no explicit order.
        val call = if (isEnglish) apiService.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_ENGLISH}wp-json/wp/v2/posts?_embed&per_page=15&filter[orderby]=date&order=desc")
        else apiService.getCurrentAffairsThirdParty("${ApiClientTest.CURRENT_AFFAIRS_HINDI}wp-json/wp/v2/post_current_affairs?_embed&per_page=15")

        // Retrofit on Android delivers these callbacks on the main thread, so they may touch views
        // and Globals directly.
        call.enqueue(object : Callback<ArrayList<PostData>> {
            override fun onFailure(call: Call<ArrayList<PostData>>, t: Throwable) {
                Log.e("CurrentAffairsFailed", t.localizedMessage ?: t.toString())
                showToast("Unable To Load Data\nPlease Restart App")
            }

            override fun onResponse(call: Call<ArrayList<PostData>>, response: Response<ArrayList<PostData>>) {
                val newsList = response.body()
                // A null or empty body counts as no data. For example, a 200 response with [] goes
                // to the else branch, is not 429, and so logs "Res Code : 200" and shows the
                // toast.
                if (newsList != null && newsList.isNotEmpty()) {
                    if (isEnglish) {
                        // The Globals list is created on first use and then cleared and refilled.
                        // The same instance is reused across fetches, and its contents are
                        // replaced, not appended.
                        if (Globals.englishCurrentAffairs == null)
                            Globals.englishCurrentAffairs = ArrayList()
                        Globals.englishCurrentAffairs?.clear()
                        Globals.englishCurrentAffairs?.addAll(newsList)
                    } else {
                        if (Globals.hindiCurrentAffairs == null)
                            Globals.hindiCurrentAffairs = ArrayList()
                        Globals.hindiCurrentAffairs?.clear()
                        Globals.hindiCurrentAffairs?.addAll(newsList)
                    }
                    // Filled only while empty, so a second successful fetch in this activity
                    // leaves it unchanged, while Globals and the file get the new posts.
                    if (newsFragmentArrayList.isEmpty()) newsFragmentArrayList.addAll(newsList)
                    val jsonString = Gson().toJson(newsList)
                    // The file name follows the language, so English and Hindi results go to
                    // separate files.
                    FileReadWriteService.writeFileOnInternalStorage(applicationContext, if (isEnglish) "english.json" else "hindi.json", jsonString)
                    val fragment = findHomeFragment()
                    // Refreshes only when a HomeFragment is currently showing; otherwise the new
                    // data waits in Globals.
                    fragment?.updateCurrentAffairsData()
                } else {
                    // On 429 fall back to the list kept in Globals, if an earlier fetch or the cache filled it
                    if (response.code() == 429) {
                        if (isEnglish) {
                            if (newsFragmentArrayList.isEmpty()) Globals.englishCurrentAffairs?.let { newsFragmentArrayList.addAll(it) }
                        } else {
                            if (newsFragmentArrayList.isEmpty()) Globals.hindiCurrentAffairs?.let { newsFragmentArrayList.addAll(it) }
                        }
                    } else {
                        Log.e("CurrentAffairsFailed", "Res Code : " + response.code())
                        showToast("Unable To Load Data\nPlease Restart App")
                    }
                }
            }

        })
    }

    /**
     * Filled by the first non-empty fetch, or by the 429 fallback from Globals.
     */
    lateinit var newsFragmentArrayList: ArrayList<PostData>

    /**
     * The dialog is not cancelable, so only its buttons close it. On API 21 and above it uses the
     * CustomAlertDialogPopup theme. The negative-button listener receives isForced, title and msg.
     */
    fun showUpdateDialog(title: String, msg: String, isForced: Boolean) {
        val builder: AlertDialog.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = AlertDialog.Builder(this, R.style.CustomAlertDialogPopup)
        } else {
            builder = AlertDialog.Builder(this)
        }
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, RateAppDialogListener(this))
                .setNegativeButton(android.R.string.no, UpdateDialogNoListener(this, isForced, title, msg))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
    }
}
