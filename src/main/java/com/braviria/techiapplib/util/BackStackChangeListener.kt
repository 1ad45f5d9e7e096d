package com.braviria.techiapplib.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Selects the home tab once the first tab's back-stack entry is gone, and restarts a NavController
 * left without a destination.
 */
internal class BackStackChangeListener(
    private val bottomNav: BottomNavigationView,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val homeItemId: Ref.IntRef,
    private val navControllerLiveData: MutableLiveData<NavController>
) :
    FragmentManager.OnBackStackChangedListener{
     override fun onBackStackChanged() {
            // While the first tab is selected, the bottom nav is not changed here.
            if (!isOnFirstFragment.element) {
                if (!isOnBackStack(
                        fragmentManager, firstFragmentTag
                    )
                ) {
                    // If you can't go any farther back, we're on
                    // our first fragment again
                    bottomNav.selectedItemId = homeItemId.element
                }
            }
            // Runs on every tab, the first one included.
            val activeNavController = navControllerLiveData.value
            if (activeNavController != null) {
                // Navigating to the graph ID puts the controller back on its start destination.
                if (activeNavController.currentDestination == null) {
                    // If the current destination is null, we're likely
                    // back at the start destination of the current NavGraph
                    // We navigate to the ID, rather than your popping off the
                    // BackStack to ensure this happens
                    activeNavController.navigate(activeNavController.graph.id)
                }
            }
        }

}
