package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.nortafen.m2m.M2MBeaconMonitor
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.Response.Offer
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptRequest
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptResponse
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayOutputStream

/**
 * The results of a scanned receipt: the app's multipart upload (apm-87, from the scan
 * flow's ScanActivity) of a receipt picture made here, and the results screen with its manual
 * review request (apm-92). The receipt scanner itself is the recognition SDK's, behind its
 * licence check, so nothing in the app starts ScanResultsActivity: it is launched after the
 * upload as the scanner would, with the upload's answer. Needs the generated singleton component.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ScanResultsScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun signIn(): String {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        val token = runBlocking { backend.signUp("receipt.scan@example.org") }
        val cm = SBmobileApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        M2MBeaconMonitor.initApplicationWithListener(
            ApplicationProvider.getApplicationContext(), "0f8fad5b-d9cb-469f-a165-70867728950e", null
        )
        return token
    }

    /** A receipt picture: a white slip with a store line and a total, as JPEG. */
    private fun receiptImage(): MultipartBody.Part {
        val bitmap = Bitmap.createBitmap(240, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 18f }
        canvas.drawText("FRESH MARKET", 20f, 40f, paint)
        canvas.drawText("COFFEE      4.99", 20f, 80f, paint)
        canvas.drawText("TOTAL       4.99", 20f, 120f, paint)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return MultipartBody.Part.createFormData("receipt_0", "receipt_0.jpg", out.toByteArray().toRequestBody("image/jpeg".toMediaType()))
    }

    /** The app's upload of the receipt (apm-87) through the scan flow's view model, awaited. */
    private fun upload(images: List<MultipartBody.Part>): UploadReceiptResponse {
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(scan)[ShopViewModel::class.java]
        val request = UploadReceiptRequest().apply {
            merchantID = "501"; offerIDs = "7002"; blinkReceiptID = "br-1"; imageCount = images.size.toString()
        }
        var result: Resource<UploadReceiptResponse>? = null
        viewModel.inStoreReceiptValidation(request, images).observe(scan) { if (it.status != Status.LOADING) result = it }
        StubBackend.awaitMain { result != null }
        assertEquals(Status.SUCCESS, result!!.status)
        return result!!.data!!
    }

    private fun open(response: UploadReceiptResponse): ScanResultsActivity {
        ScanResultsActivity.updateReceiptResponse(response)
        return Robolectric.buildActivity(ScanResultsActivity::class.java).setup().get()
    }

    /** An offer of the receipt that the server could not match, for the member to review. */
    private fun needsReview(response: UploadReceiptResponse) {
        response.data!!.manualReview = response.ReceiptStatus().apply {
            offers.add(Gson().fromJson("""{"uploadOfferID": 7002, "line1": "Any receipt", "shortErrorStr": "Not found on the receipt"}""", Offer::class.java))
        }
    }

    private fun tapRequestReview(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_request_review)!!.performClick()
    }

    /** The listed offers on an uploaded receipt come back confirmed and the screen shows what they earned. */
    @Test
    fun anUploadedReceiptShowsItsConfirmedOffersAndEarnings() {
        val token = signIn()
        runBlocking {
            backend.dataSource.addOrRemoveInstoreOffer(token, 7001, "add")
            backend.dataSource.addOrRemoveInstoreOffer(token, 7002, "add")
        }
        val response = upload(listOf(receiptImage()))

        val results = open(response)
        val sheet = results.binding!!.receiptSheet
        assertEquals(results.getString(R.string.deals_confirmed, 2), sheet.confirmedTitle.text.toString())
        assertEquals(2, sheet.confirmedList.adapter!!.itemCount)
        assertEquals(listOf("Any brand of coffee", "Any receipt"), results.confirmedOffers!!.map { it.line1 }.sorted())
        // the awards of 50 and 2 together; with USD payout on (this build) amounts are cents, shown as dollars
        assertEquals("0.52", sheet.earningsText.text.toString().trim())
        assertEquals(View.VISIBLE, sheet.earnedGroup.visibility)
        assertEquals(View.VISIBLE, sheet.footerGroup.visibility)

        // scanning another receipt goes back to the receipts tab
        sheet.tvScanOtherReceipt.performClick()
        val next = shadowOf(results).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(R.id.nav_magic_receipts, next.getIntExtra("tab_key_magic_receipts", 0))
        assertEquals(1, next.getIntExtra("tab_shop", 0))
    }

    /** An item of a rejected receipt is sent for a manual review, and the member is told. */
    @Test
    fun anItemThatNeedsAttentionIsSentForReview() {
        signIn()
        val response = upload(emptyList())
        needsReview(response)

        val results = open(response)
        val sheet = results.binding!!.receiptSheet
        assertEquals(results.getString(R.string.review_items), sheet.statusText.text.toString())
        assertEquals(View.VISIBLE, sheet.manualReviewGroup.visibility)
        assertEquals(results.getString(R.string.items_need_your_attention, 1), sheet.manualReviewTitle.text.toString())

        // the review sheet's button sends nothing until an item is chosen
        val before = ShadowAlertDialog.getLatestAlertDialog()
        sheet.tvReqReview.performClick()
        results.binding!!.reviewSheet.tvRequestReview.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(before === ShadowAlertDialog.getLatestAlertDialog())

        tapRequestReview(sheet.manualReviewList)
        StubBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog() !== before }
        assertEquals(results.getString(R.string.request_review_success_msg),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(7002, results.manualReviewSelector!!.selectedOfferId())
    }

    /** On a receipt with only items to review, tapping the overlay closes the review sheet and stays on the results. */
    @Test
    fun theOverlayClosesTheReviewSheetOfAReceiptWithOnlyItemsToReview() {
        signIn()
        val response = upload(emptyList())
        needsReview(response)

        val results = open(response)
        results.binding!!.receiptSheet.tvReqReview.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        results.binding!!.header.hover.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(results.binding!!.reviewSheet.root).state)
        assertEquals(null, shadowOf(results).nextStartedActivity)
    }

    /** A refused request: an approved receipt can't go to review; the screen says the request failed. */
    @Test
    fun aReviewOfAnApprovedReceiptIsRefused() {
        val token = signIn()
        runBlocking { backend.dataSource.addOrRemoveInstoreOffer(token, 7002, "add") }
        val response = upload(listOf(receiptImage()))
        needsReview(response)

        val results = open(response)
        val before = ShadowAlertDialog.getLatestAlertDialog()
        tapRequestReview(results.binding!!.receiptSheet.manualReviewList)
        StubBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog() !== before }
        assertEquals(results.getString(R.string.manual_req_error_msg),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
