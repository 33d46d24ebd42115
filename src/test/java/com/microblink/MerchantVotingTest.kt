package com.microblink

import com.microblink.internal.merchant.DetectedMerchantHandler
import com.microblink.internal.merchant.MerchantVoteTeller
import com.microblink.internal.merchant.WinningMerchantResolver
import com.microblink.internal.merchant.dto.Merchant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The merchants found by each source vote, and the votes decide the receipt's merchant. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MerchantVotingTest {

    private val teller = MerchantVoteTeller()
    private val resolver = WinningMerchantResolver()

    @Test
    fun votesOfTheSameMerchantGoIntoOneBucketAndTheLargestBucketWins() {
        val tally = teller.vote(
            listOf(
                Merchant.CSVMerchant("Corner Market", bannerId = 12),
                Merchant.LongTailMerchant("corner market"),
                Merchant.PhoneMerchant("Green Grocer", bannerId = 7),
                Merchant.ProductLookupMerchant("Other", bannerId = 12, confidence = 0.9f),
            )
        )

        assertEquals(2, tally.size)
        val winner = resolver.determineWinningMerchantEntry(tally)!!
        assertEquals("Corner Market", winner.key.name)
        assertEquals(3, winner.value.size)
    }

    @Test
    fun aPhoneAndLogoVotedMerchantWinsAndWeakLogoAloneDoesNot() {
        val tally = teller.vote(
            listOf(
                Merchant.PhoneMerchant("Bakery", bannerId = 3),
                Merchant.LogoMerchant("Bakery", bannerId = 3, confidence = 0.9f),
                Merchant.CSVMerchant("Diner", bannerId = 4),
                Merchant.LongTailMerchant("Diner"),
                Merchant.RawTextBasedLookup("Diner", bannerId = 4, confidence = 0.9f),
            )
        )
        assertEquals("Bakery", resolver.determineWinningMerchantEntry(tally)!!.key.name)

        val weakLogo = teller.vote(listOf(Merchant.LogoMerchant("Cafe", confidence = 0.4f)))
        assertNull(resolver.determineWinningMerchantEntry(weakLogo))
        assertNull(resolver.determineWinningMerchantEntry(emptyMap()))
    }

    @Test
    fun aCsvVoteForAFuelMerchantGivesTheWinningMerchantItsFuelBannerIdAndName() {
        val winner = DetectedMerchantHandler().determineWinningMerchant(
            Receipt(),
            listOf(
                Merchant.CSVMerchant("Roadside Pumps", bannerId = 21, merchantMatchBannerIdFuel = 88, merchantMatchNameIfFuel = "Roadside Fuel"),
                Merchant.LongTailMerchant("roadside pumps"),
            )
        )!!

        assertEquals("Roadside Pumps", winner.name)
        assertEquals(88, winner.merchantMatchBannerIdFuel)
        assertEquals("Roadside Fuel", winner.merchantMatchNameIfFuel)
    }
}
