/*
 * Shows a three-page receipt-scan tutorial in a ViewPager, then either opens ReceiptScanActivity
 * or leaves the screen. setBinding reads the intent extras (skip flag, merchant id, offer id and
 * nav value). It also builds TourPagerAdapter over the layouts array and attaches the page
 * listener and button handlers, and every later handler relies on binding and layouts being set
 * there. Next moves forward one page at a time. Past the last page it acts like Skip: it opens the
 * scanner when NEED_TO_SHOW_SKIP_BUTTON was true and otherwise goes back. The merchant, offer and
 * nav extras are passed unchanged to the scanner.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.blinksdk.ReceiptScanActivity
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features

import unnamed.IntroPagerBindingBase as ActivityScanreceIntroBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class ReceiptScanTutorialActivity : Hilt_ReceiptScanTutorialActivity() {
    private var needToShowSkipButton = false
    private var context: Context? = null
    private var adapter: TourPagerAdapter? = null
    /**
     * Set to true only when the scroll state is 1 while the current item is the last page.
     */
    private var lastPageReached: Boolean = false
    /**
     * Index of the most recently selected page; it stays -1 until onPageSelected first fires.
     */
    private var currentPage: Int = -1
    var merchantId: String? = null
    var offerId: String? = null
    private var receiptScanNav: String? = null
    var binding: ActivityScanreceIntroBinding? = null

    // layouts
    private var layouts: IntArray? = null

    /*
     * ViewPager page change listener
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(position: Int) {

            // Index of the last page: 2 for the three layouts.
            val adaperPos: Int = adapter!!.getCount() - 1

            val btId: Int = binding!!.viewPager.getCurrentItem()
            if (btId == 2) {
                binding!!.btnNext.setText(getString(R.string.scan_receipt))
            }

            // The parameter named position actually carries the scroll state, and 1 is
            // ViewPager.SCROLL_STATE_DRAGGING, so this marks a drag that starts on the last page.
            lastPageReached = ((btId == adaperPos) && (position == 1))
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Here state is the index of the newly selected page.
        override fun onPageSelected(state: Int) {
            currentPage = state
            if (state == layouts!!.size - 1) {
                binding!!.btnNext.setText(getString(R.string.scan_receipt))
                // Reaching the last page swaps Next's handler to onGetStartedClick. The other
                // branch only resets the label, so that handler stays in place after swiping back.
                binding!!.btnNext.setOnClickListener(View.OnClickListener { view -> onGetStartedClick(view) })
            } else if (state < layouts!!.size - 1) {
                binding!!.btnNext.setText(getString(R.string.next))
            }
        }
    }

    private fun onGetStartedClick(view: View) {
        // The target is one page past the current one. From page 2 of 3 it is 3, which is not
        // below 3, so the tutorial ends.
        val current: Int = getRelativePosition(1)
        if (current < layouts!!.size) {
            // move to next screen

            when (current) {
                // Only targets 1 and 2 are handled, which fits the three-entry layouts array.
                // Target 0 cannot occur because the current item is never negative.
                1 -> binding!!.viewPager.setCurrentItem(current)
                2 -> {
                    binding!!.viewPager.setCurrentItem(current)
                    binding!!.btnNext.setText(getString(R.string.scan_receipt))
                }
            }
        } else {
            if (needToShowSkipButton) {
                openReceiptScanner()
            } else {
                onBackPressed()
            }
        }
    }

    /*
     * View page adapter
     */
    inner class TourPagerAdapter internal constructor() : PagerAdapter() {
        private var inflater: LayoutInflater? = null

        override fun getCount(): Int {
            return layouts!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The inflater is fetched again for every page that is created.
            inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // attachToRoot is false, so the next line adds the page view to the container
            // explicitly.
            val view: View = inflater!!.inflate(layouts!![position], container, false)
            container.addView(view)

            // The page view itself is returned as the key, which is why isViewFromObject compares
            // by identity.
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private fun getRelativePosition(relativePos: Int): Int {
        return binding!!.viewPager.getCurrentItem() + relativePos
    }

    private fun openReceiptScanner() {
        // Without the SHOP feature nothing happens and the tutorial stays open.
        if (FeatureFlag.hasFeature(Features.SHOP)) {
            val cobIntent = Intent(this, ReceiptScanActivity::class.java)
            cobIntent.putExtra("RS_MERCHANT_ID", merchantId)
            cobIntent.putExtra("RS_OFFER_ID", offerId)
            cobIntent.putExtra("RECEIPT_SCAN_NAV", receiptScanNav)
            startActivity(cobIntent)
            // Finishing here means going back from the scanner does not return to the tutorial.
            finish()
        }
    }

    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityScanreceIntroBinding
        context = this

        // This flag also decides whether finishing the tutorial opens the scanner or just goes
        // back.
        needToShowSkipButton = getIntent().getBooleanExtra("NEED_TO_SHOW_SKIP_BUTTON", false)
        merchantId = getIntent().getStringExtra("RS_MERCHANT_ID")
        offerId = getIntent().getStringExtra("RS_OFFER_ID")
        receiptScanNav = getIntent().getStringExtra("RECEIPT_SCAN_NAV")
        // These flags let the content lay out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))

        // layouts of all welcome sliders
        layouts = intArrayOf(
            R.layout.welcome_scan_tour1,
            R.layout.welcome_scan_tour2,
            R.layout.welcome_scan_tour3
        )

        adapter = TourPagerAdapter()
        binding.viewPager.setAdapter(adapter)
        binding.pageIndicatorView.setViewPager(binding.viewPager)
        // The indicator is hidden only for a single page, so with three layouts it is always
        // shown.
        binding.pageIndicatorView.setVisibility(if (binding.viewPager.getAdapter() != null && binding.viewPager.getAdapter()!!
            .getCount() == 1
        ) View.GONE else View.VISIBLE)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.btnSkip.setOnClickListener(View.OnClickListener { view ->
            if (needToShowSkipButton) {
                openReceiptScanner()
            } else {
                onBackPressed()
            }
        })

        // Until the last page is selected, Next uses onNextClicked, which follows the same steps
        // as onGetStartedClick.
        binding.btnNext.setOnClickListener(View.OnClickListener { view -> onNextClicked(view) })
        binding.ivBack.setOnClickListener { view -> onBackPressed() }
    }
    
    private fun onNextClicked(view: View?) {
        // Example: on page 0 the target is 1, so the pager moves to page 1.
        val current: Int = getRelativePosition(1)
        if (current < layouts!!.size) {
            // move to next screen
            when (current) {
                1 -> binding!!.viewPager.setCurrentItem(current)
                2 -> {
                    binding!!.viewPager.setCurrentItem(current)
                    binding!!.btnNext.setText(getString(R.string.scan_receipt))
                }
            }
        } else {
            if (needToShowSkipButton) {
                openReceiptScanner()
            } else {
                onBackPressed()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scanrece_intro
    }
}
