/*
 * Shows a two-column grid of merchants on the home screen and lets the user toggle favorites. When
 * the shop feature is enabled, bindView calls initUi, which waits three seconds and then calls
 * loadMerchants. That method reads a cached JSON file while the cache is valid, and otherwise
 * observes the view model's offers LiveData, whose success handler rewrites the cache file and its
 * timestamp. Either path merges locally stored favorites into the list and calls updateUI, which
 * fills the adapter and refreshes the merchant table once it is stale. Favorite toggles show a
 * progress dialog that FavoriteToggleCollector dismisses when the view model reports a result.
 */
package com.teltelin.swagbucksmobile.view.home.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.GsonBuilder
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.Resource as OffersResource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.FavoriteToggleResult
import com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel
import com.rallelio.sdk.Button
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import com.teltelin.swagbucksmobile.databinding.FragmentHomeShopBinding
import unnamed.GridSpacingItemDecoration
import unnamed.HomeMerchantAdapter as MerchantAdapter
import unnamed.MerchantRepository
import unnamed.toMerchantData
import unnamed.ScrollControl
import unnamed.ScrollableContent
import unnamed.UrlConfig
import unnamed.logEvent
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding

/**
 * Legacy shop grid on the home screen.
 *
 * Fetches "popular" merchants via [LegacyShopViewModel.getOffers], merges favorites from a
 * local temp file, and populates [MerchantAdapter].
 * Favorite toggles route through [LegacyShopViewModel.toggleFavorite] and surface as
 * [FavoriteToggleResult] via [LegacyShopViewModel.favoriteToggleEvent].
 */
@AndroidEntryPoint
class HomeShopFragment : Hilt_HomeShopFragment(), ScrollableContent, ScrollControl, MerchantAdapter.Callback {

    @Inject lateinit var preferenceManager: AppPreferenceManager
    @Inject lateinit var merchantRepository: MerchantRepository
    @Inject lateinit var analyticsService: AnalyticsService

    lateinit var liveData: LiveData<OffersResource<MerchantListData>>
    /**
     * Kept as one instance in a field so that removeObserver can find the same reference that
     * observe registered; a fresh lambda would not match.
     */
    private val offersObserver = Observer<OffersResource<MerchantListData>> { handleOffersResponse(it) }

    /**
     * Set in bindView and cleared in onDestroyView, so it is non-null only while the fragment's
     * view exists.
     */
    private var homeShopBinding: FragmentHomeShopBinding? = null
    /**
     * activityViewModels gives this fragment the same view model instance as its host activity.
     */
    private val viewModel: LegacyShopViewModel by activityViewModels()
    private var adapter: MerchantAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_home_shop

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.homeShopBinding = binding as FragmentHomeShopBinding

        // With the flag off, the container is hidden and no loading starts, but favorite-toggle
        // collection and the title setup below still run.
        if (!FeatureFlag.hasFeature(Features.SHOP_ONLINE_HOME_SCREEN)) {
            this.homeShopBinding?.shopContainer?.visibility = View.GONE
        } else {
            initUi()
        }
        observeFavoriteToggleEvents()

        updateTitleVisibility()
    }

    private fun updateTitleVisibility() {
        // The flag chooses between the legacy title and the newer title layout; in the newer
        // layout both the "view all" text and the icon open the shop tab.
        if (FeatureFlag.hasFeature(Features.TMP_TITLE_SCREEN_MOB_8458)) {
            homeShopBinding?.let { b ->
                b.legacyTitle.visibility = View.GONE
                b.titleLayout.visibility = View.VISIBLE
                b.viewAllText.setOnClickListener { openShopTab() }
                b.viewAllIcon.setOnClickListener { openShopTab() }
            }
        } else {
            homeShopBinding?.let { b ->
                b.legacyTitle.visibility = View.VISIBLE
                b.titleLayout.visibility = View.GONE
            }
        }
    }

    private fun openShopTab() {
        analyticsService.logEvent("shop_view_all_home")
        (safeActivity as HomeActivity).setPushSelectedTab(R.id.nav_shop, 0)
    }

    /**
     * Defers the initial network call by 3 seconds after bind.
     */
    fun initUi() {
        // The 3000 ms delay is measured in milliseconds; the coroutine is tied to the view
        // lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            loadAfterDelay()
        }
    }

    /**
     * Any exception from loadMerchants is printed and swallowed, so a failed load leaves the grid
     * as it was instead of failing the coroutine.
     */
    private fun loadAfterDelay() {
        try {
            loadMerchants()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadMerchants() {

        // With no network, the grid is hidden, and nothing here retries later.
        if (GlobalUtility.isNetworkAvailable(requireActivity())) {
            // Use the cached merchant list while the cache is still valid
            if (AppUtility.isCacheTime(
                    preferenceManager.getLong("cache_Time"),
                    UrlConfig.SHOP_CACHE_TIME
                ) && context?.let {
                    // context?.let yields null when the fragment is detached, which also sends
                    // control to the network branch.
                    AppUtility.getDataTempFile(
                        it,
                        "/apm-19.most.json"
                    )
                } != null
            ) {
                val jsonOfferSubCategories = GsonBuilder().create()
                // The cached list is merged with favorites again, so favorites saved in the
                // favorites file after the cache was written still show.
                val offersSubCategoriesData = jsonOfferSubCategories.fromJson<MerchantListData>(
                    AppUtility.getDataTempFile(
                        requireContext(),
                        "/apm-19.most.json"
                    ), MerchantListData::class.java
                )

                val merchantListData = mergeFavorites(offersSubCategoriesData)
                updateUI(merchantListData)

            } else {
                // The LiveData is observed with the fragment itself as owner, so the observer is
                // removed explicitly in handleOffersResponse; the hasActiveObservers check keeps
                // it from being added twice.
                liveData = viewModel.getOffers("popular")
                if (!liveData.hasActiveObservers()) {
                    liveData.observe(this, offersObserver)
                }
            }
        } else {
            homeShopBinding!!.recyclerView.visibility = View.GONE
        }
    }

    private fun handleOffersResponse(response: OffersResource<MerchantListData>?) {
        // A SUCCESS with data status 200 refreshes the cache and the grid, and a SUCCESS with
        // status 400 offers logout. Any other data status only detaches the observer, ERROR does
        // the same, and LOADING keeps waiting.
        when (response?.status) {
            Status.SUCCESS -> {
                // Detaches the same observer instance registered in loadMerchants.
                liveData.removeObserver(offersObserver)
                if (response.data?.status == 200) {
                    AppUtility.removeTempFile(
                        context,
                        "/apm-19.most.json"
                    )
                    // merge favorite merchants
                    val merchantListData = mergeFavorites(response.data)

                    //store to file
                    val gson = GsonBuilder().create()
                    val jsonOfferSubCategories =
                        gson.toJson(merchantListData)
                    AppUtility.setDataTempFile(
                        context,
                        jsonOfferSubCategories,
                        "/apm-19.most.json"
                    )
                    // This timestamp is what loadMerchants passes to isCacheTime to decide whether
                    // the cached file can be reused.
                    preferenceManager.save("cache_Time", System.currentTimeMillis())

                    updateUI(merchantListData)

                } else if (response.data?.status == 400) {
                    messageDialog.showLogoutConfirmation(
                        requireActivity(),
                        response.data?.message
                    ) {
                        // Runs only when the user confirms the dialog.
                        logoutAndNavigate()
                    }
                }
            }

            Status.ERROR -> {
                liveData.removeObserver(offersObserver)
            }

            Status.LOADING -> {}
            null -> TODO()
        }
    }

    private fun updateUI(merchantListData: MerchantListData?) {
        if (isMerchantCacheStale()) {
            // Rewrites the merchant table on the IO dispatcher without blocking the calling
            // thread; the database refresh only runs when the last write is older than
            // MERCHANT_DAO_UPDATE_INTERVAL.
            lifecycleScope.launch(Dispatchers.IO) {
                // This uses the fragment's lifecycleScope rather than the view's, so the write can
                // outlive the view. A null merchant list becomes an empty list, which clears the
                // table and leaves it empty.
                insertDataIntoDB(merchantListData!!.merchants?.toMutableList() ?: ArrayList())
            }
        }

        // The grid is made visible even when the list is empty; in that case no adapter is
        // attached.
        homeShopBinding!!.recyclerView.visibility = View.VISIBLE
        if (merchantListData != null && merchantListData.merchants != null && merchantListData.merchants!!.size > 0) {

            // toMutableList hands the view model a new list, not the response's own list.
            viewModel.setMerchantList(merchantListData.merchants?.toMutableList() ?: arrayListOf())

            adapter = MerchantAdapter(
                requireActivity(),
                TAG,
                this,
                this.analyticsService
            )
            // Two columns; the spacing decoration uses the dp8 dimension converted to pixels.
            homeShopBinding!!.recyclerView.layoutManager = GridLayoutManager(activity, 2)

            val offsetRecycler = resources.getDimensionPixelSize(R.dimen.dp8)
            homeShopBinding!!.recyclerView.addItemDecoration(GridSpacingItemDecoration(offsetRecycler))
            // The cast needs the runtime list to be an ArrayList, which is the type Gson creates
            // for list fields.
            adapter!!.setMerchants(merchantListData.merchants as ArrayList<MerchantData>)
            homeShopBinding!!.recyclerView.adapter = adapter
        }
    }

    override fun onItemClick(position: Int, merchantId: Long) {
    }

    /**
     * Reports favorites as disabled for every position.
     */
    override fun isFavoriteEnabled(position: Int): Boolean = false

    override fun onFavoriteToggle(position: Int, merchantId: String?) {
        // Offline, the user sees a no-network dialog and no toggle request is sent.
        if (safeActivity != null && !GlobalUtility.isNetworkAvailable(safeActivity)) {
            messageDialog.showMessageDialog(
                requireActivity(),
                getStringResource(R.string.s_dialog_no_network)
            )
        } else {
            // Any earlier progress dialog is dismissed first, so only one is showing while the
            // toggle is pending.
            progressDialog?.dismiss()
            progressDialog = messageDialog.showProgressDialog(
                requireActivity(),
                requireActivity().getString(R.string.please_wait)
            )
            viewModel.toggleFavorite(position, merchantId)
        }
    }

    /**
     * Observes favorite toggle events emitted by [LegacyShopViewModel.favoriteToggleEvent] and
     * dispatches progress dialog dismissal + adapter notifyItemChanged. Launched in
     * [viewLifecycleOwner]'s lifecycle scope so it stops when the Fragment view is destroyed.
     */
    private fun observeFavoriteToggleEvents() {
        // Started on each bindView. Collection stops when the view is destroyed and starts again
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.favoriteToggleEvent.collect(FavoriteToggleCollector())
        }
    }

    /**
     * [FlowCollector] that dispatches the result of a favorite-toggle attempt: dismisses the
     * progress dialog and updates the RecyclerView on success.
     */
    private inner class FavoriteToggleCollector : FlowCollector<FavoriteToggleResult> {
        override suspend fun emit(value: FavoriteToggleResult) {
            handleToggleResult(value)
        }

        private fun handleToggleResult(result: FavoriteToggleResult) {
            // The dialog is dismissed for every result, but only a Success refreshes the row at
            // result.position.
            progressDialog?.dismiss()
            progressDialog = null
            if (result is FavoriteToggleResult.Success) {
                adapter?.notifyItemChanged(result.position)
            }
        }
    }

    /**
     * Changes the given list in place and returns the same instance. Ids are compared ignoring
     * case, and a match only ever sets isFav to true. For example, merchants "A1" and "b2" with
     * favorite "a1" flag only the first. A null list, or a missing favorites file, returns the
     * input unchanged.
     */
    private fun mergeFavorites(merchantListData: MerchantListData?): MerchantListData? {

        val gson = GsonBuilder().create()
        val favMerchantData = gson.fromJson(
            AppUtility.getDataTempFile(
                requireContext(),
                "/apm-19.fav.json"
            ), MerchantListData::class.java
        )

        if (favMerchantData != null && favMerchantData.merchants != null && merchantListData != null && merchantListData.merchants != null) {
            for (i in 0 until merchantListData.merchants!!.size) {
                for (j in favMerchantData.merchants!!.indices) {
                    if (merchantListData.merchants!!.get(i).id.equals(
                            favMerchantData.merchants!!.get(j).id,
                            true
                        )
                    ) {
                        merchantListData.merchants!!.get(i).isFav = true
                    }
                }
            }
        }
        return merchantListData
    }

    private suspend fun insertDataIntoDB(merchantListResponse: List<MerchantData>?) {
        // The table is cleared before saving, so it holds only the latest list. The timestamp is
        // written only after both calls return.
        merchantRepository.clearMerchants()
        merchantRepository.saveMerchants((merchantListResponse as List<MerchantData>).map { it.toMerchantData() })

        preferenceManager.save(
            "PREF_LAST_MERCHANT_DAO_UPDATE_TIMESTAMP",
            System.currentTimeMillis()
        )
    }

    private fun isMerchantCacheStale(): Boolean {
        val lastUpdateTimeStamp =
            preferenceManager.getLong("PREF_LAST_MERCHANT_DAO_UPDATE_TIMESTAMP")
        // Worked example: with the last write at t and now at t + MERCHANT_DAO_UPDATE_INTERVAL,
        // the difference equals the interval, so >= reports the table as stale.
        return System.currentTimeMillis() - lastUpdateTimeStamp >= UrlConfig.MERCHANT_DAO_UPDATE_INTERVAL
    }

    private fun logoutAndNavigate() {
        lifecycleScope.launch {
            val result = viewModel.logout()
            // Any other result type leaves the user in place with preferences untouched.
            if (result is Resource.Success || result is Resource.Error) {
                // Preferences are cleared whether or not the server logout succeeds, so a dead
                // session does not leave the user signed in.
                preferenceManager.clearSharedPreference()
                if (FeatureFlag.hasFeature(Features.BUTTON)) {
                    Button.clearAllData()
                }
                // NEW_TASK with CLEAR_TASK removes the current task, so back navigation cannot
                // return to the signed-in screens.
                val intent = Intent(
                    requireActivity(),
                    EntryActivity::class.java
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                GlobalUtility.startActivityWithAnimation(requireActivity(), intent)
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is released before the superclass teardown, and the binding after it, so no
        // view references outlive the view.
        adapter = null
        super.onDestroyView()
        homeShopBinding = null
    }

    companion object {
        /**
         * Passed to the adapter as its identifier.
         */
        val TAG: String = HomeShopFragment::class.java.name
    }
}
