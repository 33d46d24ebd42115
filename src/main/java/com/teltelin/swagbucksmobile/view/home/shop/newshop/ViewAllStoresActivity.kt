/*
 * Shows all merchants as an alphabetical list grouped under letter headers, with a tappable letter
 * sidebar and an inline name search. Once the binding is set, the activity asks ShopViewModel for
 * merchants and collects its allMerchants flow. Each non-null emission is filtered, sorted and
 * stored back in the view model, then turned into a letter-to-position map, sidebar views and a
 * header/item list for the adapter. Typing in the search field filters the view model's
 * merchantList into filteredMerchants for a second adapter. Favorite toggles go to the view model,
 * and its favoriteResult flow saves them as a comma-separated preference and sets a result for the
 * caller.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.R
import unnamed.StoreListItem as ShopListModel
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import com.teltelin.swagbucksmobile.databinding.ActivityViewAllStoresBinding
import unnamed.LS1
import unnamed.StoreListAdapter as MerchantListAdapter
import androidx.databinding.ViewDataBinding
import unnamed.SearchAdapter as SearchMerchantAdapter
import unnamed.AnalyticsService
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies analyticsService, which both the merchant list adapter and the search adapter
 * receive.
 */
@AndroidEntryPoint
class ViewAllStoresActivity : Hilt_ViewAllStoresActivity() {

    private val shopViewModel: ShopViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    private var viewBinding: ActivityViewAllStoresBinding? = null

    /**
     * Maps a sidebar label to the adapter position of its header row. It is lateinit, so
     * buildAlphabetIndex must run before the sidebar is built or a letter is tapped.
     */
    lateinit var mapIndex: MutableMap<String, Int>
    lateinit var liveData: LiveData<Resource<MerchantListData>>

    private var merchantAdapter: MerchantListAdapter? = null

    // For "See all results for..." step screen
    var filteredMerchants: ArrayList<MerchantData> = ArrayList()
    /**
     * Shows filteredMerchants, which is cleared and refilled in place before each notify, so that
     * same ArrayList instance must be kept rather than reassigned.
     */
    private var storeAdapter: SearchMerchantAdapter? = null

    /**
     * Returning from MerchantDetailActivity with RESULT_OK carries the merchant's new favorite
     * flag, so the visible row is updated without reloading the list. Missing extras fall back to
     * false and an empty ID.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val fav = result.data?.getBooleanExtra("IsFavorite", false) ?: false
            val merchId = result.data?.getStringExtra("MerchantID") ?: ""
            merchantAdapter?.updateFavoriteState(merchId, fav)   // update row live
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_view_all_stores

    companion object {
        val TAG: String = ViewAllStoresActivity::class.java.name
    }

    /**
     * Positions count the header rows that buildGroupedList inserts. When a first character is
     * first seen at merchant i, mapIndex.size - 1 equals the headers already placed before it. For
     * Apple, Avon, Best, "A" gets 0 + 1 - 1 = 0 and "B" gets 2 + 2 - 1 = 3, matching the rows [A,
     * Apple, Avon, B, Best].
     */
    private fun buildAlphabetIndex(merchants: List<MerchantData>) {
        mapIndex = mutableMapOf()
        mapIndex["#"] = 0   // Special item for numeric/blank

        for (i in merchants.indices) {
            val name = merchants[i].name
            // Only the first merchant with each uppercase first character is recorded; because the
            // list is sorted case-insensitively, that merchant starts its group.
            if (name != null && name.isNotEmpty()) {
                val firstChar = name[0].toString().uppercase(Locale.getDefault())

                if (mapIndex[firstChar] == null) {
                    // Offset by the letter headers already added, not counting "#"
                    mapIndex[firstChar] = i + mapIndex.size - 1
                }
            }
        }

        // Remove any index key with a number as the first char
        val badKeys = mapIndex.keys.filter { key -> key.first().isDigit() }
        // Digit keys have already counted in the offsets above, since their headers still appear
        // in the grouped list. They are dropped only from the sidebar, where the "#" entry jumps
        // to position 0 instead.
        for (badKey in badKeys) mapIndex.remove(badKey)
    }

    /**
     * Favorites are kept in preferences as one comma-separated string of merchant IDs. Reading it
     * into a HashSet collapses duplicates, so adding an ID twice or removing an absent one changes
     * nothing. The order written back follows the HashSet, not the order of insertion.
     */
    private fun saveFavoriteMerchant(merchantID: String, isFavorite: Boolean) {
        val favoritesCSV = preferenceManager.getString("favMerchantIds")
        val favSet: MutableSet<String?>
        favSet = if (TextUtils.isEmpty(favoritesCSV)) {
            // No favorites yet
            HashSet<String?>()
        } else {
            HashSet<String?>(listOf(*favoritesCSV!!.split(",").toTypedArray()))
        }

        if (isFavorite) {
            favSet.add(merchantID)
        } else {
            favSet.remove(merchantID)
        }

        // An empty set joins to an empty string, which the isEmpty check above reads back as no
        // favorites.
        preferenceManager.save("favMerchantIds", TextUtils.join(",", favSet))
    }

    private fun setFavorite(merchantID: String, favoriteValue: Boolean) {
        saveFavoriteMerchant(merchantID, favoriteValue)
    }

    /**
     * Wires every view listener, then starts two collectors. refreshMerchants runs first, but its
     * data reaches the screen only through the allMerchants collector started at the end.
     */
    override fun setBinding(binding: ViewDataBinding) {
        viewBinding = binding as ActivityViewAllStoresBinding
        viewBinding!!.backButton.setOnClickListener { view: View? ->
            LS1.e(view)
            AppUtility.hideKeyboard(this)
            this.onBackPressed()
        }
        refreshMerchants()

        storeAdapter = SearchMerchantAdapter(this, filteredMerchants, analyticsService)
        viewBinding!!.searchRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding!!.searchRecycler.adapter = storeAdapter

        viewBinding!!.clearButton.setOnClickListener { view: View? ->
            LS1.e(view)
            clearSearch()
        }

        viewBinding!!.searchEditText.addTextChangedListener(object : TextWatcher {
            // Every edit hides the clear button first; onTextChanged shows it again whenever text
            // remains.
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                viewBinding!!.clearButton.visibility = View.GONE
            }

            override fun onTextChanged(charSequence: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                try {
                    // Empty text, including the reset done by clearSearch, hides the search
                    // section and the keyboard.
                    if (charSequence.length > 0) {
                        viewBinding!!.clearButton.visibility = View.VISIBLE
                        // Filter only from the third character on
                        if (charSequence.length >= 3) {
                            viewBinding!!.searchSection.visibility = View.VISIBLE
                            filteredMerchants.clear() // clear the previous search results
                            // Searches the filtered, sorted list stored by showMerchantList, so
                            // results keep alphabetical order. The name!! relies on that list
                            // holding only non-blank names.
                            for (obj in shopViewModel.merchantList) {
                                // Match against the trimmed, lower-cased merchant name
                                val name: String = obj.name!!.trim { it <= ' ' }.lowercase(
                                    Locale.getDefault()
                                )
                                val filterVal: String =
                                    charSequence.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
                                if (name.contains(filterVal)) filteredMerchants.add(obj)
                            }
                            storeAdapter!!.notifyDataSetChanged()

                            // "See all results for..." logic
                            if (filteredMerchants.size > 0) {
                                if (filteredMerchants.size > 5) viewBinding!!.seeAllResults.visibility =
                                    View.VISIBLE else viewBinding!!.seeAllResults.visibility = View.GONE
                                LS1.H(
                                    viewBinding!!.seeAllResults,
                                    String.format(getString(R.string.see_all_results_for), charSequence)
                                )
                                viewBinding!!.seeAllResults.setOnClickListener { view: View? ->
                                    LS1.e(view)
                                    val intent = Intent(this@ViewAllStoresActivity, ViewAllSearchResultsActivity::class.java)
                                    // Set in companion object!
                                    ViewAllSearchResultsActivity.setSearchResultsList(filteredMerchants)
                                    intent.putExtra("searchString", charSequence.toString().trim { it <= ' ' })
                                    startActivity(intent)
                                    // Resets the field after launching, so the user comes back to
                                    // an empty search.
                                    clearSearch()
                                }
                            } else if (filteredMerchants.size == 0) {
                                viewBinding!!.seeAllResults.setOnClickListener(null)
                                viewBinding!!.seeAllResults.visibility = View.VISIBLE
                                LS1.H(
                                    viewBinding!!.seeAllResults,
                                    String.format(getString(R.string.no_results_for), charSequence)
                                )
                            }
                            storeAdapter!!.setSearchText(charSequence.toString())
                        }
                    } else {
                        viewBinding!!.searchEditText.clearFocus()
                        viewBinding!!.searchSection.visibility = View.GONE

                        viewBinding!!.clearButton.visibility = View.GONE
                        AppUtility.hideKeyboard(this@ViewAllStoresActivity)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun afterTextChanged(arg0: Editable) {}
        })
        // Each favoriteResult pairs a merchant ID with its new flag, and an empty ID is ignored.
        // Otherwise the flag is saved to preferences, and ViewAllStoresFragment.RESULT_CODE is set
        // so the caller can tell that favorites changed.
        lifecycleScope.launch {
            shopViewModel.favoriteResult.collectLatest { result ->
                val merchantId = result.first
                val isFav = result.second

                if (merchantId.length > 0) {
                    setFavorite(merchantId, isFav)
                    setResult(ViewAllStoresFragment.RESULT_CODE, Intent())
                }
            }
        }
        // Null emissions are skipped, so the screen keeps its last list until data arrives. An
        // empty list falls through to showEmptyState.
        lifecycleScope.launch {
            shopViewModel.allMerchants.collectLatest { merchants ->
                if (merchants != null) showMerchantList(merchants)
            }
        }
    }

    /**
     * Setting empty text also triggers the empty branch of onTextChanged. The explicit steps here
     * also hide seeAllResults, which that branch leaves alone.
     */
    private fun clearSearch() {
        viewBinding!!.searchEditText.clearFocus()
        LS1.H(viewBinding!!.searchEditText, "")
        viewBinding!!.searchSection.visibility = View.GONE
        viewBinding!!.seeAllResults.visibility = View.GONE
        viewBinding!!.clearButton.visibility = View.GONE
        AppUtility.hideKeyboard(this)
    }

    /**
     * Leaving requires a network connection. Offline, both the back button and system back show a
     * dialog, and the activity stays open.
     */
    override fun onBackPressed() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            super.onBackPressed()
        } else {
            messageDialog.showMessageDialog(this, getString(R.string.s_dialog_no_network))
        }
    }

    /**
     * Releases the binding and both adapters. scrollToLetter checks viewBinding for null before
     * using it.
     */
    override fun onDestroy() {
        super.onDestroy()
        merchantAdapter = null
        storeAdapter = null
        viewBinding = null
    }

    /**
     * Logs a screen view on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        AppUtility.setFireBaseCustomAnalyticsScreenView(this, "View All Stores", ViewAllStoresActivity::class.java.simpleName)
    }

    // ========== Alphabetical Index Sidebar ==========
    private fun buildIndexSidebar() {
        // Inflates one TextView per mapIndex key, in the map's iteration order. mutableMapOf keeps
        // insertion order, so "#" comes first, followed by letters in list order. Any exception
        // stops the loop silently, leaving the views added so far.
        try {
            viewBinding!!.sideIndex.visibility = View.VISIBLE
            viewBinding!!.sideIndex.removeAllViews()
            val letters = ArrayList(mapIndex.keys)
            for (letter in letters) {
                val index = layoutInflater.inflate(R.layout.side_index_item, null) as TextView
                LS1.H(index, letter)
                index.setOnClickListener { view ->
                    LS1.e(view)
                    scrollToLetter(view)
                }
                viewBinding!!.sideIndex.addView(index)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Looks up the tapped label's text in mapIndex; an unknown label or a missing binding returns
     * without scrolling. An offset of 0 puts the header row at the top, instead of merely
     * scrolling it into view.
     */
    private fun scrollToLetter(view: View?) {
        val selectedIndex = (view as TextView).text
        val currentBinding = viewBinding ?: return
        val position = mapIndex[selectedIndex] ?: return
        val layoutManager = currentBinding.merchantRecycler.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Online, it asks the view model to load all merchants, passing false as given. Offline, it
     * clears the current list, hides the sidebar and shows a network message. Here it is called
     * only from setBinding.
     */
    private fun refreshMerchants() {

        if (GlobalUtility.isNetworkAvailable(this)) {
            shopViewModel.getAllMerchantsList(false)
        } else {
            shopViewModel.merchantList.clear()
            merchantAdapter?.notifyDataSetChanged()
            viewBinding!!.sideIndex.visibility = View.GONE
            viewBinding!!.sideIndex.removeAllViews()
            viewBinding!!.messageText.visibility = View.VISIBLE
            LS1.H(viewBinding!!.messageText, getString(R.string.msg_network_unavailable))
        }

    }

    private fun showMerchantList(merchants: List<MerchantData>) {
        // A non-empty input replaces the view model's list. Every later step works on this
        // filtered, sorted copy: the index, sidebar, grouping, search and detail lookup. Sorting
        // lowercases the trimmed name, so "apple" and "Avon" sort together.
        if (merchants.isNotEmpty()) {
            // Remember when the merchant list was last loaded
            preferenceManager.save("cache_Time", System.currentTimeMillis())
            viewBinding!!.messageText.visibility = View.GONE
            // Keep merchants with a non-blank name, sorted by trimmed name
            shopViewModel.setMerchantList(
                merchants
                    .filter { !it.name?.trim().isNullOrEmpty() }
                    .sortedBy { it.name?.trim()?.lowercase(Locale.getDefault()) }
                    .toMutableList())

            // Build alphabet index for side index sidebar
            buildAlphabetIndex(
                shopViewModel.merchantList)
            buildIndexSidebar()

            // Set up RecyclerView
            viewBinding!!.merchantRecycler.layoutManager = LinearLayoutManager(this)
            // A new adapter is built on every emission and replaces the one searchLauncher
            // updates. A merchant click opens the detail screen through searchLauncher so its
            // favorite result comes back. The merchant is looked up by ID and is passed as null if
            // it is not found.
            merchantAdapter = MerchantListAdapter(analyticsService, onFavoriteToggled = { merchant ->
                shopViewModel.updateFavoriteMerchant(merchant)
            }, onMerchantClicked = { merchantId: String ->
                val intent = Intent(this, MerchantDetailActivity::class.java)
                intent.putExtra("is_from_view_all_stores", true)
                intent.putExtra("is_back", true)
                intent.putExtra("key_merchant_id", merchantId)
                intent.putExtra("key_merchant_type", "all")
                val merchant = shopViewModel.merchantList.firstOrNull {
                    it.id == merchantId
                }
                intent.putExtra("key_merchant_list", merchant as Parcelable?)
                searchLauncher.launch(intent)

            }).also {init ->
                viewBinding!!.merchantRecycler.setAdapter(init)
            }

            // Setup grouped items
            buildGroupedList(shopViewModel.merchantList)
            (merchantAdapter)!!.notifyDataSetChanged()
        } else {
            showEmptyState()
        }
    }


    /**
     * The message appears only while the view model's list is also empty. If an earlier load
     * filled it, the old list stays visible.
     */
    private fun showEmptyState() {
        if (shopViewModel.merchantList.isEmpty()) {
            viewBinding!!.messageText.visibility = View.VISIBLE
            LS1.H(viewBinding!!.messageText, getString(R.string.no_offers_found))
        }
    }

    /**
     * Emits a header row (type 1) whenever the uppercase first character changes, then the
     * merchant row (type 2) tagged with that header. For example, Apple, avon, Best become [A,
     * Apple, avon, B, Best]. buildAlphabetIndex's position arithmetic assumes exactly this layout.
     * A null or empty name would be grouped under " ".
     */
    private fun buildGroupedList(list: List<MerchantData>) {
        val updatedList =  arrayListOf<ShopListModel>()
        var alphabets = ""
        for (i in list.indices) {
            var firstCharacter: String
            firstCharacter = if (list[i].name == null || list[i].name!!.isEmpty()) {
                " "
            } else {
                val storeName = list[i].name
                storeName?.get(0).toString().uppercase(Locale.getDefault())
            }
            if (alphabets == firstCharacter) {
                updatedList.add(ShopListModel(merchantListData = list[i], type = 2, header = alphabets))
            } else {
                alphabets = firstCharacter
                updatedList.add(ShopListModel(type = 1, header = alphabets))

                updatedList.add(ShopListModel(merchantListData = list[i], type = 2, header = alphabets))
            }
        }
        // Hands the grouped list to the adapter; showMerchantList then also calls
        // notifyDataSetChanged.
        merchantAdapter!!.submitList(updatedList)
    }
}
