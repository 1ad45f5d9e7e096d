/*
 * Shows one live-class category's content as swipeable tabs. It reads the set id, category id,
 * purchase flag and test id from the intent. It then fills a ViewPager with fragment tabs and
 * links the TabLayout to it. A non-zero test id puts a Test tab first, giving Test, Videos, PDF;
 * with zero the tabs are just Videos and PDF. The toolbar's home item closes the screen.
 */
package com.braviria.techiapplib.course.user_home

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R

class LiveClassContentActivity : BaseActivity() {
    var setID: String? = null
    var catId: String? = null
    var testId: Int = 0
    val mFirestore: FirebaseFirestore = Firebase.firestore
    var isPurchased : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_class_content)
        setID = intent.getStringExtra("SET_ID")
        catId = intent.getStringExtra("CAT_ID")
        isPurchased  = intent.getBooleanExtra("IS_PURCHASED",false)
        // A missing TEST_ID extra defaults to 0, which leaves out the Test tab.
        testId = intent.getIntExtra("TEST_ID", 0)
        // finish() does not end onCreate. With no return here, the toolbar and tabs below are
        // still built before the activity closes.
        if (setID.isNullOrBlank()) {
            showToast("Unable to get Data")
            finish()
        } else if (catId.isNullOrBlank()) {
            showToast("Unable to get Data")
            finish()
        }

        val actionbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(actionbar)

        // Add all the fragments
        val fragManager = supportFragmentManager
        val viewPagerAdapter = ViewPagerAdapter(fragManager)
        // For example, TEST_ID 5 gives three tabs with Test at index 0, while 0 gives two tabs
        // with Videos at index 0.
        if (testId != 0) {
            viewPagerAdapter.addFragment(TestListFragment(), "Test")
        }
        viewPagerAdapter.addFragment(VideoListFragment(), "Videos")
        viewPagerAdapter.addFragment(PDFListFragment(), "PDF")

        // Bind the TabLayout with ViewPager
        val viewPager: ViewPager = findViewById(R.id.viewPagerLiveClass)
        viewPager.adapter = viewPagerAdapter
        val tabLayout: TabLayout = findViewById(R.id.tablayoutLiveClass)
        // This must come after the adapter is set, since the TabLayout builds its tabs from the
        // pager's adapter.
        tabLayout.setupWithViewPager(findViewById(R.id.viewPagerLiveClass))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button finishes the activity instead of using default up
            // navigation.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
