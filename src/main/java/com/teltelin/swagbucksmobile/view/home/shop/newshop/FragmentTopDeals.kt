/*
 * Shows a deals summary and a tabbed pager of product lists, built from a TopDealsShop kept in the
 * fragment's arguments. bindView stores the binding and calls init, which fills the description,
 * wires the "view all" click and builds the pager, in that order. All three read dealsData afresh
 * from the arguments. setupPager adds one tab and one FragmentProducts page per category in the
 * same order, so tab index equals page index, and listeners on both keep them in step. Taps on
 * "view all" or on an item log an analytics event and open a URL in InAppWebView.
 */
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
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.ViewPagerAdapter
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse as TopDealsShop
import androidx.databinding.ViewDataBinding
import unnamed.ViewUtils2
import unnamed.applyFormatting
import com.teltelin.swagbucksmobile.databinding.FragmentTopDealsBinding

@AndroidEntryPoint
class FragmentTopDeals : Hilt_FragmentTopDeals(), View.OnClickListener, CouponClickCallback {

    /**
     * Set in bindView; every !! use assumes bindView has already run.
     */
    var topDealsBinding: FragmentTopDealsBinding? = null

    @Inject
    lateinit var analyticsService: AnalyticsService

    private var pagerAdapter: ViewPagerAdapter? = null

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.topDealsBinding = binding as FragmentTopDealsBinding
        init()
    }

    private fun init() {
        updateDescription()
        bindClickListeners()
        setupPager()
    }

    private fun bindClickListeners() {
        topDealsBinding!!.tvViewAll.setOnClickListener(this)
    }

    fun updateDescription() {
        // Without deals data, both format arguments become "0"; for example, an amount of "10" and
        // a bonus of "5" fill the first and second placeholders of the string resource.
        topDealsBinding!!.description.text = String.format(
            resources.getString(R.string.top_deals_description),
            dealsData?.getData()?.getSpendAmount() ?: "0",
            dealsData?.getData()?.getSpendBonus() ?: "0"
        )
        // Runs after the text is set, so the formatting acts on the final description.
        topDealsBinding?.description?.let { ViewUtils2.applyFormatting(it) }
    }

    fun setupPager() {
        // The adapter uses childFragmentManager, so each category page is a child fragment of this
        // one.
        pagerAdapter = ViewPagerAdapter(childFragmentManager)

        topDealsBinding!!.viewPager.adapter = pagerAdapter
        // Existing pages and tabs are cleared before any are added, so calling setupPager again
        // rebuilds the list rather than doubling it.
        pagerAdapter!!.clearFragments()
        topDealsBinding!!.tabLayout.removeAllTabs()
        dealsData?.let { dealsData ->

            if (dealsData.getData() != null) {
                //set tabs
                for (data in dealsData.getData()?.getCategories()!!) {
                    // A category with no name gets an empty tab title.
                    val title = data.categoryName ?: ""
                    val productsArrayList = data.products
                    topDealsBinding!!.tabLayout.addTab(topDealsBinding!!.tabLayout.newTab().setText(title))
                    // Each page receives its category's product list through the FragmentProducts
                    // constructor.
                    pagerAdapter!!.addFragment(FragmentProducts(productsArrayList), title)
                    pagerAdapter!!.refresh()
                }
                topDealsBinding!!.viewPager.setCurrentItem(0)
            }
        }
        // Selecting a tab smooth-scrolls the pager to the same index. If the fragment is attached
        // and there is no network, an OK-only notice is also shown; getString needs an attached
        // fragment.
        topDealsBinding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                topDealsBinding!!.viewPager.setCurrentItem(tab.position, true)
                if (isAdded && !GlobalUtility.isNetworkAvailable(context)) {
                    showOkCancelDialog(
                        "",
                        getString(R.string.dialog_title_message),
                        getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        topDealsBinding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Keeps the tab strip in step when the user swipes pages; getTabAt is expected to be
            // non-null because tabs and pages are added in pairs.
            override fun onPageSelected(position: Int) {
                topDealsBinding!!.viewPager.setCurrentItem(position, true)
                topDealsBinding!!.tabLayout.getTabAt(position)!!.select()
            }
        })

    }

    /**
     * Only the "view all" text is handled. It assumes deals data and its payload are present and
     * opens their see-all link.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_view_all -> {
                AnalyticsLogger.logEvent(analyticsService,"bb_top_deals_view_all")
                InAppWebView.start(
                    requireContext(),
                    false,
                    dealsData!!.getData()!!.getSeeAllLink(),""
                )

            }

        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_top_deals
    }

    /**
     * The deals given to newInstance, kept in this fragment's arguments, so each instance has its
     * own and a restored fragment has them again.
     */
    val dealsData: TopDealsShop?
        get() = arguments?.getSerializable(ARG_DEALS_DATA) as? TopDealsShop

    companion object {
        private const val ARG_DEALS_DATA = "deals_data"
        /**
         * A null argument is allowed; dealsData is then null, the description shows "0" twice and
         * no tabs are added.
         */
        fun newInstance(data: TopDealsShop?) = FragmentTopDeals().apply {
            arguments = Bundle().apply { putSerializable(ARG_DEALS_DATA, data) }
        }
    }

    /**
     * Picks the category and then the product from dealsData, using the same position for both,
     * and opens that product's URL.
     */
    override fun onItemClick(position: Int) {
        AnalyticsLogger.logEvent(analyticsService,"bb_top_deals_item")
        InAppWebView.start(
            requireContext(),
            false,
            dealsData!!.getData()!!.getCategories()!![position].products[position].productUrl,""
        )
    }


}
