/*
 * Shows the second intro page by inflating fragment_intro2, with no state or logic of its own.
 */
package com.braviria.techiapplib.introScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.braviria.techiapplib.R

/**
 * A simple [Fragment] subclass.
 */
class IntroFragment2 : Fragment() {

    /**
     * The container only supplies layout params here. False leaves attaching the view to the
     * fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro2, container, false)
    }
}
