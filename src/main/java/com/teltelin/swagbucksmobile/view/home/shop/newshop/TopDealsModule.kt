package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import javax.inject.Inject
import unnamed.AnalyticsHelper
import unnamed.AnalyticsService
import unnamed.MessageDialog

/**
 * The top deals of the store page (MerchantDetailActivity, for the stores whose deals are the
 * weekly top deals): the deals of apm-132 shown in the page's frame_top_deals, as
 * [TopDealsShopController] shows them on the shop-now page, through the store page's own view
 * models. US members only; a session the server no longer knows (status 400) gets the logout prompt.
 */
class TopDealsModule @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val messageDialog: MessageDialog
) {
    private var activity: Activity? = null
    private var view: View? = null
    private var shopViewModel: ShopViewModel? = null
    private var logoutViewModel: LogoutViewModel? = null
    private var fragmentManager: FragmentManager? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var preferenceManager: AppPreferenceManager? = null
    private var tag = ""
    private var analyticsHelper: AnalyticsHelper? = null

    /** Call before [loadDeals]: the page, the view the deals go into and what loading them needs. */
    fun initialize(
        activity: Activity, view: View, shopViewModel: ShopViewModel, logoutViewModel: LogoutViewModel,
        fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner,
        preferenceManager: AppPreferenceManager, tag: String, analyticsHelper: AnalyticsHelper
    ) {
        this.activity = activity
        this.view = view
        this.shopViewModel = shopViewModel
        this.logoutViewModel = logoutViewModel
        this.fragmentManager = fragmentManager
        this.lifecycleOwner = lifecycleOwner
        this.preferenceManager = preferenceManager
        this.tag = tag
        this.analyticsHelper = analyticsHelper
    }

    fun loadDeals() {
        if (!preferenceManager!!.getString("country_code").equals("US", true)) return
        shopViewModel!!.getTopDealsShopData().observe(lifecycleOwner!!) { resource ->
            if (resource.status != Status.SUCCESS) return@observe
            val deals = resource.data
            if (deals?.status == 400) {
                messageDialog.showLogoutDialog(activity as FragmentActivity, activity!!, deals.message, logoutViewModel!!)
                return@observe
            }
            if (deals?.data?.categories.isNullOrEmpty()) return@observe
            view!!.visibility = View.VISIBLE
            if (MerchantDetailActivity::class.java.name == tag) {
                analyticsHelper?.logEvent(analyticsService, "bb_impression_mds")
            }
            fragmentManager!!.beginTransaction()
                .replace(R.id.frame_top_deals, FragmentTopDeals.newInstance(deals))
                .commit()
        }
    }
}
