/*
 * Shows a merchant's deals as swipeable pages with an indicator and, when there are more than two
 * deals, a "view all" button that opens AllDealsActivity. newInstance stores the list both in the
 * companion and in the new instance, and puts only the offer URL and the merchant name into the
 * arguments. bindView then reads the token, sets up the button and builds the pager. Tapping a
 * page runs a network check, then opens ShopNowWebViewActivity with that deal's URL and the
 * merchant id from MerchantDetailFragment's companion. The view-all button copies this instance's
 * list into AllDealsActivity.dealList, because that activity reads its items from there.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTracker
import unnamed.AppsFlyerAnalyticsService
import unnamed.CouponClickCallback
import unnamed.CouponsModel.MerchantDetail.MerchantDeal
import unnamed.DealsPagerAdapter
import com.teltelin.swagbucksmobile.databinding.FragmentDealsBinding
import unnamed.logEvent
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class FragmentDeals : Hilt_FragmentDeals(), View.OnClickListener, CouponClickCallback {
    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService

    /**
     * Starts from whatever the companion holds at construction; newInstance then sets the same
     * list again, so an instance built without newInstance gets the last list stored.
     */
    private var dealList: ArrayList<MerchantDeal>? = Companion.dealList

    override fun getLayoutResId(): Int = R.layout.fragment_deals

    override fun onClick(view: View) {
        when (view.id) {
            // If dealsBinding is null, the key is null and no view id matches, so the click is
            // ignored.
            dealsBinding?.viewAll?.id -> {
                analyticsService.logEvent("View_All_deals")
                val intent = Intent(requireActivity(), AllDealsActivity::class.java)
                // Must be set before startActivity, because AllDealsActivity reads the slot in
                // onCreate.
                AllDealsActivity.dealList = dealList
                intent.putExtra("merchantName", requireArguments().getString("merchantName"))
                intent.putExtra("offerUrl", requireArguments().getString("offerUrl"))
                startActivity(intent)
            }
        }
    }
    override fun onCouponClick(position: Int) {
        analyticsService.logEvent("Online_Deal_Clicked")
        // The pager adapter got this same list, so page positions index it directly.
        var url = dealList!![position].offerUrl!!
        openShopNowWebView(url)
    }

    private fun openShopNowWebView(url: String) {
        // Both values come from MerchantDetailFragment's companion and are asserted non-null
        // before the network check runs.
        val selectedMerchant = MerchantDetailFragment.selectedMerchant!!
        val merchantId = MerchantDetailFragment.merchantId!!

        // When offline, the method returns after the dialog, before any analytics or navigation.
        if (!GlobalUtility.isNetworkAvailable(context)) {
            messageDialog.showMessageDialog(requireActivity(), resources.getString(R.string.s_dialog_no_network))
            return
        }

        val params = mapOf("ItemValue" to selectedMerchant.itemValue)
        analyticsService.logEvent("Shop_Now", params = params)
        var dynamicOfferUrl = WebUrlBuilder.buildDynamicUrl(url)
        // This path also logs "shop_start" to the AppsFlyer service, which the AllDealsActivity
        // path does not.
        appsFlyerAnalyticsService.logEvent("shop_start")

        val intent = Intent(context, ShopNowWebViewActivity::class.java).apply {
            putExtra("key_merchant_id", merchantId)
            putExtra("key_offer_url", dynamicOfferUrl)
        }
        // If the fragment is detached, activity is null and nothing is started.
        activity?.let { AppUtility.startActivityWithAnimation(it, intent) }
    }



    /**
     * Assigned in bindView; kept nullable so the click handler can use safe calls.
     */
    var dealsBinding: FragmentDealsBinding? = null
    override fun bindView(binding: ViewDataBinding, view: View) {
        dealsBinding = binding as FragmentDealsBinding
        token = mPreferenceManager.getString("token")
        // The button is set up before the pager; both read the same dealList.
        showViewAllButton()
        setupViewPager()
    }

    private fun showViewAllButton() {
        if (dealList != null) {
            // With 3 deals, the button is shown and its text is view_all formatted with 3; with 2
            // or fewer, or a null list, this code leaves the button untouched and sets no
            // listener.
            if (dealList!!.size > 2) {
                dealsBinding!!.viewAll.visibility = View.VISIBLE
                dealsBinding!!.viewAll.text = String.format(getString(R.string.view_all), dealList!!.size)
                dealsBinding!!.viewAll.setOnClickListener(this)
            }
        }
    }

    private fun setupViewPager() {
        // With a null list, no adapter is set and the indicator is not attached.
        if (dealList == null) return
        val dealsPagerAdapter = DealsPagerAdapter(requireContext(), dealList!!, this)
        dealsBinding!!.dealsViewpager.adapter = dealsPagerAdapter
        // Attached after the adapter is set, so the indicator can see the pages.
        dealsBinding!!.indicator.attachToPager(dealsBinding!!.dealsViewpager)
    }

    var token: String? = null

    @Inject
    lateinit var mPreferenceManager: AppPreferenceManager

    companion object {
        /**
         * Shared slot read by every instance at construction and written by each newInstance call.
         */
        var dealList: ArrayList<MerchantDeal>? = null

        fun newInstance(dealList: ArrayList<MerchantDeal>?, offerUrl: String?, merchantName: String?): FragmentDeals {
            val fragment = FragmentDeals()
            val args = Bundle()
            // The list goes into the companion field, not the arguments bundle, and each instance
            // keeps its own copy; it is not restored with the arguments when the fragment is
            // recreated.
            Companion.dealList = dealList
            fragment.dealList = dealList
            // The onClick handler reads these back and forwards them to AllDealsActivity.
            args.putString("offerUrl", offerUrl)
            args.putString("merchantName", merchantName)
            fragment.arguments = args
            return fragment
        }
    }
}
