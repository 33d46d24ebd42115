/*
 * Shows a store's products and lets the user pick one to scan through the M2MScanSense SDK, then
 * reports the result in a dialog. bindView runs initUi, which builds the adapter over the products
 * list, wires item taps and registers scanSenseListener. onResume reads productList, which asks
 * the SDK for the store's products and refills that list in place. A tap stores selectedIndex and
 * starts a product scan. SDK callbacks set isScanInProgress and open a success or incorrect
 * dialog, one at a time through isDialogShowing, and every dialog button clears that flag and
 * calls onResume, which reloads the list.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import coil3.load

import com.google.gson.Gson
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2mss.M2MScanSense
import com.nortafen.m2mss.M2MScanSenseListener
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketProduct
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.AnalyticsTracker
import unnamed.logEvent
import com.teltelin.swagbucksmobile.view.home.adapter.ScanProductAdapter as ProductAdapter
import com.teltelin.swagbucksmobile.view.home.adapter.InMarketProductAdapterListener as ProductClickListener
import unnamed.ScrollControl
import unnamed.ScrollableContent
import com.teltelin.swagbucksmobile.databinding.FragmentSelectToScanBinding as SelectToScanBinding
import androidx.databinding.ViewDataBinding

/**
 * Both constructor values default to null. stores is never reassigned here, so a fragment built
 * without it loads no logo in initUi and no products in onResume.
 */
@AndroidEntryPoint
class SelectToScanFragment(private var scanMainFragment: ScanMainFragment? = null, private var stores: InMarketStores? = null) : Hilt_SelectToScanFragment(), ScrollableContent,
    ScrollControl {
    @Inject
    @JvmField
    var appPreferenceManager: AppPreferenceManager? = null
    /**
     * While true, showIncorrectScanDialog and showSuccessfulScanDialog return without opening
     * anything. Each dialog button clears it, and onFailedScan and onSuccessfulScan clear it first
     * so that their own dialog always opens.
     */
    var isDialogShowing: Boolean = false
    /**
     * True only after onSuccessfulScan. An item tap or onFailedScan sets it back to false.
     * engagementDismissed and engagementNotAvailable read it to choose the success or the
     * incorrect dialog.
     */
    var isScanInProgress: Boolean = false
    private var selectBinding: SelectToScanBinding? = null
    private var adapter: ProductAdapter? = null
    /**
     * Adapter position from the last item tap, reused to mark success and to restart the same
     * product's scan.
     */
    private var selectedIndex: Int = 0
    /**
     * initUi hands this list to the adapter, and productList clears and refills it before calling
     * notifyDataSetChanged.
     */
    var products: ArrayList<InMarketProduct>? = ArrayList()
    @Inject
    lateinit var analyticsService: AnalyticsTracker
    /**
     * The binding must be the fragment_select_to_scan binding, or the cast throws. After initUi,
     * the results list gets match-parent size with zero margins, which replaces its layout params.
     */
    override fun bindView(binding: ViewDataBinding, view: View) {
        this.selectBinding=binding as SelectToScanBinding
        // Recreated by the fragment manager without arguments, the fragment finds its host again.
        if (scanMainFragment == null) scanMainFragment = parentFragment as? ScanMainFragment
        initUi()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        params.setMargins(0, 0, 0, 0)
        this.selectBinding!!.resultsList.setLayoutParams(params)
    }
    /**
     * With no product list, it goes back to the host's scan screen and sets up nothing else, so no
     * adapter and no listener.
     */
    private fun initUi() {
        if(products == null)
        {
            scanMainFragment!!.showScanScreen(null)
            return
        }
        selectBinding!!.resultsList.visibility=View.VISIBLE
        // Award amount passed to the adapter. It stays 0 when the preference is empty or not a
        // whole number, because the parse error is swallowed: "25" gives 25, but "2.5" throws and
        // leaves 0.
        var spentSbRefferalAmount = 0
        if(stores!=null)
            selectBinding!!.storeimageIV.load(stores!!.logo)
        selectBinding!!.resultsList.layoutManager =
            LinearLayoutManager(
                activity
            )
        try {
            if (!TextUtils.isEmpty(
                    appPreferenceManager!!.getSharedPrefGlobalStringData(
                        "SCANSENSE_AWARD_SB"
                    )
                )
            ) {
                spentSbRefferalAmount=
                appPreferenceManager!!.getSharedPrefGlobalStringData(
                    "SCANSENSE_AWARD_SB"
                )!!.toInt()
            }
        } catch (exc: Exception) {
        }
        adapter = ProductAdapter(
            requireActivity(),
            products!!,spentSbRefferalAmount
        )
        // Each tap clears isScanInProgress, so a later engagement callback shows the incorrect
        // dialog unless onSuccessfulScan runs first. Malformed store or product JSON is only
        // printed, and no scan starts.
        adapter!!.setProductAdapterListener(object : ProductClickListener {
            override fun onInMarketItemClick(product: InMarketProduct?, i: Int) {
                selectedIndex= i
                isScanInProgress=false
                analyticsService.logEvent("Scansense_Item_Select")
                try {
                    val storeJSONObject = JSONObject(stores!!.storeJSON)
                    M2MScanSense.startScanWithProduct(
                        activity,
                        storeJSONObject,
                        JSONObject(product?.productJson)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        // The header image takes the user back to the host's scan screen.
        selectBinding!!.headerImage.setOnClickListener(::onScanAgainClicked)
        selectBinding!!.resultsList.adapter = adapter
        M2MScanSense.registerListener(scanSenseListener)
    }

    private fun onScanAgainClicked(view: View) {
        scanMainFragment!!.showScanScreen(null)
    }

    /**
     * Retries the last chosen product. Its success flag is cleared first, and both index checks
     * skip the work when selectedIndex no longer fits the list, for example after a reload
     * returned fewer products.
     */
    private fun onTryAgainClicked(dialog: AlertDialog, view: View?) {
        isDialogShowing = false
        if (selectedIndex in products!!.indices) products!![selectedIndex].isSuccess = false
        try {
            val storeJSONObject = JSONObject(stores!!.storeJSON)
            if (selectedIndex in products!!.indices)
                M2MScanSense.startScanWithProduct(this@SelectToScanFragment.activity, storeJSONObject, JSONObject(products!!.get(selectedIndex).productJson))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Calling onResume directly reruns its permission check and, if that passes, reloads the
        // products.
        onResume()
        dialog.dismiss()
    }
    /**
     * Like onCancelClicked, onSuccessCrossClicked and onScanMoreClicked, it only clears the dialog
     * flag, reloads through onResume and closes the dialog.
     */
    private fun onIncorrectCrossClicked(dialog: AlertDialog, view: View?) {
        isDialogShowing = false
        onResume()
        dialog.dismiss()
    }
    private fun onCancelClicked(dialog: AlertDialog, view: View?) {
        isDialogShowing = false
        onResume()
        dialog.dismiss()
    }
    private fun onSuccessCrossClicked(dialog: AlertDialog, view: View?) {
        isDialogShowing = false
        onResume()
        dialog.dismiss()
    }
    private fun onScanMoreClicked(dialog: AlertDialog, view: View?) {
        isDialogShowing = false
        onResume()
        dialog.dismiss()
    }
    /**
     * One instance is kept in a property so that the object registered in initUi is the same one
     * unregistered in onDestroyView.
     */
    var scanSenseListener: M2MScanSenseListener = object : M2MScanSenseListener() {
        // If a dialog is already open, the chosen show method returns at once, so nothing stacks.
        override fun engagementDismissed() {
            if (isScanInProgress) {
                showSuccessfulScanDialog()
            } else {
               showIncorrectScanDialog()
            }
            super.engagementDismissed()
        }

        override fun engagementNotAvailable() {
            if (isScanInProgress) {
                showSuccessfulScanDialog()
            } else {
               showIncorrectScanDialog()
            }
            super.engagementNotAvailable()
        }

        // No dialog here; only the beacon service is refreshed.
        override fun engagementReceived() {
            super.engagementReceived()
            M2MBeaconMonitor.refreshService()
        }

        // Both flags are cleared before the scanner closes, so the incorrect dialog opens even if
        // another dialog was up.
        override fun onFailedScan(
            locationId: String,
            productJson: JSONObject,
            error: JSONObject
        ) {
            super.onFailedScan(locationId, productJson, error)
            isScanInProgress = false
            isDialogShowing = false
            M2MScanSense.dismissScanner()
            showIncorrectScanDialog()
        }

        // selectedIndex is used without a range check here. The comparator orders true before
        // false, and Collections.sort is stable, so [A:false, B:true, C:false] becomes [B, A, C].
        override fun onSuccessfulScan(locationId: String, productJson: JSONObject) {
            super.onSuccessfulScan(locationId, productJson)
            isScanInProgress = true
            products!![selectedIndex].isSuccess =true
            isDialogShowing = false
            showSuccessfulScanDialog()
            // Successfully scanned products are moved to the top of the list
            Collections.sort(
                products
            ) { o1, o2 -> java.lang.Boolean.compare(o2.isSuccess, o1.isSuccess) }
            adapter!!.notifyDataSetChanged()
        }
    }

     /**
      * Setting the flag before anything is built blocks a second request during the same pass.
      * Outside touches do not close the dialog, so its buttons are the expected exit.
      */
     private fun showIncorrectScanDialog() {
        if(isDialogShowing)
            return
        isDialogShowing = true
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_incorrect_scan, null)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)
        val height: Int =
            ViewGroup.LayoutParams.WRAP_CONTENT
        val width: Int =
            ViewGroup.LayoutParams.WRAP_CONTENT

        val alertDialog = dialogBuilder.create()

        alertDialog.setCanceledOnTouchOutside(false)
        // The window feature is requested before show(), as Android requires before content is
        // added. Size, gravity and the transparent background are applied to the window after
        // show().
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()
        alertDialog.window!!.setLayout(width, height)
        alertDialog.window!!.setGravity(Gravity.CENTER_HORIZONTAL)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These views come from dialog_incorrect_scan. The !! throws if the layout lacks any of
        // the three ids. Only tv_try_again restarts the scan; the cross and cancel only close the
        // dialog.
        val tryAgain = alertDialog.findViewById<TextView>(R.id.tv_try_again)!!
        val cancel = alertDialog.findViewById<TextView>(R.id.tv_cancel)!!
        val  incorrectCrossIV= alertDialog.findViewById<ImageView>(R.id.crossIV)!!
        tryAgain.setOnClickListener { v: View? ->
            onTryAgainClicked(
                alertDialog,
                v
            )
        }
        incorrectCrossIV.setOnClickListener { v: View? ->
            onIncorrectCrossClicked(
                alertDialog,
                v
            )
        }
        cancel.setOnClickListener { v: View? -> onCancelClicked(alertDialog, v) }
    }
     /**
      * Built the same way as the incorrect dialog. Here tryAgain holds the tv_scanMore button, and
      * both it and the cross only close the dialog and reload.
      */
     private fun showSuccessfulScanDialog() {
        if(isDialogShowing)
            return
        isDialogShowing = true
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_successful_scan, null)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)
        val height: Int =
            ViewGroup.LayoutParams.WRAP_CONTENT
        val width: Int =
            ViewGroup.LayoutParams.WRAP_CONTENT
        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()
        alertDialog.window!!.setLayout(width, height)
        alertDialog.window!!.setGravity(Gravity.CENTER_HORIZONTAL)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tryAgain = alertDialog.findViewById<TextView>(R.id.tv_scanMore)!!
        val  crossIV= alertDialog.findViewById<ImageView>(R.id.crossIV)!!
        crossIV.setOnClickListener { v: View? ->
            onSuccessCrossClicked(
                alertDialog,
                v
            )
        }
        tryAgain.setOnClickListener { v: View? ->
            onScanMoreClicked(
                alertDialog,
                v
            )
        }
    }

    override fun getLayoutResId(): Int {
      return R.layout.fragment_select_to_scan
    }

    companion object {
        /**
         * Fully qualified class name.
         */
        val TAG = SelectToScanFragment::class.java.name
    }

    /**
     * The getter is read for its side effect: each read starts a location scan. The spinner is
     * shown and the refresh indicator is forced off after 5000 ms even if the SDK never answers.
     */
    val productList: Unit
        get() {
            selectBinding!!.loadingBar.visibility=View.VISIBLE
            selectBinding!!.refreshLayout.isRefreshing=true
            Handler().postDelayed({ selectBinding!!.refreshLayout.isRefreshing=false }, 5000)

            M2MScanSense.startScanForLocation(
                stores?.id.toString(),
                object : M2MScanSenseListener() {
                    // The Gson objects and the raw JSON are paired by index, which relies on Gson
                    // keeping array order. An element that is not an object prints its error and
                    // leaves that product's productJson unset.
                    override fun onAvailableProducts(locationId: String, json: JSONArray) {
                        super.onAvailableProducts(locationId, json)
                        selectBinding!!.loadingBar.visibility=View.GONE
                        selectBinding!!.refreshLayout.isRefreshing=false
                        products!!.clear()
                        products!!.addAll(Gson().fromJson(json.toString(), ProductListTypeToken().type))
                        // Keep the raw JSON of each product for starting a scan later
                        for (i in products!!.indices) {
                            try {
                                products!![i].productJson = json.getJSONObject(i).toString()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        adapter!!.notifyDataSetChanged()
                        // The title text replaces the list when nothing was parsed or the adapter
                        // reports exactly one item. With, say, five items, the list is shown.
                        if (products!!.size == 0 || adapter!!.itemCount == 1) {
                            selectBinding!!.refreshLayout.visibility=View.GONE
                            selectBinding!!.titleText.visibility=View.VISIBLE
                        } else {
                            selectBinding!!.refreshLayout.visibility=View.VISIBLE
                            selectBinding!!.titleText.visibility=View.GONE
                        }
                    }

                    // A failed load keeps an already filled list visible and shows the title text
                    // only when the adapter is empty. This branch toggles contentLayout, not
                    // refreshLayout.
                    override fun onError(json: JSONObject) {
                        super.onError(json)
                        selectBinding!!.loadingBar.visibility=View.GONE
                        selectBinding!!.refreshLayout.isRefreshing=false
                        if (adapter!!.itemCount == 0) {
                            selectBinding!!.contentLayout.visibility=View.GONE
                            selectBinding!!.titleText.visibility=View.VISIBLE
                        } else {
                            selectBinding!!.contentLayout.visibility=View.VISIBLE
                            selectBinding!!.titleText.visibility=View.GONE
                        }
                    }
                })
            return Unit
        }

    /**
     * Any failure, such as a null binding before bindView, reports that the list cannot scroll.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return try {
            selectBinding!!.resultsList.canScrollVertically(direction)
        }catch (ex:Exception){
            false
        }
    }

    /**
     * toInt keeps only the low 32 bits of dy, so 4294967297L scrolls by 1. Errors are ignored.
     */
    override fun scrollBy(dx: Int, dy: Long) {
        try {
            selectBinding!!.resultsList.scrollBy(dx, dy.toInt())
        }catch (ex:Exception){ }
    }


    // bindView registers the listener for each new view, so it is unregistered with the view.
    override fun onDestroyView() {
        M2MScanSense.unregisterListener(scanSenseListener)
        super.onDestroyView()
    }

    /**
     * Every dialog button also calls this, so closing a dialog triggers the same reload as
     * returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        // Products are loaded only when M2MBeaconMonitor.isLocationPermitted() returns true and a store is set.
        if (M2MBeaconMonitor.isLocationPermitted()) {
            if (stores!=null && !TextUtils.isEmpty(stores?.id.toString())) productList
        }
    }
}
