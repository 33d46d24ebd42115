/*
 * Shows nearby in-market stores found by an M2MScanSense scan and passes a tapped store to the
 * host ScanMainFragment. bindView wires the binding, sets the publisher user id and builds the
 * list. onResume starts a scan when location is permitted, and pull-to-refresh starts another.
 * fetchStores either shows the network message or calls startScan with scanListener. The
 * listener's callbacks refill the shared stores list in place and switch the list, empty text,
 * progress bar and spinner. onDestroy unregisters that same listener.
 */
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
import com.teltelin.swagbucksmobile.view.home.adapter.InMarketStoreAdapterListener as StoreSelectListener
import com.teltelin.swagbucksmobile.view.home.adapter.ShopNearbyStoresListAdapter as StoresAdapter
import androidx.databinding.ViewDataBinding
import unnamed.trackEvent
import unnamed.trackScreen

/**
 * Serves ScrollableContent and ScrollControl by forwarding to the recycler view. mainFragment must
 * be non-null by the time a store is tapped.
 */
@AndroidEntryPoint
class ScanFragment(private var mainFragment: ScanMainFragment? = null) : Hilt_ScanFragment(), ScrollableContent, ScrollControl {
    companion object {
        private val TAG: String = ScanFragment::class.java.name
        /**
         * Gives the class's full name, the same value handed to the adapter.
         */
        fun getTag(): String {
            return TAG
        }
    }

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    private var scanBinding: FragmentScanBinding? = null
    private var adapter: StoresAdapter? = null
    /**
     * The adapter is built over this very list, so the scan callback clears and refills it rather
     * than replacing it.
     */
    var stores: ArrayList<InMarketStores> = ArrayList()

    override fun getLayoutResId(): Int = R.layout.fragment_scan

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.scanBinding = binding as FragmentScanBinding
        // Recreated by the fragment manager without arguments, the fragment finds its host again.
        if (mainFragment == null) mainFragment = parentFragment as? ScanMainFragment
        // Hands the member id stored in preferences to the scan library as the publisher user id.
        M2MScanSense.setPublisherUserId(appPreferenceManager.getString("member_id_key"))
        initUi()
        // Makes the list fill its parent with zero margins.
        val stores_display_marginLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        stores_display_marginLayout.setMargins(0, 0, 0, 0)
        this.scanBinding!!.recyclerView.setLayoutParams(stores_display_marginLayout)
        this.scanBinding!!.swipeRefresh.setOnRefreshListener { refreshScan() }
    }
    private fun refreshScan() {
        // The refresh spinner is cleared in the listener callbacks once results or an error
        // arrive, or at once when no network is available.
        scanBinding!!.swipeRefresh.isRefreshing = true
        fetchStores()
    }

    private fun initUi() {
        scanBinding!!.recyclerView.visibility = View.VISIBLE
        scanBinding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Passes the shared stores list, so later notifyDataSetChanged calls show whatever the
        // scan callback put into it.
        adapter = StoresAdapter(requireActivity(), TAG, stores)
        adapter!!.setAdapterListener(object : StoreSelectListener {

            override fun onInMarketItemClick(stores: InMarketStores, i: Int) {
                analyticsService.trackEvent("Scansense_Store_Select")
                // Hands the tapped store, carrying the raw storeJSON attached in the scan
                // callback, to the host to open its scan screen.
                mainFragment!!.showScanScreen(stores)
            }

        })

        scanBinding!!.recyclerView.adapter = adapter
    }

    fun fetchStores() {
        // Without a network no scan starts: the message shows and the spinner clears, while the
        // progress bar and list keep their earlier state.
        if (!GlobalUtility.isNetworkAvailable(activity)) {
            scanBinding!!.emptyText.visibility = View.VISIBLE
            scanBinding!!.emptyText.text = getStringResource(R.string.msg_network_unavailable)
            scanBinding!!.swipeRefresh.isRefreshing = false
            return
        }
        scanBinding!!.emptyText.visibility = View.GONE
        // The progress bar stays visible until one of scanListener's callbacks hides it.
        scanBinding!!.progressBar.visibility = View.VISIBLE
        M2MScanSense.startScan(activity, scanListener)
    }

    /**
     * Held in one field, so the same instance passed to startScan is the one unregistered in
     * onDestroy.
     */
    private val scanListener: M2MScanListenerInterface = object : M2MScanSenseListener() {
        override fun onAvailableScanLocations(json: JSONArray) {
            super.onAvailableScanLocations(json)
            scanBinding!!.progressBar.visibility = View.GONE
            scanBinding!!.swipeRefresh.isRefreshing = false
            // An empty JSON array leaves the list empty, which leads to the empty text below.
            stores.clear()
            stores.addAll(
                Gson().fromJson(
                    json.toString(),
                    InMarketStoreListType().type
                )
            )//fetch store data and display List
            val storesSize = stores.size
            // Attaches each element's raw JSON to the store at the same index, so stores[2] gets
            // array element 2. A JSONException on one index is printed, and the remaining indexes
            // still run.
            for (idx in 0 until storesSize) {
                try {
                    val store = stores[idx]
                    val storeJSON = json.getJSONObject(idx).toString()
                    store.storeJSON = storeJSON
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            adapter!!.notifyDataSetChanged()
            // Zero items hides the list and shows the empty text; one or more items does the
            // reverse.
            if (adapter!!.itemCount == 0) {
                scanBinding!!.linearLayout.visibility = View.GONE
                scanBinding!!.emptyText.visibility = View.VISIBLE
            } else {
                scanBinding!!.linearLayout.visibility = View.VISIBLE
                scanBinding!!.emptyText.visibility = View.GONE
            }
        }

        override fun onError(json: JSONObject) {
            super.onError(json)
            scanBinding!!.progressBar.visibility = View.GONE
            // Also hides any progress dialog, passing empty text.
            showProgressDialog(isDialogShown = false, text = "")
            scanBinding!!.swipeRefresh.isRefreshing = false
            scanBinding!!.linearLayout.visibility = View.GONE
            // The empty text is not set here, so it keeps whatever text it last had, such as the
            // network message.
            scanBinding!!.emptyText.visibility = View.VISIBLE
        }
    }

    /**
     * Any exception, including a null binding, is reported as not scrollable.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return try {
            scanBinding!!.recyclerView.canScrollVertically(direction)
        } catch (ignored: Exception) {
            false
        }
    }

    override fun scrollBy(itemIndex: Int, offset: Long) {
        try {
            // The offset is narrowed to Int, and any exception, such as a missing binding, is
            // dropped.
            scanBinding!!.recyclerView.scrollBy(itemIndex, offset.toInt())
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Stops callbacks before the fragment goes, since they touch scanBinding.
        M2MScanSense.unregisterListener(scanListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When location is not permitted, no scan runs on resume and the list keeps its last
        // content until a pull-to-refresh.
        if (M2MBeaconMonitor.isLocationPermitted()) {
            fetchStores()
        }
        analyticsService.trackScreen("Scan & Earn", ScanFragment::class.simpleName)
    }
}
