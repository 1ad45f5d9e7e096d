/*
 * Sets up one NavHostFragment per graph in the container, attaching only the one whose graph id
 * matches the selected menu item and detaching the rest. Fragments are looked up by tag before
 * being created, so a restored activity reuses them. The shared holders (graph-to-tag map,
 * selected tag, first tab's tag, first-tab flag, current controller) then go to the item-selected
 * listener and the back stack listener, which act on later taps and back presses, and a deep link
 * in the intent may move the selection in between.
 */
package com.braviria.techiapplib.util

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Gives each bottom-nav tab its own NavHostFragment (one per graph in navGraphIds, tagged
 * "bottomNavigation#<index>"), so every tab keeps its own back stack. The menu item ids must be
 * the graph ids. The returned LiveData holds the NavController of the tab on screen.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    // Ref holders are mutable boxes, so the listener objects get the same cell and can read or
    // change it after this function returns.
    val firstFragmentGraphId = Ref.IntRef()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        // The first graph's id is kept so its tag can be found after the loop to mark the first
        // tab.
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }
        graphIdToTagMap.put(graphId, fragmentTag)
        // Only the selected item's fragment is attached, and it becomes the primary navigation
        // fragment only when it is the first tab; the others are detached, which drops their views
        // but keeps the fragments in the manager.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    val selectedItemTag = Ref.ObjectRef<String>()
    // A selected item whose id matches no graph gives a null tag. With an empty navGraphIds the
    // map is empty, both tags are null, and isOnFirstFragment is true.
    selectedItemTag.element = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
    val isOnFirstFragment = Ref.BooleanRef()
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    setOnNavigationItemSelectedListener(
        BottomNavItemListener(
            fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag,
            isOnFirstFragment, selectedNavController
        )
    )

    // A deep link in the start intent selects the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        // handleDeepLink is true when this graph matches the intent; the selection changes only if
        // another tab was selected, and because the listener is already set, the change goes
        // through it.
        if (navHostFragment.navController.handleDeepLink(intent)
            && selectedItemId != navHostFragment.navController.graph.id
        ) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }

    fragmentManager.addOnBackStackChangedListener(
        BackStackChangeListener(
            this, isOnFirstFragment, fragmentManager, firstFragmentTag,
            firstFragmentGraphId, selectedNavController
        )
    )
    return selectedNavController
}

/**
 * True when fragmentManager's back stack holds an entry named backStackName.
 */
internal fun isOnBackStack(fragmentManager: FragmentManager, backStackName: String): Boolean {
    for (index in 0 until fragmentManager.backStackEntryCount) {
        if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

/**
 * Index 2 gives "bottomNavigation#2"; the tag has to stay stable so a restored activity finds its
 * fragments again.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // A restored activity already has the fragment
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    if (existingFragment != null) {
        return existingFragment
    }
    // commitNow adds the fragment at once, so its navController and graph exist when the caller
    // reads them.
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    val transaction = fragmentManager.beginTransaction().attach(navHostFragment)
    if (isPrimaryNavFragment) {
        transaction.setPrimaryNavigationFragment(navHostFragment)
    }
    transaction.commitNow()
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}
