/*
 * Shows a merchant's coupons as swipeable pages with a page indicator. When there are more than
 * two coupons, it also shows a View all button that opens AllCouponsActivity. newInstance keeps
 * the coupon list in fields and puts the offer URL and merchant name in the arguments, and the
 * View all click forwards these as extras. bindView runs both setup steps once the layout is
 * bound. A coupon tap logs to both trackers, copies the code and, if the network is up, opens
 * ShopNowWebViewActivity for the merchant in MerchantDetailFragment's static fields.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.logEvent
import unnamed.trackScreen
import unnamed.AppsFlyerAnalyticsService
import unnamed.CouponClickCallback
import unnamed.CouponPagerAdapter
import unnamed.CouponsModel
import com.teltelin.swagbucksmobile.databinding.FragmentCouponsBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class FragmentCoupons : Hilt_FragmentCoupons(), View.OnClickListener, CouponClickCallback {
    /**
     * Assigned in bindView and null before that. Every later use asserts that it is non-null, so
     * these methods must run only after binding.
     */
    var couponsBinding: FragmentCouponsBinding? = null

    /**
     * Read from the companion field when the object is constructed. Inside newInstance that is
     * still the previous list, and newInstance then replaces it with the new one.
     */
    private var coupons: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>? = Companion.coupons

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService

    companion object {
        @JvmStatic
        fun newInstance(
            coupons: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>?,
            offerUrl: String?,
            merchantName: String?
        ): FragmentCoupons =
            FragmentCoupons().apply {
                // The list goes into a static field instead of the arguments Bundle, and each
                // instance keeps its own copy; it is not restored with the arguments when the
                // fragment is recreated.
                Companion.coupons = coupons
                this.coupons = coupons
                arguments = Bundle().apply {
                    putString("offerUrl", offerUrl)
                    putString("merchantName", merchantName)
                }
            }

        /**
         * Holds the list from the latest newInstance call and is shared by every instance.
         */
        var coupons: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>? = null
    }

    override fun bindView(binding: ViewDataBinding, view: View) {
        // Stored before the two setup calls, which both dereference it. The cast requires the
        // layout from getLayoutResId to bind to FragmentCouponsBinding.
        couponsBinding = binding as FragmentCouponsBinding
        updateViewAllButton()
        setupCouponsPager()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_coupons

    private fun updateViewAllButton() {
        coupons?.let {
            // The button is shown only for more than two coupons. For example, 3 coupons make the
            // button visible and pass 3 into the view_all format string. With 0 to 2 coupons or a
            // null list, the button keeps the visibility set by the layout.
            if (it.size > 2) {
                couponsBinding!!.couponsViewAll.visibility = View.VISIBLE
                couponsBinding!!.couponsViewAll.text =
                    String.format(getString(R.string.view_all), it.size)
                couponsBinding!!.couponsViewAll.setOnClickListener(this)
            }
        }
    }

    private fun openShopNowWebView() {
        // Both static values must be set before a coupon is tapped. A null value here throws
        // before the network check runs.
        val selectedMerchant = MerchantDetailFragment.selectedMerchant!!
        val merchantId = MerchantDetailFragment.merchantId!!

        if (!GlobalUtility.isNetworkAvailable(
                context
            )
        ) {
            messageDialog.showMessageDialog(
                requireActivity(),
                resources.getString(
                    R.string.s_dialog_no_network
                )
            )
            return
        } else {
            analyticsService.logEvent(
                "Shop_Now",
                mapOf(
                    "ItemValue" to selectedMerchant.itemValue
                )
            )
            analyticsService.trackScreen("Merchant Web View", FragmentCoupons::class.simpleName)
            val intent = Intent(
                context,
                ShopNowWebViewActivity::class.java
            )
            intent.putExtra("key_merchant_id", merchantId)
            intent.putExtra("key_offer_url", selectedMerchant.offerUrl)
            // If the fragment is detached, activity is null and nothing starts.
            activity?.let { AppUtility.startActivityWithAnimation(it, intent) }
        }
    }

    fun setupCouponsPager() {
        // With a null list, no adapter is set and the indicator is not attached.
        coupons?.let {
            val adapter = CouponPagerAdapter(
                activity,
                it,
                this
            )
            couponsBinding!!.couponsViewpager.adapter = adapter
            couponsBinding!!.pageIndicator.attachToPager(couponsBinding!!.couponsViewpager)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.coupons_view_all -> {
                analyticsService.logEvent("View_All_coupons")
                val intent =
                    Intent(
                        activity,
                        AllCouponsActivity::class.java
                    )
                // The list is handed over through AllCouponsActivity's static field. It is set
                // before startActivity so the new activity can read it in onCreate.
                AllCouponsActivity.coupons = coupons
                // requireArguments throws if the fragment was built without arguments rather than
                // through newInstance.
                intent.putExtra("merchantName", requireArguments().getString("merchantName"))
                intent.putExtra("offerUrl", requireArguments().getString("offerUrl"))
                startActivity(intent)
            }

            else -> {}
        }
    }

    override fun onCouponClick(i: Int) {
        analyticsService.logEvent("Coupon_Clicked")
        // The tap is logged to both trackers under different event names.
        appsFlyerAnalyticsService.logEvent("shop_start")

        // Requires a non-null list and an i within its range. An ArrayList always passes the cast,
        // so only a null list reaches the non-null assertion.
        val coupon =
            (coupons as? MutableList<CouponsModel.MerchantDetail.MerchantDeal>)!![i]
        // The code is copied only while the fragment is attached to an activity. The web view step
        // still runs afterward.
        activity?.let { activity ->
            AppUtility.copyText(
                activity,
                coupon.couponCode
            )
        }

        openShopNowWebView()
    }
}
