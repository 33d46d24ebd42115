/*
 * Shows a list of search results that arrive through the companion's shared searchResultsList, not
 * through intent extras. Callers set it with setSearchResultsList before this activity builds its
 * views. The "searchString" extra is used only in the header text.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityViewAllSearchResultsBinding
import unnamed.LS1
import androidx.databinding.ViewDataBinding
import unnamed.SearchResultsAdapter

@AndroidEntryPoint
class ViewAllSearchResultsActivity : Hilt_ViewAllSearchResultsActivity() {
    private lateinit var binding: ActivityViewAllSearchResultsBinding
    private var adapter: SearchResultsAdapter? = null
    lateinit var liveData: LiveData<Resource<MerchantListData>>
    private var searchString: String? = null

    companion object {
        val TAG = ViewAllSearchResultsActivity::class.java.name
        /**
         * Shared by every instance and kept between launches, so the last list assigned is the one
         * shown. It starts as an empty list.
         */
        var searchResultsList: ArrayList<MerchantData>? = ArrayList()

        // Distinct JVM name so it does not clash with the property's setter
        @JvmName("setSearchResultsList1")
        fun setSearchResultsList(list: ArrayList<MerchantData>?) {
            searchResultsList = list
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_view_all_search_results
    }

    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityViewAllSearchResultsBinding
        searchString = intent.getStringExtra("searchString")
        // For a null list the screen gets no adapter and no header; only the back button is wired.
        // An empty list still builds the adapter, and the header shows a count of 0.
        if (searchResultsList != null) {
            adapter =
                SearchResultsAdapter(
                    this@ViewAllSearchResultsActivity,
                    preferenceManager
                )
            adapter?.setMerchants(searchResultsList)
            binding.recyclerView.layoutManager =
                LinearLayoutManager(this@ViewAllSearchResultsActivity)
            binding.recyclerView.adapter = adapter
            // The header fills all_results_for with the result count and the search string, which
            // may be null if the extra was missing.
            LS1.H(
                binding.titleView,
                String.format(
                    getString(R.string.all_results_for),
                    searchResultsList!!.size,
                    searchString
                )
            )
        }
        binding.imageView.setOnClickListener {
            LS1.e(it)
            onBackPressed()
        }
    }
}
