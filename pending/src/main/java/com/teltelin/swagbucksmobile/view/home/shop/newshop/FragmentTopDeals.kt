package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.CouponClickCallback
import unnamed.DialogType
import unnamed.MessageDialog
import unnamed.ViewPagerAdapter
import unnamed.TopDealsShop
import androidx.databinding.ViewDataBinding
import unnamed.ViewUtils2
import unnamed.FragmentTopDealsBinding

/**
 * Shows a description, a "view all" link and one tab plus one products page per category of the
 * shared deals data.
 */
@AndroidEntryPoint
class FragmentTopDeals : Hilt_FragmentTopDeals(), View.OnClickListener, CouponClickCallback {

    var binding: FragmentTopDealsBinding? = null

    @Inject
    lateinit var messageDialog: MessageDialog

    @Inject
    lateinit var analyticsService: AnalyticsService

    private var pagerAdapter: ViewPagerAdapter? = null

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.binding = binding as FragmentTopDealsBinding
        init()
    }

    private fun init() {
        updateDescription()
        bindClickListeners()
        setupPager()
    }

    private fun bindClickListeners() {
        binding!!.tvViewAll.setOnClickListener(this)
    }

    fun updateDescription() {
        // A missing description value falls back to "0" in the format string.
        binding!!.description.text = String.format(
            resources.getString(R.string.top_deals_description),
            dealsData?.getDetails()?.getDescriptionValue() ?: "0",
            dealsData?.getDetails()?.getDescriptionSecondValue() ?: "0"
        )
        binding?.description?.let { ViewUtils2.applyFormatting(it) }
    }

    fun setupPager() {
        pagerAdapter = ViewPagerAdapter(childFragmentManager)

        binding!!.viewPager.adapter = pagerAdapter
        // Clearing first keeps repeated setup calls from stacking up pages from an earlier run.
        pagerAdapter!!.clearFragments()
        binding!!.tabLayout.L()
        dealsData?.let { dealsData ->

            if (dealsData.getDetails() != null) {
                //set tabs
                for (data in dealsData.getDetails()?.getCategories()!!) {
                    val title = data.getTitle() ?: ""
                    val productsArrayList = data.getProducts()
                    binding!!.tabLayout.i(binding!!.tabLayout.I().D(title))
                    // Each tab and its page are added in the same order, so a tab index matches
                    // its page index.
                    pagerAdapter!!.addFragment(FragmentProducts(productsArrayList), title)
                    pagerAdapter!!.refresh()
                }
                binding!!.viewPager.setCurrentItem(0)
            }
        }
        binding!!.tabLayout.h(object : TabLayout.f {
            override fun a(tab: TabLayout.i) {
                binding!!.viewPager.setCurrentItem(tab.k(), true)
                // The network check runs only while attached, since getString and the dialog need
                // a host.
                if (isAdded && !GlobalUtility.isNetworkAvailable(context)) {
                    showOkCancelDialog(
                        "",
                        getString(R.string.dialog_title_message),
                        getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null
                    )
                }
            }

            override fun b(tab: TabLayout.i) {
            }

            override fun c(tab: TabLayout.i) {
            }
        })

        binding!!.viewPager.c(object : ViewPager.i {
            override fun a(position: Int, offset: Float, offsetPixels: Int) {
            }

            override fun b(state: Int) {
            }

            // Keeps the selected tab in step when the page is swiped.
            override fun d(position: Int) {
                binding!!.viewPager.setCurrentItem(position, true)
                binding!!.tabLayout.D(position)!!.r()
            }
        })

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_view_all -> {
                AnalyticsLogger.logEvent(analyticsService,"bb_top_deals_view_all")
                InAppWebView.launcher.start(
                    requireContext(),
                    false,
                    dealsData!!.getDetails()!!.getViewAllUrl(),""
                )

            }

        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_top_deals
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares the last value passed to
         * newInstance and it outlives the fragment.
         */
        var dealsData: TopDealsShop? = null
        fun newInstance(data: TopDealsShop?) = FragmentTopDeals().apply {
            // Stored statically; the Bundle stays empty, so nothing is restored from arguments.
            dealsData = data
            arguments = Bundle()
        }
    }

    /**
     * The same position indexes both the category and its product list.
     */
    override fun onItemClick(position: Int) {
        AnalyticsLogger.logEvent(analyticsService,"bb_top_deals_item")
        InAppWebView.launcher.start(
            requireContext(),
            false,
            dealsData!!.getDetails()!!.getCategories()!![position].getProductList()[position].getUrl(),""
        )
    }


}
