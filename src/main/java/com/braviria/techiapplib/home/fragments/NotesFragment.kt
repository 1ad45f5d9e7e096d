/*
 * Shows the activity_notice_list layout with no data or logic of its own; unlike the other home
 * fragments, it inflates a fresh view on every onCreateView.
 */
package com.braviria.techiapplib.home.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.braviria.techiapplib.R

class NotesFragment : Fragment() {
    /**
     * Callback for passing interactions in this fragment to its host.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_notice_list, container, false)
    }

    /**
     * Only calls super; no view is kept for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
