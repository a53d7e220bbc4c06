/*
 * Inflates the instruction layout, checks that its one required text view exists and wraps both in
 * an EmptyStateBinding whose root becomes the fragment's view. The binding is dropped again in
 * onDestroyView, so the fragment holds no views while it has none.
 */
package com.dorverio.marson.rszerothree.ui.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.EmptyStateBinding
import parkour.games.master.R

class InstructionFragment : Fragment() {

    private var _binding: EmptyStateBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_instruction, container, false)
        // A missing text_gallery view fails at once with its resource name, so the binding never
        // holds a null.
        val textView = view.findViewById<TextView>(R.id.text_gallery)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_gallery)
            )

        _binding = EmptyStateBinding(view as ConstraintLayout, textView)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // object itself may stay alive.
        _binding = null
    }
}
