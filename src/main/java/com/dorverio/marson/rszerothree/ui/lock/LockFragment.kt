/*
 * Builds the lock screen view once per fragment instance through a lazily created
 * ScrollActionBinding. Each time a view is requested, it registers a LockStatusObserver that
 * receives this fragment on the shared AppStatusStore.status. Because that registration is tied to
 * viewLifecycleOwner, it is removed when the view is destroyed and added again on the next
 * onCreateView.
 */
package com.dorverio.marson.rszerothree.ui.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.lock.LockStatusObserver
import app.status.AppStatusStore
import app.ui.binding.ScrollActionBinding
import parkour.games.master.R

class LockFragment : Fragment() {


    /**
     * Built on first access and then kept for the fragment's lifetime, so every onCreateView
     * returns the same root view. Inflating with a null parent means no container layout params
     * are applied here.
     */
    val binding: ScrollActionBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_lock, null, false)
        val confirmButton = view.findViewById<Button>(R.id.confirm_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.confirm_btn)
            )
        val imageView = view.findViewById<ImageView>(R.id.imageView2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView2)
            )
        val noButton = view.findViewById<TextView>(R.id.no_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.no_btn)
            )
        val textView = view.findViewById<TextView>(R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            )
        ScrollActionBinding(view as ScrollView, confirmButton, imageView, noButton, textView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppStatusStore.status.observe(viewLifecycleOwner, LockStatusObserver(this))

        return binding.root
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
