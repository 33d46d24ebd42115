package com.teltelin.swagbucksmobile.view.home.shop

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2mss.M2MScanListenerInterface
import com.nortafen.m2mss.M2MScanSense
import com.nortafen.m2mss.M2MScanSenseListener
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentScanBinding
import unnamed.ScrollControl
import unnamed.ScrollableContent
import unnamed.StoreSelectListener
import unnamed.StoresAdapter
import androidx.databinding.ViewDataBinding
import unnamed.trackEvent
import unnamed.trackScreen

@AndroidEntryPoint
class ScanFragment(private var mainFragment: ScanMainFragment?) : Hilt_ScanFragment(), ScrollableContent, ScrollControl {
    companion object {
        private val TAG: String = ScanFragment::class.java.name
        fun getTag(): String {
            return TAG
        }
    }

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    private var binding: FragmentScanBinding? = null
    private var adapter: StoresAdapter? = null
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    var stores: ArrayList<InMarketStores> = ArrayList()

    override val layoutResId: Int
        get() = R.layout.fragment_scan

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.binding = binding as FragmentScanBinding
        M2MScanSense.j(appPreferenceManager.getString("member_id_key"))
        initUi()
        // Match-parent with zero margins so the list fills the whole container.
        val stores_display_marginLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        stores_display_marginLayout.setMargins(0, 0, 0, 0)
        this.binding!!.storesRecyclerView.setLayoutParams(stores_display_marginLayout)
        this.binding!!.swipeRefreshLayout.setOnRefreshListener { refreshScan() }
    }
    private fun refreshScan() {
        // The refresh spinner is cleared only in the listener callbacks once results or an error
        // arrive.
        binding!!.swipeRefreshLayout.isRefreshing = true
        fetchStores()
    }

    private fun initUi() {
        binding!!.storesRecyclerView.visibility = View.VISIBLE
        binding!!.storesRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = StoresAdapter(requireActivity(), TAG, stores)
        adapter!!.setStoreSelectListener(object : StoreSelectListener {

            override fun onStoreSelected(stores: InMarketStores, i: Int) {
                analyticsService.trackEvent("Scansense_Store_Select")
                mainFragment!!.showScanScreen(stores)
            }

        })

        binding!!.storesRecyclerView.adapter = adapter
    }

    fun fetchStores() {
        // Offline, only the message is shown and no scan request is made.
        if (!GlobalUtility.isNetworkAvailable(activity)) {
            binding!!.messageText.visibility = View.VISIBLE
            binding!!.messageText.text = getStringResource(R.string.msg_network_unavailable)
            return
        }
        binding!!.messageText.visibility = View.GONE
        binding!!.progressBar.visibility = View.VISIBLE
        M2MScanSense.d(activity, scanListener)
    }

    private val scanListener: M2MScanListenerInterface = object : M2MScanSenseListener() {
        override fun onAvailableScanLocations(json: JSONArray) {
            super.onAvailableScanLocations(json)
            binding!!.progressBar.visibility = View.GONE
            binding!!.swipeRefreshLayout.isRefreshing = false
            // Cleared first so repeated refreshes replace the list instead of appending
            // duplicates.
            stores.clear()
            stores.addAll(
                Gson().fromJson(
                    json.toString(),
                    InMarketStoreListType().type
                )
            )//fetch store data and display List
            val storesSize = stores.size
            // Pairs each parsed store with the raw JSON at the same index, so the Gson list and
            // the array must keep the same order and length.
            for (idx in 0 until storesSize) {
                try {
                    val store = stores[idx]
                    val storeJSON = json.getJSONObject(idx).toString()
                    store.setStoreJSON(storeJSON)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            adapter!!.notifyDataSetChanged()
            // An empty result hides the list and shows the message text instead.
            if (adapter!!.itemCount == 0) {
                binding!!.storesLayout.visibility = View.GONE
                binding!!.messageText.visibility = View.VISIBLE
            } else {
                binding!!.storesLayout.visibility = View.VISIBLE
                binding!!.messageText.visibility = View.GONE
            }
        }

        // On error the list is hidden whatever it held before, and every spinner is cleared.
        override fun onError(json: JSONObject) {
            super.onError(json)
            binding!!.progressBar.visibility = View.GONE
            showProgressDialog(isShowingProgressDialog = false, message = "")
            binding!!.swipeRefreshLayout.isRefreshing = false
            binding!!.storesLayout.visibility = View.GONE
            binding!!.messageText.visibility = View.VISIBLE
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Returns false when the binding is gone or the view throws, so callers treat the list as
        // not scrollable.
        return try {
            binding!!.storesRecyclerView.canScrollVertically(direction)
        } catch (ignored: Exception) {
            false
        }
    }

    override fun scrollToOffset(itemIndex: Int, offset: Long) {
        // Any failure, including a missing binding, is ignored and nothing scrolls.
        try {
            binding!!.storesRecyclerView.T1(itemIndex, offset.toInt())
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        M2MScanSense.l(scanListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (M2MBeaconMonitor.f()) {
            fetchStores()
        }
        // Screen tracking runs on every resume, whether or not stores are fetched.
        analyticsService.trackScreen("Scan & Earn", ScanFragment::class.simpleName)
    }
}
