package com.teltelin.swagbucksmobile.accessibilityservice

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.MerchantDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsService

/**
 * The cash-back service: it reads the address bar of the browser in front, and when the page is a
 * store of the cash-back list (merchant_access, filled from apm-74, keyed by the address the
 * browser shows: the same text MyWindowManager.checkStatus compares) that the member has not
 * answered yet, MyWindowManager shows its pop-up that activates cash back for that store.
 * Its fields are set by CustomAccessibilityService_MembersInjector, so they stay non-private.
 */
@AndroidEntryPoint
class CustomAccessibilityService : Hilt_CustomAccessibilityService() {

    @Inject
    lateinit var merchantDao: MerchantDao

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var mPreferenceManager: AppPreferenceManager

    override fun onServiceConnected() {
        super.onServiceConnected()
        MyWindowManager.getInstance()?.preLoad(this, merchantDao, mPreferenceManager, analyticsService)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val browser = event?.packageName?.toString() ?: return
        val url = findAddress(rootInActiveWindow) ?: return
        onAddressShown(browser, url)
    }

    /** The browser [browser] shows the address [url]: offers cash back when it is a listed store. */
    fun onAddressShown(browser: String, url: String) {
        val windowManager = MyWindowManager.getInstance() ?: return
        // The same store's pop-up is not shown again while it is pending.
        if (!windowManager.checkStatus(url)) return
        val merchant = runBlocking(Dispatchers.IO) { merchantDao.getMerchantInfo(url) } ?: return
        // A store the member answered (no thanks, or activated) gets no pop-up.
        if (merchant.no_thanks.toBoolean() || merchant.yes_thanks.toBoolean()) return
        windowManager.load(browser)
        windowManager.mDetail = merchant
        windowManager.popUpDataSet()
        windowManager.visiblePopupView(true)
    }

    override fun onInterrupt() {
        MyWindowManager.getInstance()?.removePopup()
    }

    /** The text of the browser's address bar: the first edit field of the window. */
    private fun findAddress(node: AccessibilityNodeInfo?): String? {
        if (node == null) return null
        if (node.className?.toString() == "android.widget.EditText" && !node.text.isNullOrBlank()) {
            return node.text.toString()
        }
        for (i in 0 until node.childCount) {
            findAddress(node.getChild(i))?.let { return it }
        }
        return null
    }
}
