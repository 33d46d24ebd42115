/*
 * Shows every deal of one merchant in a vertical list, with the merchant's name and image in the
 * toolbar, and opens a shop-now web view when a deal is tapped. The list does not come through the
 * intent: it is read from the companion's dealList, which the caller must set before starting the
 * activity, as FragmentDeals does. onCreate inflates the binding, reads the token and builds the
 * toolbar and list. The adapter calls back into onCouponClick, which hands the deal's offer URL to
 * openMerchantWebView; that method checks the network, logs analytics and starts
 * ShopNowWebViewActivity, or else shows a no-network dialog.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import javax.inject.Inject
import com.teltelin.swagbucksmobile.databinding.ActivityAllDealsBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTracker
import unnamed.logEvent
import unnamed.trackScreen
import unnamed.CouponClickCallback
import unnamed.CouponsModel.MerchantDetail.MerchantDeal
import unnamed.DealsAdapter
import unnamed.MessageDialog
import unnamed.applyWindowInsets
import androidx.activity.enableEdgeToEdge
import coil.request.ImageRequest
import coil.Coil

@AndroidEntryPoint
class AllDealsActivity : Hilt_AllDealsActivity(), CouponClickCallback {
    /**
     * Created in setupRecyclerView; onCouponClick reads the clicked deal from it, so clicks depend
     * on onCreate having built it.
     */
    private var adapter: DealsAdapter? = null
    private lateinit var binding: ActivityAllDealsBinding

    var token: String? = null

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var messageDialog: MessageDialog

    @Inject
    lateinit var preferenceManager: AppPreferenceManagerInterface
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; the top inset
        // on the toolbar and the bottom inset on the list keep content clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityAllDealsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        token = preferenceManager.getString("token")
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the web view counts as another screen view.
        analyticsService.trackScreen("View All Deals", AllDealsActivity::class.java.simpleName)
    }

    private fun setupRecyclerView() {
        // The toolbar is built from inside the list setup, so both are ready once onCreate
        // returns.
        setupToolbar()
        binding.allDealsRV.let {
            it.applyWindowInsets(bottom = true)
        }
        binding.allDealsRV.layoutManager = LinearLayoutManager(this)
        adapter = DealsAdapter(this)
        // Items come from the shared companion slot, not from the intent.
        adapter!!.setItems(dealList)
        // The activity itself is the callback, so taps arrive in onCouponClick with the adapter
        // position.
        adapter!!.setClickCallback(this)
        binding.allDealsRV.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarInclude.root.let {
            it.applyWindowInsets(top = true)
        }
        binding.toolbarInclude.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbarInclude.toolbar.setNavigationIcon(R.drawable.left_grey_icon)
        // Both extras are filled by FragmentDeals from its own arguments; here "offerUrl" serves
        // as the image source for the toolbar.
        binding.toolbarInclude.merchantNameTv.text = intent.getStringExtra("merchantName")
        val url = intent.getStringExtra("offerUrl")
        val imageView = binding.toolbarInclude.merchantCenterImageview
        // Loads the image at the passed URL into the toolbar image view
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
    }



    /**
     * Works only when a merchant has been selected in MerchantDetailFragment, because the merchant
     * and its id are read from that class's companion and not from this activity's intent.
     */
    fun openMerchantWebView(offerUrl: String?) {
        val selectedMerchant = MerchantDetailFragment.selectedMerchant
        val merchantId = MerchantDetailFragment.merchantId
        if (GlobalUtility.isNetworkAvailable(this@AllDealsActivity)) {
            val bundle = Bundle()
            bundle.putString("ItemValue", selectedMerchant!!.itemValue)
            val map = mapOf("ItemValue" to selectedMerchant.itemValue)
            analyticsService.logEvent("Shop_Now", params = map)
            analyticsService.trackScreen("Merchant Web View", AllDealsActivity::class.simpleName)

            // The raw offer URL is passed through WebUrlBuilder before it reaches the web view.
            val dynamicOfferUrl = WebUrlBuilder.buildDynamicUrl(offerUrl!!)

            val intent = Intent(this, ShopNowWebViewActivity::class.java).apply {
                putExtra("key_merchant_id", merchantId)
                putExtra("key_offer_url", dynamicOfferUrl)
            }
            AppUtility.startActivityWithAnimation(this@AllDealsActivity, intent)

        } else {
            // When offline, only the dialog is shown; nothing is logged and no screen opens.
            messageDialog.showMessageDialog(this@AllDealsActivity, resources.getString(R.string.s_dialog_no_network))
        }
    }

    override fun onCouponClick(position: Int) {
       analyticsService.logEvent("Online_Deal_Clicked")

        // The position indexes the adapter's items, which are the companion dealList handed over
        // in setupRecyclerView.
        adapter!!.items!![position]
            .also {openMerchantWebView(it.offerUrl) }
    }

    companion object {
         val TAG: String = AllDealsActivity::class.java.name


        /**
         * In-memory handoff written by FragmentDeals.onClick just before startActivity; it is
         * shared by every instance and is not part of any saved state.
         */
        var dealList: ArrayList<MerchantDeal>? = null

    }
}
