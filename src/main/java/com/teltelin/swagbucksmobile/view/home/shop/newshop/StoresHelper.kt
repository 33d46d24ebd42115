package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import timber.log.Timber as Logger
import unnamed.AnalyticsService
import unnamed.MessageDialog
import unnamed.PageSelectedListener

/**
 * The deals shown under the "popular" store tray (FragmentStores.showStoresAds): [setup] hands over
 * the tray's screen, [load] asks the shop for its top deals and puts them into the container as a
 * [FragmentTopDeals]. Without a network, or with no deal category, the container stays hidden.
 */
class StoresHelper {
    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var shopViewModel: ShopViewModel? = null
    private var logoutViewModel: LogoutViewModel? = null
    private var fragmentManager: FragmentManager? = null
    private var pageSelectedListener: PageSelectedListener? = null
    private var preferenceManager: AppPreferenceManager? = null
    private var tag: String = ""
    private var messageDialog: MessageDialog? = null
    private var analyticsService: AnalyticsService? = null

    fun setup(
        activity: Activity?,
        container: ViewGroup?,
        shopViewModel: ShopViewModel,
        logoutViewModel: LogoutViewModel,
        fragmentManager: FragmentManager,
        pageSelectedListener: PageSelectedListener,
        preferenceManager: AppPreferenceManager,
        tag: String,
        messageDialog: MessageDialog,
        analyticsService: AnalyticsService
    ) {
        this.activity = activity
        this.container = container
        this.shopViewModel = shopViewModel
        this.logoutViewModel = logoutViewModel
        this.fragmentManager = fragmentManager
        this.pageSelectedListener = pageSelectedListener
        this.preferenceManager = preferenceManager
        this.tag = tag
        this.messageDialog = messageDialog
        this.analyticsService = analyticsService
    }

    fun load() {
        val owner = pageSelectedListener as? LifecycleOwner ?: return
        if (activity == null || !GlobalUtility.isNetworkAvailable(activity)) return
        shopViewModel!!.getTopDealsShopData().observe(owner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> showDeals(resource.data)
                Status.ERROR -> Logger.d(resource.message ?: "top deals failed")
                else -> {}
            }
        }
    }

    private fun showDeals(deals: TopDealsShopResponse?) {
        val frame = container ?: return
        val manager = fragmentManager ?: return
        if (deals?.data?.categories.isNullOrEmpty() || manager.isStateSaved) return
        frame.visibility = View.VISIBLE
        if (frame.id == View.NO_ID) frame.id = R.id.frame_top_deals
        manager.beginTransaction().replace(frame.id, FragmentTopDeals.newInstance(deals), tag).commit()
        pageSelectedListener?.onPageSelected(0)
    }
}
