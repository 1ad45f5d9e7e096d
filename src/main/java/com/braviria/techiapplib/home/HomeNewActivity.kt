/*
 * Hosts the main screen: a toolbar with a side drawer, plus a bottom navigation bar that switches
 * five navigation graphs inside the frame_home container. onCreate opens the database and
 * preferences and copies the cached posts for the chosen language. It builds the bottom navigation
 * only on a fresh start; on a restored start, onRestoreInstanceState builds it, so the bar's
 * restored selection is used. The resulting LiveData of NavController drives up-navigation and a
 * bell-visibility observer. Drawer items either switch the bottom tab or hand off to
 * HomeOperations, and a ResultReceiver forwards any result to the visible HomeFragment.
 */
package com.braviria.techiapplib.home

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.braviria.techiapplib.AppDatabase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.GlideApp
import com.braviria.techiapplib.HomeOperations
import com.braviria.techiapplib.R
import com.braviria.techiapplib.models.WordpressRestAPI.PostData
import com.braviria.techiapplib.util.Globals
import com.braviria.techiapplib.util.SharedPrefManager
import com.braviria.techiapplib.util.setupWithNavController
import java.util.ArrayList

class HomeNewActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned only by setupBottomNavigation, so it stays null until that runs;
     * onSupportNavigateUp checks for that null before using it.
     */
    private var navControllerLiveData: LiveData<NavController>? = null

    var relativeLayoutNotification: RelativeLayout? = null
    private var frameHome: FrameLayout? = null
    private var sharedPrefManager: SharedPrefManager? = null
    var db: AppDatabase? = null
    private lateinit var currentAffairsResultReceiver: CurrentAffairsResultReceiver
    protected lateinit var homeOperations: HomeOperations
    lateinit var newsFragmentArrayList: ArrayList<PostData>
    /**
     * Read only in onCreateOptionsMenu, so changing it later leaves the badge unchanged until the
     * menu is built again.
     */
    var mNotifCount = 50

    val homeFragment: HomeFragment?
        get() {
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

    /**
     * Dereferences sharedPrefManager with !!, so it must run after onCreate has assigned that
     * field.
     */
    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_nav)
        toolbar.title = resources.getString(R.string.app_name)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val hView = navigationView.getHeaderView(0)
        val nav_user = hView.findViewById<TextView>(R.id.tvName)
        val nav_mobile = hView.findViewById<TextView>(R.id.tvEmail)
        val userpic = hView.findViewById<ImageView>(R.id.userImage)
        nav_user.text = sharedPrefManager!!.userName
        nav_mobile.text = sharedPrefManager!!.userMobile
        val photourl = sharedPrefManager!!.userPhotourl
        // Loads only URLs longer than five characters. Null or shorter values leave the header
        // image as the layout defines it.
        if (photourl != null && photourl.length > 5) {
            val requestOptions = RequestOptions()
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
            GlideApp.with(this).load(photourl).apply(requestOptions).into(userpic)
        }
        navigationView.setNavigationItemSelectedListener(this)
        val nav_Menu = navigationView.menu
        val adminItem = nav_Menu.findItem(R.id.nav_admin)
        // The admin entry is hidden every time the toolbar is initialised.
        adminItem.isVisible = false
    }

    //region Initial setup


    private fun setupBottomNavigation() {
        // Get a list of the actual NavGraph resource IDs
        val navGraphIds = listOf(
            R.navigation.home1,
            R.navigation.two,
            R.navigation.three,
            R.navigation.four,
            R.navigation.five
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = findViewById<BottomNavigationView>(R.id.bottom_nav_home).setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.frame_home,
            intent = intent
        )
        // Registered with this activity as the lifecycle owner, so the observer only receives
        // controller changes while the activity's lifecycle is active.
        controller.observe(this, BellVisibilityObserver(this))

        navControllerLiveData = controller
    }
    //endregion
    //region Initial setup Complete

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_new)
        db = AppDatabase.getAppDatabase(applicationContext)
        frameHome = findViewById(R.id.frame_home)
        sharedPrefManager = SharedPrefManager(applicationContext)
        // The news tab starts from the posts the splash loaded for the chosen language.
        newsFragmentArrayList = ArrayList((if (sharedPrefManager!!.language == "english") Globals.englishCurrentAffairs else Globals.hindiCurrentAffairs) ?: arrayListOf())
        homeOperations = HomeOperations(applicationContext)
        if (savedInstanceState == null) {
            // On a restored state the setup happens in onRestoreInstanceState
            setupBottomNavigation()

        }
        // A Handler built without a looper uses the calling thread's looper, which here is the
        // main thread, so onReceiveResult runs on the UI thread.
        currentAffairsResultReceiver = CurrentAffairsResultReceiver(Handler())
        initToolbar()
    }
    //endregion


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)

        //Badge
        val inboxItem = menu.findItem(R.id.action_home_inbox)

        relativeLayoutNotification = inboxItem.actionView.findViewById(R.id.relativeLayoutNotification)
        val badgeCount = relativeLayoutNotification!!.findViewById<TextView>(R.id.toolbar_badge_count)
        // The badge text is set once, from mNotifCount, when the menu is built.
        badgeCount.text = "" + mNotifCount
        relativeLayoutNotification?.setOnClickListener(NoticeBoardClickListener(this))
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Drawer tab items map to bottom-bar ids: home to home1, quiz to four, test to three, video to
     * five. Setting selectedItemId lets the bar's own navigation setup switch graphs. Other items
     * go to HomeOperations or Globals. The drawer closes for every id, including unmatched ones,
     * and the method always returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.nav1_home) {
            val navigation = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
            navigation.selectedItemId = R.id.home1

        } else if (id == R.id.nav5_quiz) {
            val navigation = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
            navigation.selectedItemId = R.id.four

        } else if (id == R.id.nav6_test) {
            val navigation = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
            navigation.selectedItemId = R.id.three

        } else if (id == R.id.nav7_video) {
            val navigation = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
            navigation.selectedItemId = R.id.five

        } else if (id == R.id.nav9_feedback) {
            homeOperations.openFeedback()
        } else if (id == R.id.nav10_share) {
            homeOperations.shareApp()
        } else if (id == R.id.nav11_rate) {
            homeOperations.rateApp()
        } else if (id == R.id.nav12_setting) {
            homeOperations.openSetting()
        } else if (id == R.id.nav13_about) {
            Globals.startAboutUs(this)
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * This runs after onCreate, once the bottom bar has restored its selected item, so
     * setupBottomNavigation sees the restored tab.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        setupBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        // The bell visibility is checked again on every resume.
        showAndHideBell()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when setup has not run yet or the LiveData holds no controller. Otherwise
        // it returns the current controller's navigateUp result.
        return navControllerLiveData != null && navControllerLiveData!!.value != null && navControllerLiveData!!.value!!.navigateUp()
    }

    fun showAndHideBell() {
        try {
            // Each call posts a fresh runnable that runs 400 ms later, so repeated calls queue
            // repeated runs.
            Handler().postDelayed(LayoutVisibilityRunnable(this), 400)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Selects tab two, then hides the notification layout if the options menu has already been
     * built; before that, the field is still null and the hide is skipped.
     */
    fun switchNewsFragment() {
        val navView = findViewById<BottomNavigationView>(R.id.bottom_nav_home)
        navView.selectedItemId = R.id.two
        if (relativeLayoutNotification != null)
            relativeLayoutNotification!!.visibility = View.GONE
    }

    inner class CurrentAffairsResultReceiver(handler: Handler) : ResultReceiver(handler) {
        /**
         * Ignores resultCode and resultData, so any result triggers a refresh. It does nothing
         * when the home tab's fragment is not the visible HomeFragment.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {

            val fragment = this@HomeNewActivity.homeFragment
            fragment?.updateCurrentAffairsData()

        }
    }

}
