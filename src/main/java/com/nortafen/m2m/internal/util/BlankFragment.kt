package com.nortafen.m2m.internal.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.nortafen.m2m.R
import kotlin.jvm.JvmStatic

/**
 * These keys tie newInstance to onCreate; renaming one side alone leaves the matching field null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BlankFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BlankFragment : Fragment() {
    private var firstArg: String? = null
    private var secondArg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive process death and recreation, so reading them here restores the
        // values; a fragment built without newInstance keeps both fields null.
        arguments?.let {
            firstArg = it.getString(ARG_PARAM1)
            secondArg = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank2, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 firstArg.
         * @param param2 secondArg.
         * @return A new instance of fragment BlankFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BlankFragment().apply {
                // Passing values through the arguments Bundle, not a constructor, lets the
                // framework rebuild the fragment with its no-argument constructor.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
