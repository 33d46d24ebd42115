/*
 * Shows one category of shop merchants, chosen by the "shopType" and "title" intent extras.
 * setBinding reads the extras first, because loadMerchants branches on shopType. loadMerchants
 * then picks a source. For favorites it uses the view model's favoriteMerchants flow. For popular
 * and recommended it uses a cached temp JSON file when the cache check passes. Otherwise it
 * observes the LiveData returned by viewModel.getOffers. Every source ends in showMerchants, which
 * stores the list in the view model and rebuilds the RecyclerView adapter. onResume sends an
 * analytics screen view named after the category.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AllStoresBinding as ActivityViewAllBinding
import unnamed.LS1
import unnamed.SearchResultsAdapter as MerchantAdapter
import androidx.databinding.ViewDataBinding
import unnamed.UrlConfig
import timber.log.Timber

@AndroidEntryPoint
class ViewAllActivity : Hilt_ViewAllActivity() {

    private val TAG = ViewAllActivity::class.java.name
    private lateinit var binding: ActivityViewAllBinding
    private val viewModel by viewModels<ShopViewModel>()
    /**
     * Holds the LiveData from the latest getOffers call, so its observers can be removed when a
     * result arrives or before a new request replaces it.
     */
    private var merchantListLiveData: LiveData<Resource<MerchantListData>>? = null
    private var adapter: MerchantAdapter? = null
    var selectedMerchant: MerchantData? = null
    /**
     * Chooses both the data source in loadMerchants and the analytics screen name in onResume; a
     * null or unrecognised value goes straight to getOffers.
     */
    private var shopType: String? = null
    private var title: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_view_all
    }
    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityViewAllBinding
        // Must run before loadMerchants, which reads shopType and title.
        readIntentExtras()
        loadMerchants()
        binding.backIv.setOnClickListener {
            LS1.e(it)
            onBackPressed()
        }

        // Collects for the whole activity lifetime, whatever the shopType. Empty emissions are
        // ignored, so they never show the empty state or clear a list already on screen.
        lifecycleScope.launch {
            viewModel.favoriteMerchants.collect { merchantList ->
                if (merchantList.isNotEmpty()) {
                    binding.listviewEmptyViewAllShopStores.visibility = View.GONE
                    showMerchants(merchantList)
                }
            }
        }
    }

    /**
     * LOADING does nothing. SUCCESS and ERROR both remove the observers, so each getOffers request
     * delivers at most one final result.
     */
    private fun handleMerchantResult(result: Resource<MerchantListData>) {
        when (result.status) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                merchantListLiveData!!.removeObservers(this)
                binding.listviewEmptyViewAllShopStores.visibility = View.GONE
                // Only status 200 shows merchants and 400 shows the server message. Any other code
                // leaves the list as it was, with the empty view already hidden.
                if (result.data!!.status == 200) {
                    result.data?.merchants?.let {
                        showMerchants(it)
                    }
                } else if (result.data?.status == 400) {
                    messageDialog.showMessageDialog(this@ViewAllActivity, result.data?.message)
                }
            }

            Status.ERROR -> {
                merchantListLiveData!!.removeObservers(this)
                // A null error message logs an empty line.
                Timber.d(result.message ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null or unlisted shopType sends no screen view event.
        when (shopType) {
            "recommended" -> {
                val screenName = "View all recommended stores"
                val mFireBaseCustomAnalyticsScreenViewEventName = ViewAllActivity::class.simpleName
                AppUtility.setFireBaseCustomAnalyticsScreenView(this, screenName, mFireBaseCustomAnalyticsScreenViewEventName)

            }

            "popular" -> {
                val screenName = "View all popular stores"
                val mFireBaseCustomAnalyticsScreenViewEventName = ViewAllActivity::class.simpleName
                AppUtility.setFireBaseCustomAnalyticsScreenView(this, screenName, mFireBaseCustomAnalyticsScreenViewEventName)

            }

            "favorites" -> {
                val screenName = "View all favorite stores"
                val mFireBaseCustomAnalyticsScreenViewEventName = ViewAllActivity::class.simpleName
                AppUtility.setFireBaseCustomAnalyticsScreenView(this, screenName, mFireBaseCustomAnalyticsScreenViewEventName)

            }

            "featured" -> {
                val screenName = "View all featured stores"
                val mFireBaseCustomAnalyticsScreenViewEventName = ViewAllActivity::class.simpleName
                AppUtility.setFireBaseCustomAnalyticsScreenView(this, screenName, mFireBaseCustomAnalyticsScreenViewEventName)

            }

        }
    }

    private fun readIntentExtras() {
        shopType = intent.getStringExtra("shopType")
        title = intent.getStringExtra("title")
    }

    private fun loadMerchants() {
        // Without a network connection no source is tried, so the screen keeps its layout's
        // initial state.
        if (GlobalUtility.isNetworkAvailable(this)) {
            when (shopType) {
                "favorites" -> {
                    // Returns early; the list arrives later through the favoriteMerchants
                    // collector started in setBinding.
                    viewModel.getFavoriteMerchants()
                    return
                }

                "popular" -> {
                    // The cache is used only when isCacheTime accepts the stored "cache_Time"
                    // against SHOP_CACHE_TIME and the temp file exists; otherwise this case falls
                    // through to getOffers.
                    if (AppUtility.isCacheTime(
                            preferenceManager.getLong("cache_Time"),
                            UrlConfig.SHOP_CACHE_TIME
                        )
                    ) {
                        if (AppUtility.getDataTempFile(this, "/apm-19.most.json") != null) {
                            binding.listviewEmptyViewAllShopStores.visibility = View.GONE
                            GsonBuilder().create().fromJson(
                                AppUtility.getDataTempFile(this, "/apm-19.most.json"),
                                MerchantListData::class.java
                            ).merchants?.let {
                                showMerchants(it)
                            }
                            return
                        }
                    }
                }

                "recommended" -> {
                    // Same cache rule as popular, but reads the recommended file.
                    if (AppUtility.isCacheTime(
                            preferenceManager.getLong("cache_Time"),
                            UrlConfig.SHOP_CACHE_TIME
                        )
                    ) {
                        if (AppUtility.getDataTempFile(this, "/apm-19.recommended.json") != null) {
                            binding.listviewEmptyViewAllShopStores.visibility = View.GONE
                            GsonBuilder().create().fromJson(
                                AppUtility.getDataTempFile(this, "/apm-19.recommended.json"),
                                MerchantListData::class.java
                            ).merchants?.let {
                                showMerchants(it)
                            }
                            return
                        }
                    }
                }
            }
            // Detaches this activity from the previous request's LiveData before replacing it, so
            // an older response cannot reach handleMerchantResult.
            merchantListLiveData?.removeObservers(this)
            merchantListLiveData = viewModel.getOffers(shopType)
            // Skips observing if the returned LiveData already has observers, so the result is not
            // handled twice.
            if (!merchantListLiveData!!.hasObservers()) {
                merchantListLiveData!!.observe(this) { merchantListDataResource -> handleMerchantResult(merchantListDataResource) }
            }
        }
    }

    /**
     * For a non-empty list, the header reads all_count_stores formatted with the count and title.
     * For example, 12 merchants with title "Popular" fills the placeholders with 12 and "Popular".
     * Each call builds a new adapter from a copy of the view model's list. A null or empty list
     * shows no_stores_found only when the view model holds no merchants, so earlier results stay
     * visible.
     */
    private fun showMerchants(merchantList: List<MerchantData>?) {
        // The list is made visible even when nothing will be shown in it.
        binding.allRv.visibility = View.VISIBLE
        if (!merchantList.isNullOrEmpty()) {
            LS1.H(
                binding.tvAll,
                String.format(
                    getString(R.string.all_count_stores),
                    merchantList.size,
                    title
                )
            )
            // The view model keeps the list, and the adapter gets an ArrayList copy of it.
            viewModel.setMerchantList(merchantList.toMutableList())
            binding.allRv.layoutManager =
                LinearLayoutManager(this)
            adapter = MerchantAdapter(
                this@ViewAllActivity,
                preferenceManager
            )
            adapter?.setMerchants(ArrayList(viewModel.merchantList))
            binding.allRv.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else if (viewModel.merchantList.isEmpty()) {
            binding.listviewEmptyViewAllShopStores.visibility = View.VISIBLE
            LS1.H(binding.listviewEmptyViewAllShopStores, getString(R.string.no_stores_found))
        }
    }

    fun onFilterChanged(filterIndex: Int, filterName: String?, filterType: String?) {

    }

    fun onSectionChanged(sectionIndex: Int, sectionName: String?) {

    }
}
