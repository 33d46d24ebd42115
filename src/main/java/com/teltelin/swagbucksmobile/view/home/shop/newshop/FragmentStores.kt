/*
 * Shows a swipeable pager of merchants for the shop type passed in the fragment arguments. The
 * list comes either from a locally cached JSON file or from ShopViewModel.getOffers. On a network
 * result, the list is written back to that file and the cache timestamp is refreshed. For the
 * "popular" type, the fragment also asks StoresHelper to set up and load the stores ads. A "view
 * all" link appears for long lists and navigates to the full list with the same shopType and
 * title.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsService
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.FragmentStoresBinding
import timber.log.Timber as Logger
import unnamed.MerchantPagerAdapter
import unnamed.PageSelectedListener

@AndroidEntryPoint
class FragmentStores : Hilt_FragmentStores(), View.OnClickListener, PageSelectedListener {
    /**
     * Set in bindView and cleared in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    var storesBinding: FragmentStoresBinding? = null
    /**
     * Only "popular" and "recommended" have cache files; "popular" is also the only type that
     * shows ads. Any other value always goes to the network.
     */
    var shopType: String? = null
    var title: String? = null
    /**
     * Kept so that the observer can be detached from the same LiveData it was attached to, both
     * after a result and before a reload.
     */
    var merchantListLiveData: LiveData<Resource<MerchantListData>>? = null
    var topDealsLiveData: LiveData<Resource<TopDealsShopResponse>>? = null
    var storesHelper: StoresHelper? = null
    @Inject
    lateinit var analyticsService: AnalyticsService
    private val shopViewModel: ShopViewModel by viewModels()
    private val logoutViewModel: LogoutViewModel by viewModels()
    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    // One shared instance, so that removeObserver detaches the observer registered in loadMerchants
    private val merchantListObserver =
        Observer<Resource<MerchantListData>> { resource -> handleMerchantListResource(resource) }

    /**
     * Handles each result at most once. After SUCCESS or ERROR the observer detaches itself, and a
     * later loadMerchants call attaches it again. LOADING is ignored.
     */
    private fun handleMerchantListResource(resource: Resource<MerchantListData>) {
        val status = resource.status
        when (status) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                merchantListLiveData!!.removeObserver(merchantListObserver)
                resource.data
                // A 200 body is serialised with Gson so that the next loadMerchants within the
                // cache window can rebuild the same MerchantListData from the file.
                if (resource.data!!.status == 200) {
                    val json = GsonBuilder().create().toJson(resource.data)
                    if (shopType == "popular") {
                        showStoresAds()
                        AppUtility.setDataTempFile(context, json, "/apm-19.feature.json")
                    } else if (shopType == "recommended") {
                        AppUtility.setDataTempFile(context, json, "/apm-19.recommended.json")
                    }
                    // The timestamp is stamped only when merchants are present, so an empty reply
                    // does not start a new cache window.
                    if (!resource.data!!.merchants.isNullOrEmpty()) preferenceManager.save("cache_Time", System.currentTimeMillis())
                    cacheMerchantList(resource.data)
                } else if (resource.data != null && resource.data!!.status == 400) {
                    // A 400 body shows its message in an error dialog, and the logout view model
                    // is passed along with it. Any other status is dropped silently.
                    messageDialog.showErrorDialog(
                        this@FragmentStores.requireActivity(),
                        requireActivity(),
                        resource.data?.message,
                        logoutViewModel
                    )
                }
            }
            Status.ERROR -> {
                merchantListLiveData!!.removeObserver(merchantListObserver)
                Logger.d(resource.message ?: "")
            }
        }
    }

    private fun readShopArguments() {
        // Throws if the fragment was opened without arguments. The title is formatted into
        // R.string.stores_title before loading starts.
        val args = arguments!!
        shopType = args.getString("shopType")
        title = args.getString("title")
        storesBinding!!.storesTitle.setText(getString(R.string.stores_title, title))
        loadMerchants()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_stores

    /**
     * The binding must be assigned before readShopArguments, because that call writes the title
     * and may show merchants at once from the cache.
     */
    override fun bindView(binding: ViewDataBinding, view: View) {
        this.storesBinding = binding as FragmentStoresBinding
        storesHelper = StoresHelper()
        readShopArguments()
    }

    /**
     * Only a non-empty list is shown. An empty or null list shows nothing.
     */
    fun cacheMerchantList(data: MerchantListData?) {
        // A list with at least one merchant is pushed to the view model as a mutable copy before
        // the pager is built.
        if (data?.merchants != null && data.merchants!!.size > 0) {
            shopViewModel.setMerchantList(data.merchants?.toMutableList() ?: ArrayList())
            showMerchantList(data.merchants)
        }
    }

    /**
     * Skips setup when storesHelper is null, for example after onDestroyView. The safe call then
     * makes load a no-op as well.
     */
    fun showStoresAds() {
        if (storesHelper != null) storesHelper!!.setup(
            safeActivity,
            storesBinding?.storesContainer,
            shopViewModel,
            logoutViewModel,
            childFragmentManager,
            this,
            preferenceManager,
            TAG,
            messageDialog,
            analyticsService
        )
        storesHelper?.load()
    }

    /**
     * Page changes need no handling here.
     */
    override fun onPageSelected(i: Int) {
    }

    /**
     * With no network this returns without reading the cache, so nothing is shown offline.
     */
    fun loadMerchants() {
        if (!GlobalUtility.isNetworkAvailable(requireActivity())) return
        // Reuse the locally cached merchant list file instead of requesting the offers again
        if (AppUtility.isCacheTime(
                preferenceManager.getLong("cache_Time"),
                AppConstants.MERCHANT_DATA_CACHE_TIME_INTERVAL
            )
        ) {
            // A cached "popular" list still triggers the ads. A cached "recommended" list does
            // not.
            if (shopType == "popular") {
                if (AppUtility.getDataTempFile(
                        requireContext(),
                        "/apm-19.feature.json"
                    ) != null
                ) {
                    // The file is read a second time for parsing. A file that parses to an empty
                    // list shows nothing and still returns, so no request is made.
                    cacheMerchantList(
                        GsonBuilder().create().fromJson(
                            AppUtility.getDataTempFile(
                                requireContext(),
                                "/apm-19.feature.json"
                            ), MerchantListData::class.java
                        )
                    )
                    showStoresAds()
                    return
                }
            } else if (shopType == "recommended") {
                if (AppUtility.getDataTempFile(
                        requireContext(),
                        "/apm-19.recommended.json"
                    ) != null
                ) {
                    cacheMerchantList(
                        GsonBuilder().create().fromJson(
                            AppUtility.getDataTempFile(
                                requireContext(),
                                "/apm-19.recommended.json"
                            ), MerchantListData::class.java
                        )
                    )
                    return
                }
            }
        }
        // Detaches from the previous LiveData before replacing it, so a reload never leaves the
        // shared observer attached twice.
        if (merchantListLiveData != null) merchantListLiveData!!.removeObserver(merchantListObserver)
        merchantListLiveData = shopViewModel.getOffers(shopType)
        // Attaches only if nobody observes the returned LiveData yet, bound to the fragment's
        // lifecycle.
        if (!merchantListLiveData!!.hasObservers()) merchantListLiveData!!.observe(
            this,
            merchantListObserver
        )
    }

    override fun onClick(view: View) {
        if (view.id == R.id.merchants_view_all) {
            // Offline, the tap only shows an OK dialog and neither logs an event nor navigates.
            if (!GlobalUtility.isNetworkAvailable(context)) {
                showOkCancelDialog(
                    "",
                    getString(R.string.dialog_title_message),
                    getString(R.string.s_dialog_no_network),
                    DialogType.DIALOG_OK,
                    null
                )
                return
            }
            analyticsService.logEvent(
                "Online_view_all_stores_tray",
                properties = mapOf("ShopType" to shopType)
            )
            // Uses the same keys that readShopArguments reads, so the target screen can take the
            // shop type and title the same way.
            val bundle = bundleOf(
                "shopType" to shopType,
                "title" to title
            )
            findNavController().navigate(R.id.shopViewAllFragment, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the view can be collected after destruction. storesHelper is
        // rebuilt on the next bindView.
        storesBinding = null
        storesHelper = null
    }

    fun showMerchantList(merchantList: List<MerchantData>?) {
        merchantList?.let {
            storesBinding!!.merchantsLayout.visibility = View.VISIBLE
            // The link is shown only above 12 merchants. For example, 15 merchants shows the link
            // with 15 formatted into R.string.view_all, while 12 or fewer keep it in its layout
            // state.
            if (merchantList.size > 12) {
                storesBinding!!.merchantsViewAll.visibility = View.VISIBLE
                storesBinding!!.merchantsViewAll.text =
                    String.format(getString(R.string.view_all), merchantList.size)
                storesBinding!!.merchantsViewAll.setOnClickListener(this)
            }
            val adapter = MerchantPagerAdapter(
                requireActivity(),
                merchantList,
                analyticsService
            )
            storesBinding!!.merchantsViewpager.adapter = adapter
            // The indicator is attached after the adapter is set, so it follows the pager that now
            // holds the merchants.
            storesBinding!!.merchantsIndicator.attachToPager(storesBinding!!.merchantsViewpager)
        }
    }

    companion object {
        /**
         * Passed to StoresHelper.setup as this fragment's tag.
         */
        val TAG: String = FragmentStores::class.java.name
    }
}
