/*
 * Shows a paged, pull-to-refresh list of offers in a RecyclerView, with a Compose scaffold that
 * handles tab changes, in-app web links and navigation. Each resume resets pagination and calls
 * fetchDiscoverOffers, which asks DiscoverViewModel for a page and collects offerwallFlow into
 * handleOffersResult. Scrolling near the end bumps page and fetches again. handleOffersResult
 * clears the shared offers list on a first-page success that is not paginating, appends new
 * offers, marks the last page when none come back, and shows a logout dialog on code 400.
 * Impression URLs are sent at most once per script and placement ID until a refresh, or until a
 * resume not flagged as coming back from offer detail.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.networking.data.model.response.OfferBean
import com.teltelin.modules.networking.data.model.response.OfferResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.OfferLauncher
import com.teltelin.swagbucksmobile.utils.PaginationListener
import com.teltelin.swagbucksmobile.utils.changeTab
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DiscoverOffersAdapter
import unnamed.FragmentSwagbucksDiscoverBinding
import timber.log.Timber as Logger
import unnamed.MessageDialog as MessageDialogHelper
import unnamed.MessageViewUtils
import unnamed.MusketeersTheme
import unnamed.OfferUtils
import unnamed.OnOfferClickListener
import unnamed.SwaguleAppScaffold

/**
 * Hilt fills the three lateinit fields below, so they must not be read before the fragment is
 * attached.
 */
@AndroidEntryPoint
class SwagbucksDiscoverFragment :
    Hilt_SwagbucksDiscoverFragment() {

    @Inject
    lateinit var mOfferLauncher: OfferLauncher

    @Inject
    lateinit var mMessageDialog: MessageDialogHelper

    @Inject
    lateinit var mPreferenceManager: AppPreferenceManager

    private var _binding: FragmentSwagbucksDiscoverBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared throws.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is built over offers, and every list change here goes through offers followed by
     * notifyDataSetChanged in refreshListState.
     */
    private var offersAdapter: DiscoverOffersAdapter? = null
    /**
     * True from a scroll-triggered load until a reset. It makes LOADING add a footer and stops a
     * success from clearing the list.
     */
    private var isPaginating = false
    /**
     * Set when a successful response has no offers. PaginationListener reads it through
     * isLastPageRv.
     */
    private var isLastPage = false
    /**
     * True while a pagination footer is shown. PaginationListener reads it through isLoadingRv.
     */
    private var isLoading = false
    /**
     * Shared with the adapter and cleared by onRefresh and by a first-page success, so it is the
     * single source for positions passed to openOfferDetail.
     */
    var offers = mutableListOf<OfferBean>()

    private val discoverViewModel: DiscoverViewModel by viewModels()
    private val logoutViewModel by activityViewModels<LogoutViewModel>()

    /**
     * Page numbering starts at 1. loadMoreItems raises it, and resetPagination puts it back to 1.
     */
    private var page = 1
    /**
     * Scripts and placement IDs already reported. recordImpression checks both lists, so a repeat
     * of either one is skipped.
     */
    private val impressionScripts = mutableListOf<String>()
    private val impressionPlacementIds = mutableListOf<String>()
    /**
     * Handle to the current offerwallFlow collector, kept so the next fetch can cancel it.
     */
    private var offersJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSwagbucksDiscoverBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout follow the view's lifecycle, not the
        // fragment's.
        _binding?.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared in onDestroyView, so the binding does not outlive the view.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup MusketeersTheme + Content
        binding.composeView.setContent {
            MusketeersTheme {
                SwaguleAppScaffold(
                    onBottomTabChange = { dest -> changeTab(dest) },
                    openInAppURL = { link -> InAppWebView.start(requireContext(), false, link, null) },
                    onNavigate = { destinationId, args -> findNavController().navigate(destinationId, args) }
                )
            }
        }

        initUi()
        collectMessages()
    }

    private fun initUi() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvOffers.layoutManager = linearLayoutManager
        // Clicks report only a position, which openOfferDetail looks up in offers.
        offersAdapter = DiscoverOffersAdapter(requireContext(), offers, object : OnOfferClickListener {
            override fun onOfferClick(position: Int) {
                openOfferDetail(position)
            }
        })
        offersAdapter?.setOnImpressionListener { recordImpression(it) }
        binding.rvOffers.adapter = offersAdapter
        // The listener asks for the two flags below before it calls loadMoreItems, so both must be
        // kept up to date by handleOffersResult and resetPagination.
        binding.rvOffers.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun isLastPageRv(): Boolean {
                return isLastPage
            }

            override fun isLoadingRv(): Boolean {
                return isLoading
            }

            // Example: page 1 is shown, the user scrolls, page becomes 2 and isPaginating is true.
            // The coming success then appends to offers instead of clearing it.
            override fun loadMoreItems() {
                isPaginating = true
                page++
                fetchDiscoverOffers()
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue_text, R.color.blue_text)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun collectMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older message if a newer one arrives first.
            discoverViewModel.showMessageFlow
                .collectLatest { messageEvent ->
                    this@SwagbucksDiscoverFragment.showErrorDialog(messageEvent.message)
                }
        }
    }

    private fun recordImpression(offerBean: OfferBean) {
        // Stops early for offers OfferUtils says to skip and for scripts already sent.
        if (OfferUtils.shouldSkipImpression(offerBean) || impressionScripts.contains(offerBean.impressionScript)) return
        // check if we already have an impression recorded with the same placementID
        val isImpressionRecorded =
            impressionPlacementIds.contains(offerBean.placementID.toString())
        if (isImpressionRecorded) return
        // Nothing is sent or recorded when impressionScript is null.
        offerBean.impressionScript?.let {
            discoverViewModel.callImpressionUrl(it)
            impressionScripts.add(it)
            impressionPlacementIds.add(offerBean.placementID.toString())
        }
    }

    /**
     * Clears both impression lists and the offers, so a pull-to-refresh reports impressions again
     * and reloads from page 1.
     */
    private fun onRefresh() {
        resetPagination()
        impressionScripts.clear()
        impressionPlacementIds.clear()
        offers.clear()
        fetchDiscoverOffers()
    }

    fun fetchDiscoverOffers() {
        // Writes 0L under this preference key on every call, whether the network is up or not.
        mPreferenceManager.save("PREF_LAST_APM_13_CALL_TIMESTAMP", 0L)
        if (GlobalUtility.isNetworkAvailable(activity)) {
            // Requests the current page with a page size of 50 and refresh = true; the page
            // counter also steers the clear-or-append choice in handleOffersResult.
            discoverViewModel.getDiscoverOffers(page, 50, refresh = true)
            // Each call cancels the previous collector and launches a new one on the view's
            // lifecycleScope, so only one collector runs handleOffersResult for each emission.
            offersJob?.cancel()
            offersJob = viewLifecycleOwner.lifecycleScope.launch {
                discoverViewModel.offerwallFlow.collect {
                    handleOffersResult(it)
                }
            }
        } else {
            // Offline path: refreshListState runs first, then the no-network text is written into
            // the same rlNoInternet view, the spinner stops and a dialog is shown.
            refreshListState()
            MessageViewUtils.showMessage(
                binding.rlNoInternet,
                requireContext().getString(R.string.msg_network_unavailable)
            )
            binding.swipeRefreshLayout.isRefreshing = false
            mMessageDialog.showMessageDialog(
                requireActivity(),
                requireContext().getString(R.string.s_dialog_no_network)
            )
        }
    }


    /**
     * A null result has a null status and so takes the else branch.
     */
    private fun handleOffersResult(result: Resource<OfferResponse>?) {
        when (result?.status) {
            Status.LOADING -> {
                // A LOADING state for a first-page or refresh request changes nothing here.
                if (isPaginating) {
                    isLoading = true
                    offersAdapter?.addLoadingFooter()
                }
            }

            Status.SUCCESS -> {
                hideLoadingFooter()
                result.data?.let { response ->
                    if (!isPaginating && page == 1) {
                        offers.clear()
                        offersAdapter?.clearItems()
                    }

                    // An empty or null offer list ends pagination, so the listener stops asking
                    // for more pages.
                    if (!response.offers.isNullOrEmpty()) {
                        offers.addAll(response.offers ?: emptyList())
                    } else {
                        isPaginating = false
                        isLastPage = true
                    }
                    // Refresh the list
                    refreshListState()
                }
                binding.swipeRefreshLayout.isRefreshing = false // Stop the pull-to-refresh
            }

            else -> {
                // A 400 in either the status code or the body's responseCode shows the logout
                // dialog and returns at once. The list, footer and refresh indicator are then left
                // as they are. If the activity is gone, the normal error handling below runs
                // instead.
                if (result?.code == 400 || (result?.data?.responseCode == 400)) {
                    activity?.let {
                        mMessageDialog.showLogoutDialog(
                            requireActivity(),
                            requireActivity(),
                            result.message,
                            logoutViewModel
                        )
                        return
                    }
                }
                refreshListState()
                hideLoadingFooter()
                binding.swipeRefreshLayout.isRefreshing = false // Stop the refresh on error

                Logger.d(result?.message)
            }
        }
    }


    private fun openOfferDetail(position: Int) {
        // Analytics run inside try, so a failure here, such as a position no longer in offers,
        // does not block navigation.
        try {
            val bundleAnalytics = Bundle()
            bundleAnalytics.putString("ItemValue", offers[position].header)
            bundleAnalytics.putInt("ClickLocation", 2)
            AppUtility.fireBaseCustomAnalytics(
                requireContext(), "Discover_select",
                "Discover_select",
                bundleAnalytics
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        if (GlobalUtility.isNetworkAvailable(activity)) {
            // getOrNull avoids a crash. For a missing offer, the template passes the text "null"
            // as placement ID and a null funnel ID.
            val offerBean: OfferBean? = offers.getOrNull(position)
            findNavController().navigate(
                R.id.commonOfferDetailFragment, bundleOf(
                    "key_offer_placement_id" to "${offerBean?.placementID}",
                    "key_revu" to "RevU",
                    "key_funnel_id" to offerBean?.funnelID
                )
            )
        } else {
            activity?.let {
                mMessageDialog.showMessageDialog(
                    it,
                    requireContext().getString(R.string.s_dialog_no_network)
                )
            }
        }
    }

    private fun hideLoadingFooter() {
        // The footer is only ever added while paginating, so it is only removed in that case.
        if (isPaginating) {
            offersAdapter?.removeLoadingFooter()
            isLoading = false
        }
    }

    private fun resetPagination() {
        // Runs before isPaginating is cleared. Otherwise hideLoadingFooter would skip the footer
        // removal.
        hideLoadingFooter()
        page = 1
        isPaginating = false
        isLastPage = false
        isLoading = false
    }

    private fun refreshListState() {
        // A non-empty list hides the message view and redraws the rows. An empty list shows the
        // no-offers message.
        if (offers.size > 0) {
            try {
                binding.rlNoInternet.visibility = View.GONE
                offersAdapter?.notifyDataSetChanged()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            showEmptyState()
        }
    }

    private fun showEmptyState() {
        binding.rlNoInternet.visibility = View.VISIBLE
        MessageViewUtils.showMessage(
            binding.rlNoInternet,
            requireContext().getString(R.string.no_offers_found)
        )
    }

    override fun onResume() {
        super.onResume()
        // Coming back from offer detail keeps the impression lists, so offers already reported are
        // not sent again.
        if (arguments?.getBoolean("isFromOfferDetail", false) != true) {
            impressionScripts.clear()
            impressionPlacementIds.clear()
        }
        // Every resume triggers a fetch, including the first one after onViewCreated. It starts
        // again from the first page, which replaces the list instead of appending to it.
        resetPagination()
        fetchDiscoverOffers()
    }

    companion object {
        /**
         * Fully qualified class name, usable as a tag for this fragment.
         */
        val TAG: String = SwagbucksDiscoverFragment::class.java.name
    }
}
