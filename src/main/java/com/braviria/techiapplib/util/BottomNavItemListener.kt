package com.braviria.techiapplib.util

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braviria.techiapplib.R
import kotlin.jvm.internal.Ref

/**
 * Swaps the visible NavHostFragment when a bottom-nav tab is chosen; shared state is passed in Ref
 * holders so the caller sees updates.
 */
internal class BottomNavItemListener(
    private val fragmentManager: FragmentManager,
    private val menuFragmentTags: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String>,
    private val firstFragmentTag: String,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val navControllerLiveData: MutableLiveData<NavController>
) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Committing after state is saved throws; returning false leaves the selection unchanged.
        if (fragmentManager.isStateSaved) {
            return false
        }
        // Update the NavBackStack by popping off all entries down to the start
        // destination of the current NavGraph
        val newlySelectedItemTag = menuFragmentTags[item.itemId]
        // Reselecting the current tab does nothing and returns false. The item needs a tag in
        // menuFragmentTags and a NavHostFragment with that tag, or the cast throws.
        if (selectedTag.element != newlySelectedItemTag) {
            // Pop all fragments off the BackStack until you hit the root
            // of this graph; this is what triggers any OnBackStackChangedListeners
            fragmentManager.popBackStack(
                firstFragmentTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // Store a reference to the current fragment, which the
            // OnBackStackChangedListener will pick up
            val selectedFragment =
                fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            // For the first tab, the pop above already restores it, so no transaction is added.
            if (firstFragmentTag != newlySelectedItemTag) {
                val transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment).setPrimaryNavigationFragment(selectedFragment)
                // Detach the first fragment once for every tab other than the selected one
                for (i in 0 until menuFragmentTags.size()) {
                    val fragmentTag = menuFragmentTags.valueAt(i)
                    if (fragmentTag != newlySelectedItemTag) {
                        transaction.detach(
                            fragmentManager.findFragmentByTag(firstFragmentTag)!!
                        )
                    }
                }
                // Naming the entry firstFragmentTag lets the next inclusive pop to that name undo
                // this transaction.
                transaction.addToBackStack(firstFragmentTag)
                    .setCustomAnimations(
                        R.anim.nav_default_enter_anim,
                        R.anim.nav_default_exit_anim,
                        R.anim.nav_default_pop_enter_anim,
                        R.anim.nav_default_pop_exit_anim
                    )
                    .setReorderingAllowed(true)
                    .commit()
            }
            selectedTag.element = newlySelectedItemTag
            // Kept in step with selectedTag so callers can tell when back should leave the first
            // tab.
            isOnFirstFragment.element = selectedTag.element == firstFragmentTag
            // Observers switch to this tab's NavController; setValue must run on the main thread.
            navControllerLiveData.setValue(selectedFragment.navController)
            return true
        }
        return false
    }

}
