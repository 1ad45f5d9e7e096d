/*
 * Shows the first intro page by inflating fragment_intro1 and does nothing else. Passing false
 * leaves the view unattached, because the fragment manager adds it to the container.
 */
package com.braviria.techiapplib.introScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.braviria.techiapplib.R

class IntroFragment1 : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro1, container, false)
    }
}
