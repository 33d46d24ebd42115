/*
 * Models a scanned receipt and its product lines for Gson mapping. It also supports Java
 * serialization, which works only because the nested Products class and ArrayList are
 * Serializable. Scalar fields default to empty strings, zero or false, and the two lists default
 * to empty when their keys are absent.
 */
package com.teltelin.swagbucksmobile.model.repository.model.blinkSDK

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The no-argument constructor lets Gson create the object and keep the property initializers.
 * Every field is then filled by assignment.
 */
class Receipt() : Serializable {
    @SerializedName("receiptDate")
    var receiptDate: String = ""

    @SerializedName("receiptTime")
    var receiptTime: String = ""

    @SerializedName("registerId")
    var registerId: String = ""

    @SerializedName("storePhone")
    var storePhone: String = ""

    @SerializedName("storeAddress")
    var storeAddress: String = ""

    @SerializedName("storeCity")
    var storeCity: String = ""

    @SerializedName("merchantName")
    var merchantName: String = ""

    @SerializedName("transactionId")
    var transactionId: String = ""

    /**
     * The lowercase JSON key "subtotal" maps onto the camel-case property subTotal.
     */
    @SerializedName("subtotal")
    var subTotal: Float = 0f

    @SerializedName("taxes")
    var taxes: Float = 0f

    @SerializedName("total")
    var total: Float = 0f

    @SerializedName("ocrConfidence")
    var ocrConfidence: Float = 0f

    @SerializedName("subtotalMatches")
    var subtotalMatches: Boolean = false

    @SerializedName("isDuplicate")
    var isDuplicate: Boolean = false

    /**
     * Unlike most keys here, this one and is_screen use snake_case, so the exact key strings must
     * be kept when renaming.
     */
    @SerializedName("is_fraudulent")
    var isFraudulent: Boolean = false

    @SerializedName("foundTopEdge")
    var foundTopEdge: Boolean = false

    @SerializedName("foundBottomEdge")
    var foundBottomEdge: Boolean = false

    @SerializedName("serverLookupsCompleted")
    var serverLookupsCompleted: Boolean = false

    /**
     * This list starts empty, but an explicit JSON null would still put null into this non-null
     * type. The same holds for products.
     */
    @SerializedName("duplicateBlinkReceiptIds")
    var duplicateBlinkReceiptIds: ArrayList<String> = arrayListOf()

    @SerializedName("is_screen")
    var isScreen: Boolean = false

    @SerializedName("products")
    var products: ArrayList<Products> = arrayListOf()

    /**
     * Products has to implement Serializable, since products is written out with the enclosing
     * Receipt.
     */
    class Products : Serializable {
        @SerializedName("productDescription")
        var productDescription: String = ""

        @SerializedName("category")
        var category: String = ""

        // Float allows fractional quantities, such as 1.5 for goods sold by weight.
        @SerializedName("quantity")
        var quantity: Float = 0f

        @SerializedName("unitPrice")
        var unitPrice: Float = 0f

        @SerializedName("totalPrice")
        var totalPrice: Float = 0f

        @SerializedName("priceAfterCoupons")
        var priceAfterCoupons: Float = 0f

        @SerializedName("productNumber")
        var productNumber: String = ""

        @SerializedName("brand")
        var brand: String = ""

        @SerializedName("size")
        var size: String = ""

        @SerializedName("upc")
        var upc: String = ""

        @SerializedName("productName")
        var productName: String = ""

        @SerializedName("imageUrl")
        var imageUrl: String = ""

        @SerializedName("fullPrice")
        var fullPrice: Float = 0f
    }

    /**
     * The key "blinkReceiptID" ends in capital ID, while the property name ends in Id.
     */
    @SerializedName("blinkReceiptID")
    var blinkReceiptId: String = ""

    @SerializedName("cashierId")
    var cashierId: String = ""

    @SerializedName("storeZip")
    var storeZip: String = ""

    @SerializedName("storeState")
    var storeState: String = ""
}
