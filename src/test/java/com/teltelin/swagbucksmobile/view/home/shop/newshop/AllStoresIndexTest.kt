package com.teltelin.swagbucksmobile.view.home.shop.newshop

import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The all-stores list: stores are ordered by name whatever their case or padding, and the
 * side index points each letter at its header row in the sectioned list (one header per letter);
 * digit-led names keep their rows but get no letter of their own.
 */
class AllStoresIndexTest {
    private fun stores(vararg names: String) = names.map { MerchantData(id = it, name = it) }

    @Test
    fun storesAreOrderedByNameIgnoringCaseAndPadding() {
        val sorted = stores("Trail Outfitters", " corner Books", "Bright Electronics", "apple")
            .sortedWith(ViewAllStoresFragment.MerchantNameComparator()).map { it.name }
        assertEquals(listOf("apple", "Bright Electronics", " corner Books", "Trail Outfitters"), sorted)
    }

    @Test
    fun eachLetterPointsAtItsHeaderRowAndDigitsAreDropped() {
        val fragment = ViewAllStoresFragment()
        // Rows: 7-header 0, 7-Eleven 1, A-header 2, amazon 3, Apple 4, B-header 5, Best 6.
        fragment.buildSideIndex(stores("7-Eleven", "amazon", "Apple", "Best"))
        assertEquals(linkedMapOf("#" to 0, "A" to 2, "B" to 5), fragment.mapIndex)
        assertEquals(listOf("#", "A", "B"), fragment.mapIndex.keys.toList())
    }
}
