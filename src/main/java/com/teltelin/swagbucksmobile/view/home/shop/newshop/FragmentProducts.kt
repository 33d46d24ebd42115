/*
 * Shows one list of deal products handed in through the constructor, or an empty view when there
 * are none. Once the base class passes the binding to bindView, setupList gives the RecyclerView a
 * LinearLayoutManager and a TopDealsAdapter that reports taps back through onItemClick.
 * onItemClick logs an analytics event and opens the tapped product's URL in InAppWebView. The
 * adapter and onItemClick read the same products list, so an adapter position indexes that list
 * directly.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import javax.inject.Inject
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import dagger.hilt.android.AndroidEntryPoint
import com.teltelin.swagbucksmobile.databinding.FragmentProductsBinding
import unnamed.CouponClickCallback
import androidx.databinding.ViewDataBinding
import unnamed.TopDealsAdapter
import com.teltelin.swagbucksmobile.model.repository.model.response.ProductsTopModel as DealProduct

@AndroidEntryPoint
class FragmentProducts(var products: ArrayList<DealProduct>? = null) :
    Hilt_FragmentProducts(),
    View.OnClickListener, CouponClickCallback {

    var productsBinding: FragmentProductsBinding? = null

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.productsBinding = binding as FragmentProductsBinding
        init()
    }

    private fun init() {
        setupList()
    }

    fun setupList() {
        // A null or empty list makes emptyView visible and returns before any layout manager or
        // adapter is set, so the !! uses below run only with at least one product.
        if (products == null || products?.size == 0) {
            productsBinding?.emptyView?.visibility = View.VISIBLE
            return
        }

        productsBinding!!.productsList.layoutManager = LinearLayoutManager(context)
        // Passing this as the CouponClickCallback routes the adapter's item taps to onItemClick
        // with the tapped position.
        val adapter = TopDealsAdapter(requireActivity(), products!!, this)
        productsBinding!!.productsList.adapter = adapter
    }

    override fun onClick(view: View) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_products
    }

    /**
     * Drops the binding so the fragment does not hold the destroyed view; code using productsBinding!!
     * must run only while the view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        productsBinding = null
    }

    /**
     * Logs the tap first, then opens the product at this position in the in-app browser, not an
     * external one.
     */
    override fun onItemClick(position: Int) {
        AnalyticsLogger.logEvent(analyticsService,"bb_top_deals_item")
        InAppWebView.start(
            requireContext(),
            false,
            products!![position].productUrl,""
        )
    }
}
