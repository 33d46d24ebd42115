/*
 * Shows all of a merchant's coupons in a vertical list, under a toolbar that shows the merchant
 * name and image taken from intent extras. The list does not come in the intent. It is read once
 * from the shared companion field, which the caller fills before starting the activity. Tapping a
 * coupon logs an event, copies its code and, when the network is up, opens ShopNowWebViewActivity
 * for the merchant held in MerchantDetailFragment's static fields.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import javax.inject.Inject
import unnamed.ActivityAllCouponsBinding
import unnamed.AnalyticsTracker
import unnamed.logEvent
import unnamed.trackScreen
import unnamed.CouponAdapter
import unnamed.CouponClickCallback
import unnamed.CouponsModel
import dagger.hilt.android.AndroidEntryPoint
import coil.request.ImageRequest
import coil.Coil
import unnamed.MessageDialog
import unnamed.applyWindowInsets
import androidx.activity.enableEdgeToEdge

@AndroidEntryPoint
class AllCouponsActivity : Hilt_AllCouponsActivity(), CouponClickCallback {
    @Inject
    lateinit var analyticsService: AnalyticsTracker

    private lateinit var binding: ActivityAllCouponsBinding

    private var adapter: CouponAdapter? = null

    @Inject
    lateinit var messageDialog: MessageDialog

    companion object {
        /**
         * Static hand-off for the list. It must be assigned before this activity is created,
         * because setupRecyclerView reads it only once and passes it to the adapter as it is.
         */
        var coupons: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>? = null
        val className: String = AllCouponsActivity::class.java.name
    }

    override fun onCreate(bundle: Bundle?) {
        // Called before super.onCreate so content is drawn behind the system bars. The top inset
        // on the toolbar and the bottom inset on the list then keep them clear of those bars.
        enableEdgeToEdge()
        super.onCreate(bundle)

        binding = ActivityAllCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        setupToolbar()

        binding.recyclerView.applyWindowInsets(bottom = true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CouponAdapter(this)
        // The adapter keeps this reference. Assigning a new list to the companion field later does
        // not reach the adapter unless items is set again.
        adapter!!.items = coupons
        // Taps come back to this activity through onCouponClick.
        adapter!!.setCouponClickListener(this)
        binding.recyclerView.adapter = adapter
    }

    fun setupToolbar() {
        setSupportActionBar(binding.emptyState.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.emptyState.root.applyWindowInsets(top = true)

        // The navigation icon only closes this activity and returns to the caller.
        binding.emptyState.toolbar.setNavigationOnClickListener { finish() }
        binding.emptyState.toolbar.setNavigationIcon(R.drawable.left_grey_icon)

        binding.emptyState.merchantNameTv.text = intent.getStringExtra("merchantName")

        // Merchant image in the toolbar, loaded from the "offerUrl" extra
        val merchantCenterImageview: ImageView = binding.emptyState.merchantCenterImageview
        val offerUrl = intent.getStringExtra("offerUrl")
        Coil.imageLoader(merchantCenterImageview.context).enqueue(
            ImageRequest.Builder(merchantCenterImageview.context)
                .data(offerUrl)
                .target(merchantCenterImageview)
                .build()
        )
    }

    private fun openShopNowWebView() {
        // Both values come from MerchantDetailFragment's static fields, so they describe whichever
        // merchant was stored there last. Either may be null, and then a null extra is sent.
        val selectedMerchant = MerchantDetailFragment.selectedMerchant
        val merchantId = MerchantDetailFragment.merchantId

        // With no network, only the no-network dialog is shown. Nothing is logged and no activity
        // starts.
        if (!GlobalUtility.isNetworkAvailable(this)) {
            messageDialog.showMessageDialog(
                this,
                resources
                    .getString(R.string.s_dialog_no_network)
            )
            return
        } else {
            analyticsService.logEvent(
                "Shop_Now",
                mapOf(
                    "ItemValue" to selectedMerchant?.itemValue
                )
            )
            analyticsService.trackScreen("Merchant Web View", AllCouponsActivity::class.simpleName)
            val intent = Intent(
                this,
                ShopNowWebViewActivity::class.java
            )
            intent.putExtra("key_merchant_id", merchantId)
            intent.putExtra("key_offer_url", selectedMerchant?.offerUrl)
            AppUtility.startActivityWithAnimation(
                this,
                intent
            )
        }
    }

    /**
     * i is an adapter position, and the item at i must be non-null or the assertion throws. The
     * code is copied before the network check, so it is copied even when the web view cannot open.
     */
    override fun onCouponClick(i: Int) {
        analyticsService.logEvent("Coupon_Clicked")

        AppUtility.copyText(
            this,
            adapter?.items?.get(i)!!.couponCode
        )

        openShopNowWebView()
    }
}
