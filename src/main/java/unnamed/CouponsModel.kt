/*
 * Holds a merchant coupons response: a status and message, the merchant's details with its coupons
 * and deals, and swagcode and swagup values. Every nested class is Serializable too, so the whole
 * object graph can go through Java serialization, including the terms array and the coupon lists.
 */
package unnamed

import java.io.Serializable

class CouponsModel : Serializable {

    var status = 0
    var message: String? = null
    var merchant: MerchantDetail? = null
    var swagcode : String? = null
    var swagup: MerchantSwagUp? = null

    class MerchantDetail : Serializable {
        var clickUrl: String? = null
        var merchantID: String? = null
        /**
         * Kotlin gives an is-prefixed Boolean property the JVM accessors isFavorite() and
         * setFavorite(), and isButtonMerchant gets the same pattern.
         */
        var isFavorite = false
        var merchantName: String? = null
        var description: String? = null
        var terms: Array<String>? = null
        var saleFormatted: String? = null
        var payoutFormatted: String? = null
        var bgImageUrl: String? = null
        var bannerImageUrl: String? = null
        var logoImageUrl: String? = null
        var bannerUrl: String? = null
        var colorLogoImageUrl: String? = null
        var isButtonMerchant = false
        var saleCashback: String? = null
        var payoutCashback: String? = null
        var coupons: ArrayList<Coupons>? = null
        /**
         * Coupons and deals share the Coupons type, and either list stays null until it is set.
         */
        var deals: ArrayList<Coupons>? = null

        /**
         * As a data class with defaults for every field, Coupons compares by value and can be
         * built with no arguments.
         */
        data class Coupons(
            val couponID: Int = 0,
            val couponCode: String? = null,
            val description: String? = null,
            val endDate: String? = null,
            val restrictions: String? = null,
            val clickUrl: String? = null
        ): Serializable

        /**
         * One coupon or deal as the merchant screen's pagers show it: its text, expiry, the store's
         * name, the code to copy and the link that opens the store.
         */
        class MerchantDeal(
            var title: String? = null,
            var expiryDate: String? = null,
            var storeName: String? = null,
            var couponCode: String? = null,
            var offerUrl: String? = null
        ) : Serializable
    }
}
