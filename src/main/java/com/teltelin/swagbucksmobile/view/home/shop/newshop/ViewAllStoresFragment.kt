/*
 * Shows every merchant as an alphabetical list split into letter sections, with a side index for
 * jumping to a letter and a search box that filters the same merchants. bindViews starts the load
 * through LegacyShopViewModel and collects its allMerchants flow. Each non-empty emission is
 * filtered, sorted and stored back in the view model, then turned into the side index and
 * header/row items for a new adapter. Favorite toggles go to the view model, and its
 * favoriteResult flow writes the ids to a comma-separated preference. The search box reads
 * viewModel.merchantList, so it only finds merchants after the first non-empty emission.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.R
import unnamed.StoreListItem as ShopListModel
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import com.teltelin.swagbucksmobile.databinding.ActivityViewAllStoresBinding
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.StoreListAdapter as MerchantAdapter
import unnamed.SearchAdapter
import unnamed.SearchViewModel
import unnamed.logPageView
import unnamed.toMerchantData

@AndroidEntryPoint
class ViewAllStoresFragment : Hilt_ViewAllStoresFragment() {

    /**
     * Set in onCreateView and bindViews and cleared in onDestroyView, so the many non-null
     * assertions below assume the view is still alive.
     */
    private var binding: ActivityViewAllStoresBinding? = null
    /**
     * Replaced on every non-empty merchant emission and null before the first one, so calls
     * through it before then do nothing.
     */
    private var adapter: MerchantAdapter? = null

    private var searchAdapter: SearchAdapter? = null

    /**
     * Maps each side-index label to the recycler position of its section header; it is lateinit
     * and only built once merchants arrive.
     */
    lateinit var mapIndex: MutableMap<String, Int>
    lateinit var liveData: LiveData<Resource<MerchantListData>>

    private val viewModel: LegacyShopViewModel by viewModels()

    /**
     * SearchAdapter is given this same list instance, so the text watcher clears and refills it in
     * place rather than replacing it.
     */
    var searchResults = ArrayList<MerchantData>()

    /**
     * Scoped to the activity so the search results screen reached from here reads the same
     * instance that openSearchResults fills.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFavoriteResult(result)
    }

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    companion object {

        val CLASS_NAME: String = ViewAllStoresFragment::class.java.name

        /**
         * Set as the host activity's result whenever a favorite change comes back from the view
         * model.
         */
        val RESULT_CODE = 291
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_view_all_stores,
            container,
            false
        )

        // The listeners, collectors and first load are all set up from here, before the root view
        // is returned.
        bindViews(binding!!)
        return binding!!.root
    }

    fun bindViews(binding: ViewDataBinding) {

        // The cast throws if any other binding type is passed in.
        this.binding = binding as ActivityViewAllStoresBinding

        this.binding!!.backButton.setOnClickListener {
            AppUtility.hideKeyboard(requireActivity())
            navigateIfOnline()
        }
        loadMerchants()

        searchAdapter = SearchAdapter(this.requireActivity(), searchResults, analyticsService)
        binding.searchRecycler.layoutManager = LinearLayoutManager(
            requireActivity()
        )
        binding.searchRecycler.adapter = searchAdapter

        binding.clearButton.setOnClickListener {
            resetSearchView()
        }

        binding.searchEditText.addTextChangedListener(
            createSearchWatcher()
        )

        binding.searchEditText.requestFocus()
        collectFavoriteResults()
        collectAllMerchants()
    }

    /**
     * Back only navigates up when a network is available; offline it shows a dialog through
     * HomeActivity, and a failed cast is just logged.
     */
    fun navigateIfOnline() {
        if (GlobalUtility.isNetworkAvailable(requireContext())) {
            findNavController().navigateUp()
        } else {
            try {
                val homeActivity = (requireActivity() as HomeActivity)
                homeActivity.messageDialog.showMessageDialog(
                    homeActivity,
                    getString(R.string.s_dialog_no_network)
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Offline, the cached merchant list is emptied and the side index is hidden so the screen
     * shows only the network message.
     */
    fun loadMerchants() {
        if (GlobalUtility.isNetworkAvailable(requireContext())) {
            viewModel.getAllMerchantsList(false)
        } else {
            viewModel.merchantList.clear()
            adapter?.notifyDataSetChanged()
            binding?.sideIndex?.visibility = View.GONE
            binding?.sideIndex?.removeAllViews()
            binding?.emptyMessage?.visibility = View.VISIBLE
            binding?.emptyMessage?.text = getString(R.string.msg_network_unavailable)
        }
    }

    private fun toggleFavorite(merchant: MerchantData) {
        viewModel.updateFavoriteMerchant(merchant)
    }

    /**
     * The matching merchant from merchantList is passed along, or null if no merchant has this id.
     */
    private fun openMerchantDetail(merchantId: String) {
        findNavController().navigate(
            R.id.action_global_merchantDetail,
            bundleOf(
                "is_from_view_all_stores" to true,
                "key_merchant_id" to merchantId,
                "is_back" to true,
                "key_merchant_type" to "all",
                "key_merchant_list" to viewModel.merchantList
                    .find { it.id == merchantId }
            )
        )
    }

    /**
     * Collection runs in the view lifecycle scope, so it stops with the view, and a null emission
     * is ignored.
     */
    fun collectAllMerchants() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allMerchants.collectLatest { list ->
                list?.let {
                    displayMerchants(it)
                }
            }
        }
    }

    fun collectFavoriteResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a merchant id and favorite flag; an empty id is skipped.
            viewModel.favoriteResult.collectLatest { (merchantId, isFav) ->
                if (merchantId.isNotEmpty()) {
                    updateFavorite(merchantId, isFav)
                    try {
                        val homeActivity = requireActivity() as HomeActivity
                        homeActivity.setResult(RESULT_CODE, Intent())
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }

                }
            }
        }
    }

    private fun onFavoriteResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            // Without result data the flag defaults to false and the id to an empty string.
            val isFavorite = result.data?.getBooleanExtra("IsFavorite", false) ?: false
            val merchantId = result.data?.getStringExtra("MerchantID") ?: ""

            adapter?.updateFavoriteState(merchantId, isFavorite)
        }
    }

    fun updateFavorite(merchantId: String, isFavorite: Boolean) {
        saveFavoriteMerchant(merchantId, isFavorite)
    }

    /**
     * Reads the stored comma-separated ids into a set, adds or removes this id and writes the set
     * back. For example "a,b" with a favorite "c" gives the set {a, b, c}; the saved order follows
     * the HashSet, duplicates collapse and removing a missing id changes nothing.
     */
    private fun saveFavoriteMerchant(merchantId: String, isFav: Boolean) {
        val favList = preferenceManager.getString("favMerchantIds")
        val favSet: HashSet<String>
        if (TextUtils.isEmpty(favList)) {
            favSet = HashSet()
        } else {
            favSet = HashSet(
                listOf(
                    *favList!!.split(",").toTypedArray()
                )
            )
        }
        if (isFav) {
            favSet.add(merchantId)
        } else {
            favSet.remove(merchantId)
        }
        preferenceManager.save("favMerchantIds", TextUtils.join(",", favSet))

    }

    /**
     * The input is expected to be sorted, so each first letter starts one section. Apple, avocado,
     * Banana becomes header A, Apple, avocado, header B, Banana, where type 1 marks a header and
     * type 2 a merchant row.
     */
    fun buildSectionedList(merchants: List<MerchantData>) {
        val listItems = ArrayList<ShopListModel>()
        var lastHeader = ""

        for (i in merchants.indices) {
            val currentHeader = if (merchants[i].name.isNullOrEmpty()) {
                " "
            } else {
                // The first character is uppercased, so names starting with "a" and "A" share one
                // header.
                merchants[i].name?.get(0).toString().uppercase(Locale.getDefault())
            }

            if (lastHeader != currentHeader) {
                lastHeader = currentHeader
                listItems.add(
                    ShopListModel(
                        type = 1,
                        header = lastHeader
                    )
                )
                listItems.add(
                    ShopListModel(
                        merchantListData = merchants[i],
                        type = 2,
                        header = lastHeader
                    )
                )
            } else {
                listItems.add(
                    ShopListModel(
                        merchantListData = merchants[i],
                        type = 2,
                        header = lastHeader
                    )
                )
            }
        }

        adapter?.submitList(listItems)
    }

    /**
     * Only non-empty lists rebuild the screen; an empty emission goes to showEmptyMessage and
     * leaves any earlier rows in place.
     */
    fun displayMerchants(merchants: List<MerchantData>) {
        if (merchants.isNotEmpty()) {
            preferenceManager.save("cache_Time", System.currentTimeMillis())
            binding!!.emptyMessage.visibility = View.GONE
            // Names that are null or only whitespace are dropped, so later code can assume every
            // stored merchant has a name.
            viewModel.setMerchantList(
                merchants.filter { !it.name?.trim().isNullOrEmpty() } // Filter out invalid names
                    .sortedWith(MerchantNameComparator())
                    .toMutableList()
            )
            buildSideIndex(viewModel.merchantList)
            setupSideIndex()
            binding?.let {
                it.merchantRecycler.layoutManager = LinearLayoutManager(requireContext())
            }
            adapter = MerchantAdapter(
                analyticsService,
                onFavoriteToggled = ::toggleFavorite,
                onMerchantClicked = ::openMerchantDetail
            )
            binding?.let {
                it.merchantRecycler.adapter = adapter
            }
            // The side index above and these rows come from the same stored list, so the positions
            // in mapIndex match the rows built here.
            buildSectionedList(viewModel.merchantList)
            adapter?.notifyDataSetChanged()
        } else {
            showEmptyMessage()
        }
    }

    class MerchantNameComparator : Comparator<MerchantData> {
        override fun compare(a: MerchantData, b: MerchantData): Int {
            // Names are compared trimmed and in lowercase, so the order ignores case and leading
            // spaces.
            val nameA = a.name?.trim()?.lowercase() ?: "null"
            val nameB = b.name?.trim()?.lowercase() ?: "null"
            return compareValues(nameA, nameB)
        }
    }

    fun showEmptyMessage() {
        // The message only shows when no merchants are already stored.
        if (viewModel.merchantList.isEmpty()) {
            binding?.emptyMessage?.visibility = View.VISIBLE
            binding?.emptyMessage?.text = getString(R.string.no_offers_found)
        }
    }

    /**
     * Each new first letter maps to its header's position in the sectioned list: i merchants come
     * before it plus one header for each earlier letter, which is mapIndex.size minus the "#"
     * entry. Apple (i 0, size 1) maps to 0 and Banana (i 1, size 2) maps to 2, matching header A,
     * Apple, header B.
     */
    fun buildSideIndex(merchants: List<MerchantData>) {
        mapIndex = LinkedHashMap()
        // "#" always points to the top of the list.
        mapIndex["#"] = 0
        for (i in merchants.indices) {
            val name = merchants[i].name
            if (!name.isNullOrEmpty()) {
                val index = name.get(0).toString().uppercase(Locale.getDefault())
                if (mapIndex[index] == null) mapIndex[index] =
                    (mapIndex.size + i - 1)
            }
        }

        // Labels starting with a digit are removed only after every position is computed, so later
        // letters still count the digit sections that stay in the list. Digit-led merchants are
        // then reached through "#".
        val keysToRemove = mapIndex.keys.filter { it[0].isDigit() }
        for (key in keysToRemove) {
            mapIndex.remove(key)
        }
    }

    fun setupSideIndex() {
        try {
            binding?.sideIndex?.let {
                it.visibility = View.VISIBLE
                it.removeAllViews()
                // The LinkedHashMap keeps insertion order, so the labels are "#" followed by the
                // letters in list order.
                val indexList = ArrayList<String>(mapIndex.keys)
                for (index in indexList) {
                    val textView = layoutInflater.inflate(R.layout.side_index_item, null) as TextView
                    textView.text = index
                    textView.setOnClickListener {
                        scrollToSection(it)
                    }
                    it.addView(textView)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The tapped label's text is the key into mapIndex, and an offset of 0 puts that section's
     * header at the top of the list.
     */
    fun scrollToSection(view: View) {
        val index = (view as TextView).text
        binding?.let {
            val section = mapIndex[index]
            if (section != null) {
                (it.merchantRecycler.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(section, 0)
            }
        }
    }

    override fun onDestroyView() {
        // Dropping these references keeps the fragment from holding on to views after they are
        // gone.
        super.onDestroyView()
        adapter = null
        searchAdapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        searchAdapter = null
        // These references are dropped when the view is destroyed and again here, so the
        // binding does not outlive the view.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on first display.
        AnalyticsLogger.logPageView(
            analyticsService,
            "View All Stores",
            ViewAllStoresFragment::class.java.simpleName
        )
    }

    fun createSearchWatcher(): TextWatcher {
        return object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
            {
                // The clear button is hidden before each edit; onTextChanged shows it again when
                // text remains.
                binding!!.clearButton.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                try {
                    if (s.isNotEmpty()) {
                        binding!!.clearButton.visibility = View.VISIBLE
                        // Results are only searched once at least three characters are typed
                        if (s.length >= 3) {
                            binding!!.searchSection.visibility = View.VISIBLE
                            // The list is refilled from scratch on each keystroke, using the full
                            // stored merchant list rather than the previous matches.
                            searchResults.clear()
                            for (merchant in viewModel.merchantList) {
                                // The name is asserted non-null because displayMerchants kept only
                                // named merchants. Both sides are trimmed and lowercased, so
                                // "cart" matches "Blue Cart ".
                                val merchantName = merchant.name!!.trim { it <= ' ' }.lowercase(Locale.getDefault())
                                val searchText = s.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
                                if (merchantName.contains(searchText)) {
                                    searchResults.add(merchant)
                                }
                            }
                            searchAdapter!!.notifyDataSetChanged()
                            if (searchResults.size > 0) {
                                // One to five matches show only in the inline list; more than five
                                // also show the "see all" link.
                                if (searchResults.size > 5) {
                                    binding!!.seeAllResults.visibility = View.VISIBLE
                                } else {
                                    binding!!.seeAllResults.visibility = View.GONE
                                }
                                binding!!.seeAllResults.text =
                                    String.format(getString(R.string.see_all_results_for), s)
                                // The current matches are handed to the shared view model before
                                // the search box is reset.
                                binding!!.seeAllResults.setOnClickListener {
                                    openSearchResults(s)
                                    resetSearchView()
                                }
                            } else if (searchResults.size == 0) {
                                // With no matches the same link is reused to show a "no results"
                                // message.
                                binding!!.seeAllResults.visibility = View.VISIBLE
                                binding!!.seeAllResults.text =
                                    String.format(getString(R.string.no_results_for), s)
                            }
                            searchAdapter!!.setSearchText(s.toString())
                        }
                    } else {
                        // Emptying the text hides the results and keyboard.
                        binding!!.searchEditText.clearFocus()
                        binding!!.searchSection.visibility = View.GONE
                        binding!!.clearButton.visibility = View.GONE
                        AppUtility.hideKeyboard(requireActivity())
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    fun resetSearchView() {

        binding?.let {

        binding!!.searchEditText.clearFocus()

        // Setting empty text triggers the watcher's empty branch; the "see all" link is hidden
        // separately below because that branch leaves it visible.
        binding!!.searchEditText.setText("")

            binding!!.searchSection.visibility = View.GONE

            binding!!.seeAllResults.visibility = View.GONE

            binding!!.clearButton.visibility = View.GONE
        }


        AppUtility.hideKeyboard(requireActivity())
    }

    /**
     * Matches are converted with toMerchantData for the shared view model, and the query is passed
     * on trimmed.
     */
    fun openSearchResults(query: CharSequence) {
        searchViewModel.setSearchResults(
            searchResults.map { it.toMerchantData() }
        )
        val args = bundleOf(
            "searchString" to query.toString().trim { it <= ' ' }
        )

        findNavController().navigate(
            R.id.shopViewAllSearchResultsFragment,
            args
        )
    }
}
