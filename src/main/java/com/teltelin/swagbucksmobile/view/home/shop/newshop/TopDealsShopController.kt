/*
 * Loads the top-deals store list for US users, either from a cached JSON file or through the view
 * model's LiveData, and shows it in the frame_top_deals container. bind must run before
 * loadTopDeals, because the load path dereferences the preference manager, activity, view model
 * and lifecycle owner with !!. A network success is written back to the cache file, and a
 * timestamp is saved in preferences for the next cache check. Both paths end in showTopDeals,
 * which reveals the view, logs an impression chosen by tag and swaps in a FragmentTopDeals.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel
import unnamed.AnalyticsService
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber as Logger
import unnamed.MessageDialog as MessageDialogs
import unnamed.Navigator
import com.teltelin.swagbucksmobile.model.repository.model.response.CategoriesTopModel as Store
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse as TopDealsShop
import unnamed.UrlConfig

/*----------------------------Top Deals ------------------------------------------------*/
class TopDealsShopController(

) {
    var view: View? = null
    private var viewModel: LegacyShopViewModel? = null
    private var fragmentManager: FragmentManager? = null
    var lifecycleOwner: LifecycleOwner? = null
    var messageDialogs: MessageDialogs? = null
    var activity: Activity? =  null
    var preferenceManager: AppPreferenceManager? = null
    var topDealsLiveData: LiveData<Resource<TopDealsShop>>? = null
    var tag = ""
    var navigator: Navigator? = null
    private var analyticsService: AnalyticsService? = null
    /**
     * Kept as one field so removeObserver can be given the same instance that observe received.
     */
    private val topDealsObserver = Observer<Resource<TopDealsShop>> { resource -> onTopDealsResult(resource) }

    fun loadTopDeals(){
        // The country check ignores case; for any other country nothing loads and the view is left
        // unchanged.
        if (preferenceManager!!.getString("country_code").equals("US", true)){
            if (GlobalUtility.isNetworkAvailable(activity)){
                // The cache is used only when isCacheTime accepts the saved timestamp against
                // CACHE_DURATION and the cache file can be read.
                if (AppUtility.isCacheTime(preferenceManager!!.getLong("delay_30_Cache_Time"), UrlConfig.CACHE_DURATION) &&
                    AppUtility.getDataTempFile(activity!!, "/apm-132.feature.json") != null) {
                    val gson = GsonBuilder().create()
                    val cachedJson = AppUtility.getDataTempFile(activity!!, "/apm-132.feature.json")
                    val topDeals = gson.fromJson(cachedJson, TopDealsShop::class.java)
                    showTopDeals(topDeals)
                } else {
                    // Detaches the shared observer from the previous LiveData before replacing it,
                    // so an older source stops delivering to it.
                    topDealsLiveData?.removeObserver(topDealsObserver)
                    topDealsLiveData = viewModel!!.getTopDealsShopData()
                    // Prevents attaching the observer twice to a LiveData that is already
                    // observed.
                    if (!topDealsLiveData!!.hasActiveObservers()) {
                        topDealsLiveData!!.observe(lifecycleOwner!!, topDealsObserver)
                    }
                }
            } else if (messageDialogs != null) {
                // With no network, only this dialog is shown, and only if bind supplied
                // messageDialogs.
                messageDialogs!!.showMessageDialog(activity!!, activity!!.getString(R.string.s_dialog_no_network))
        }
    }
    }

    private fun trackImpression(offerId: String){
        // Does nothing until bind has set analyticsService.
        analyticsService?.let {
            it.trackEvent(offerId)
        }

    }
    /**
     * Only stores the collaborators. It neither loads data nor changes the view's visibility.
     */
    fun bind(activity: Activity?, view: View?, viewModel: LegacyShopViewModel?, fragmentManager: FragmentManager?, lifecycleOwner: LifecycleOwner?, preferenceManager: AppPreferenceManager?, tag: String, messageDialogs: MessageDialogs,
             analyticsService: AnalyticsService
    ) {
        this.activity = activity
        this.view = view
        this.viewModel = viewModel
        this.fragmentManager = fragmentManager
        this.lifecycleOwner = lifecycleOwner
        this.preferenceManager = preferenceManager
        this.messageDialogs = messageDialogs
        this.tag = tag
        this.analyticsService = analyticsService
    }

    private fun onTopDealsResult(it: Resource<TopDealsShop>) {
        when (it.status) {
            Status.SUCCESS -> {
                // Detaching on success stops later emissions from rewriting the cache and
                // replacing the fragment again.
                topDealsLiveData!!.removeObserver(topDealsObserver)
                val topDealsShop = it.data
                // The old cache file is deleted before the new JSON is written. The timestamp is
                // saved only after that write.
                AppUtility.removeTempFile(activity, "/apm-132.feature.json")
                val gson = GsonBuilder().create()
                val topDealsJson = gson.toJson(topDealsShop)
                AppUtility.setDataTempFile(activity, topDealsJson, "/apm-132.feature.json")
                preferenceManager?.save(
                    "delay_30_Cache_Time",
                    System.currentTimeMillis()
                )
                showTopDeals(topDealsShop)
            }
            // Errors are only logged. The cache and the view stay as they were.
            Status.ERROR -> {
                topDealsLiveData!!.removeObserver(topDealsObserver)
                Logger.d(it.message!!)
            }
            else -> {}

        }
    }

    private fun showTopDeals(topDealsShop: TopDealsShop?) {
        var storeList = ArrayList<Store>()
        // Missing categories are treated the same as an empty list.
        if (topDealsShop?.data?.categories != null) {
            storeList = topDealsShop.data?.categories!!
        }
        // With no data or no stores, the method returns without showing the view or adding a
        // fragment.
        if (topDealsShop == null || storeList.size == 0) {
            // No result found
        } else {
            view!!.visibility = View.VISIBLE
            // For example, a tag equal to MerchantDetailFragment.TAG logs "bb_impression_mds". A
            // tag matching neither constant logs no impression.
            if (MerchantDetailFragment.TAG == tag) {
                trackImpression("bb_impression_mds")
            } else if (ShopNowWebViewActivity.TAG == tag) {
                trackImpression("bb_impression_wvo")
            }
            val topDealsFragment = FragmentTopDeals.newInstance(topDealsShop)

            // replace swaps out any fragment already in frame_top_deals, so repeated loads do not
            // stack fragments.
            val fragmentTransaction: FragmentTransaction = fragmentManager!!.beginTransaction()
            fragmentTransaction.replace(
                R.id.frame_top_deals,
                topDealsFragment
            )
            fragmentTransaction.commit()
        }

    }

}
/*----------------------------END OF Top Deals ------------------------------------------------*/
