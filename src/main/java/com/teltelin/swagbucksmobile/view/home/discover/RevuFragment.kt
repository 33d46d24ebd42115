/*
 * Loads offers into a swipe-to-refresh RecyclerView through a DiscoverViewModel scoped to the host
 * activity, so the stored offer list is shared with other fragments of that activity. A swipe, or
 * the menu becoming visible (after one second), calls loadOffers. When online, loadOffers attaches
 * offersObserver to the view model's LiveData; when offline, it shows a no-network dialog and
 * message. handleOffersResource then reacts to each status: success stores the offers in the view
 * model and builds the adapter from them, while empty results and errors fall back to
 * showEmptyState. The binding exists only between onCreateView and onDestroyView.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.RevUOfferResponse
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.Lg
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.MessageDialog
import unnamed.RevuFragmentBinding as RevuBinding
import com.teltelin.swagbucksmobile.view.home.adapter.RevuOfferListAdapter as RevuOffersAdapter
import unnamed.TextViewHelper
import unnamed.HeaderItemDecoration as ViewItemDecoration

@AndroidEntryPoint
class RevuFragment : Hilt_RevuFragment() {
    var offersLiveData: LiveData<Resource<RevUOfferResponse>>? = null
    /**
     * Kept as a single instance so the same observer can be checked, added and later removed from
     * offersLiveData.
     */
    private val offersObserver = Observer<Resource<RevUOfferResponse>> { handleOffersResource(it) }
    private var _binding: RevuBinding? = null

    private val viewModel by activityViewModels<DiscoverViewModel>()

    @Inject
    lateinit var messageDialog: MessageDialog

    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RevuBinding.inflate(inflater, container, false)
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

    private var offersAdapter: RevuOffersAdapter? = null
    private fun initUi() {
        val dividerItemDecoration = ViewItemDecoration(
            createEmptyView(),
            false,
            1f,
            1f, 1
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))

        binding.swipeRefresh.setColorSchemeResources(*intArrayOf(R.color.blue_text, R.color.blue_text))
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        /*Load Offers on Refresh*/
        loadOffers()
    }


    fun loadOffers() {
        try {
            if (GlobalUtility.isNetworkAvailable(activity)) {
                offersLiveData = viewModel.revuOffers
                // If any observer is already attached, for example while an earlier request is
                // still pending, no second subscription is made. Once attached, LiveData delivers
                // its current value, if it has one, straight away.
                if (!offersLiveData!!.hasObservers())
                    // Bound to the fragment's lifecycle, so updates pause while the fragment is
                    // below STARTED and the observer is removed when the fragment is destroyed.
                    offersLiveData!!.observe(this, offersObserver)
            } else {
                binding.swipeRefresh.setRefreshing(false)
                activity?.let {
                    messageDialog.showMessageDialog(
                        it,
                        getString(R.string.s_dialog_no_network)
                    )
                }
                TextViewHelper.setTextResource(binding.titleView, R.string.msg_network_unavailable)
            }
        } catch (e: Exception) {
        }
    }

    fun handleOffersResource(resource: Resource<RevUOfferResponse>) {
        when (resource.status) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                // Detaches after the first success so each load handles one result. An ERROR
                // leaves the observer attached, so later values still arrive and the next
                // loadOffers skips re-subscribing.
                offersLiveData!!.removeObserver(offersObserver)

                if (resource.data?.offers!=null&&!resource.data?.offers!!.isEmpty()) {
                    /*Fill Offers List*/
                    viewModel.setoffersList(resource.data?.offers)
                    // The adapter gets the list read back from the view model after storing, not
                    // the response list directly.
                    offersAdapter = viewModel.getoffersList()?.let { RevuOffersAdapter(requireActivity(), it) }
                    binding.recyclerView.setAdapter(offersAdapter)
                    offersAdapter!!.notifyDataSetChanged()
                    binding.titleView.setVisibility(View.GONE)
                } else {
                    // Null or empty offers land here. showEmptyState rewrites the title text only
                    // when the view model's stored list is non-null and empty; otherwise the title
                    // shows whatever text it already held.
                    binding.titleView.setVisibility(View.VISIBLE)
                    showEmptyState()
                }

                binding.swipeRefresh.setRefreshing(false)
            }

            Status.ERROR -> {
                /*Handle Error Case*/
                showEmptyState()
                binding.swipeRefresh.setRefreshing(false)
                // The error message is logged under this class's fully qualified name.
                Lg.e(
                    TAG,
                    resource.message
                )
            }
        }
    }

    private fun showEmptyState() {
        if (viewModel.getoffersList()!=null && viewModel.getoffersList()!!.isEmpty()) {
            binding.titleView.setVisibility(View.VISIBLE)
            TextViewHelper.setTextResource(binding.titleView, R.string.no_offers_found)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Handler() with no argument binds to the calling thread's Looper, which is the main
            // thread when the framework calls setMenuVisibility.
            Handler().postDelayed({ refreshDelayed() }, 1000)
        }
    }

    private fun refreshDelayed() {
        loadOffers()
    }

    private fun createEmptyView(): TextView {
        val noData = TextView(requireActivity())
        TextViewHelper.setText(noData, getString(R.string.msg_revu))
        noData.setTextColor(resources.getColor(R.color.c_shop_color))
        noData.setTypeface(null, Typeface.NORMAL)
        noData.setPadding(20, 20, 20, 10)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = 10
        layoutParams.topMargin = 10
        noData.setLayoutParams(layoutParams)
        return noData
    }



    companion object {
        val TAG: String = RevuFragment::class.java.name
    }
}
