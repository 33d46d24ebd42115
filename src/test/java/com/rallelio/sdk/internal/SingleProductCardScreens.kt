package com.rallelio.sdk.internal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.viewpager.widget.ViewPager
import com.rallelio.sdk.R
import com.rallelio.sdk.internal.models.Asset
import com.rallelio.sdk.internal.models.Footer
import com.rallelio.sdk.internal.models.MetaInfo
import com.rallelio.sdk.internal.models.Product
import com.rallelio.sdk.internal.views.PagerIndicator
import com.rallelio.sdk.models.Link
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Button: the product card shows the product (image pages, texts, footer), records that it
 * was displayed once, and a footer tap opens the merchant link, records the tap and closes the card;
 * backing out records a dismissal.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SingleProductCardScreens {
    private val server = StubServer()
    private val base = server.start().trimEnd('/')

    @After
    fun tearDown() = server.stop()

    private fun events() = ButtonPrivate.getButton().eventTracker.events.map { it.name }

    private fun launch(): SingleProductCardActivity {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val product = Product("Trail shoe", "Runner", "Light and fast.",
                listOf(Asset("$base/img/shoe-1.png"), Asset("$base/img/shoe-2.png")), true)
        val footer = Footer(null, "Shop at Trail Co.", Link(null, "$base/merchant/42"))
        val intent = SingleProductCardActivity.intentForPromotion(host, MetaInfo("promo-7", true), product, footer)
        return Robolectric.buildActivity(SingleProductCardActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCardShowsTheProductAndAFooterTapOpensTheMerchant() {
        val before = events()
        val card = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Trail shoe", card.findViewById<TextView>(R.id.promo_product_title)!!.text.toString())
        assertEquals("Light and fast.", card.findViewById<TextView>(R.id.promo_product_description)!!.text.toString())
        assertEquals(2, card.findViewById<ViewPager>(R.id.promo_carousel)!!.adapter!!.count)
        assertEquals(2, card.findViewById<PagerIndicator>(R.id.promo_page_indicator)!!.childCount)
        assertEquals(before + "btn:inventory-preview-card-displayed", events())

        card.findViewById<View>(R.id.promo_footer)!!.performClick()
        val opened = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("$base/merchant/42", opened.dataString)
        val tap = ButtonPrivate.getButton().eventTracker.events.last()
        assertEquals("btn:inventory-preview-card-tapped", tap.name)
        assertEquals("promo-7", tap.properties.getString("promotion_source_token"))
        assertTrue(card.isFinishing)
    }

    @Test
    fun backingOutRecordsADismissal() {
        val card = launch()
        card.onBackPressed()
        assertEquals("btn:inventory-preview-card-dismissed", events().last())
        assertTrue(card.isFinishing)
    }
}
