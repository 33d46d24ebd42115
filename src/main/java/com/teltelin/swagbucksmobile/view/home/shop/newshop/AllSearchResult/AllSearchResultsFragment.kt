/*
 * Shows merchant search results held in a view model shared with the host activity. onCreateView
 * inflates the binding and collects the results while the view is at least STARTED. Each emission
 * goes to showSearchResults, which rebuilds the list adapter and the title. onResume hides the
 * home toolbar and onDestroy shows it again, both through setHomeNavVisible.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllSearchResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityViewAllSearchResultsBinding
import unnamed.AnalyticsTracker
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import timber.log.Timber as Logger
import unnamed.MerchantListAdapter2
import unnamed.SearchViewModel as SearchResultsViewModel

@AndroidEntryPoint
class AllSearchResultsFragment : Hilt_AllSearchResultsFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Scoped to the activity, so results produced elsewhere in the same activity are read here.
     */
    private val viewModel by activityViewModels<SearchResultsViewModel>()

    private var binding: ActivityViewAllSearchResultsBinding? = null

    companion object {
        val TAG: String = AllSearchResultsFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BindingInflater.inflate<ActivityViewAllSearchResultsBinding>(
                inflater,
                R.layout.activity_view_all_search_results,
                container,
                false
            ) as ActivityViewAllSearchResultsBinding
        // Collection stops when the view drops below STARTED and restarts when it is started
        // again, tied to the view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSearchResults().collect {
                    // The emitted list must be an ArrayList at runtime, or this cast throws
                    // ClassCastException.
                    showSearchResults(binding!!, it as ArrayList<MerchantData>)
                }
            }
        }
        return binding!!.root
    }


    fun showSearchResults(
        binding: ViewDataBinding,
        searchResultsList: ArrayList<MerchantData>
    ) {
        val searchBinding = binding as ActivityViewAllSearchResultsBinding
        this.binding = searchBinding
        // A missing "searchString" argument leaves query null, which is then passed both to the
        // adapter highlight and to the title.
        val query = this.arguments?.getString("searchString")
        // A new adapter is created on every emission instead of the existing one being updated.
        val adapter = MerchantListAdapter2(requireActivity(), searchResultsList, analyticsService)
        adapter.setMerchants(searchResultsList)
        adapter.setHighlightText(query)
        searchBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        searchBinding.recyclerView.adapter = adapter
        // The count goes in before the query, so the format string's placeholders must take them
        // in that order, e.g. 12 results and "shoes".
        searchBinding.titleView.text =
            String.format(getString(R.string.all_results_for), searchResultsList.size, query)
        searchBinding.imageView.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the hide done in onResume.
        setHomeNavVisible(true)
    }

    override fun onResume() {
        super.onResume()
        setHomeNavVisible(false)
    }

    // Failures (e.g. a host that is not HomeActivity) are only logged.
    fun setHomeNavVisible(visible: Boolean) {
        try {
            (requireActivity() as HomeActivity).setToolbarVisibility(visible)
        } catch (ex: Exception) {
            Logger.e(ex)
        }
    }

}
