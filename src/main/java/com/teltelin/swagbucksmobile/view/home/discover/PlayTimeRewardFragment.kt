/*
 * Sets up a swipe-to-refresh list screen whose only active behaviour is a connectivity check.
 * onCreateView inflates the binding, and onViewCreated calls initUi to attach a layout manager, a
 * decoration built around a TextView, and the refresh listener. onDestroyView drops the binding. A
 * swipe, or the menu becoming visible (after a one-second delay), ends in checkNetworkAndRefresh.
 * When offline, that call stops the spinner, opens a dialog and puts the network message in the
 * empty view. No adapter is set in this class.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.MessageDialog
import com.teltelin.swagbucksmobile.databinding.FragmentSwagbucksPrivonorBinding as PlayTimeRewardBinding
import unnamed.TextViewHelper
import unnamed.HeaderItemDecoration as ViewItemDecoration

@AndroidEntryPoint
class PlayTimeRewardFragment : Hilt_PlayTimeRewardFragment() {
    var resourceLiveData: LiveData<Resource<String>>? = null
    private var _binding: PlayTimeRewardBinding? = null

    @Inject
    lateinit var messageDialog: MessageDialog

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! operator.
     */
    val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayTimeRewardBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData for as long as the view,
        // not the fragment, is alive.
        _binding?.setLifecycleOwner(viewLifecycleOwner)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun onRefresh() {
        checkNetworkAndRefresh()
    }

    private fun refreshDelayed() {
        checkNetworkAndRefresh()
    }

    private fun initUi() {
        val dividerItemDecoration = ViewItemDecoration(
            createEmptyView(),
            false,
            1f,
            1f,
            1
        )
        binding.discoverPrivonorListview.addItemDecoration(dividerItemDecoration)
        binding.discoverPrivonorListview.setLayoutManager(LinearLayoutManager(activity))

        // The same colour is passed twice, so the refresh spinner cycles through a single colour.
        binding.swiperefresh.setColorSchemeResources(*intArrayOf(R.color.blue_text, R.color.blue_text))
        binding.swiperefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun createEmptyView(): TextView {
        val noData = TextView(requireContext())
        TextViewHelper.setText(noData, getString(R.string.msg_revu))
        noData.setTextColor(resources.getColor(R.color.c_shop_color))
        noData.setTypeface(null, Typeface.NORMAL)
        // Padding and margins are raw pixel values, not dp, so their size on screen depends on the
        // display density.
        noData.setPadding(20, 20, 20, 10)
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.leftMargin = 10
        layoutParams.topMargin = 10
        noData.setLayoutParams(layoutParams)
        return noData
    }


    // Only reports a missing connection; nothing is loaded here.
    private fun checkNetworkAndRefresh() {
        // Any exception inside the block is caught and ignored, including a NullPointerException
        // from binding if this runs after the view has been destroyed.
        try {
            if (!GlobalUtility.isNetworkAvailable(requireContext())) {
                binding.swiperefresh.setRefreshing(false)
                activity?.let {
                    messageDialog.showMessageDialog(
                        it,
                        getString(R.string.s_dialog_no_network)
                    )
                }
                TextViewHelper.setText(binding.listviewEmptyViewDiscover, getString(R.string.msg_network_unavailable))
                return
            }
        } catch (e: Exception) {
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // The runnable is posted to the main looper 1000 ms later and is not cancelled
            // anywhere, so it can still run after the fragment has left the screen.
            Handler(Looper.getMainLooper()).postDelayed({ refreshDelayed() }, 1000)
        }
    }



    companion object {
        val TAG: String = PlayTimeRewardFragment::class.java.name
    }
}
