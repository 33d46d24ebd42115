/*
 * An event that holds purchase details and turns them into a RevenueAmountProperty through
 * toParameters. The setters for productId, price, quantity and revenue drop values they reject, so
 * these fields keep their last accepted value. Parameter keys are literal strings that start with
 * a dollar sign.
 */
package unnamed

open class PurchaseEvent {
    var productId: String? = null
        set(value) {
            // Null or empty ids are ignored rather than clearing the field.
            if (value != null && value.isNotEmpty()) {
                field = value
            }
        }
    var price: Double? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }
    val hasPrice: Boolean
        get() = price != null
    var quantity = 1
        set(value) {
            // Zero or negative quantities are ignored, so quantity stays at least 1.
            if (value > 0) {
                field = value
            }
        }
    var revenueType: String? = null
    var currency: String? = null
    var receipt: String? = null
    var receiptSignature: String? = null

    /**
     * Additional parameters included by [toParameters].
     * An entry whose key matches one of this event's own fields is overwritten.
     */
    var callbackParams: MutableMap<String, Any>? = null
    var revenue: Double? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    fun withReceipt(receipt: String, receiptSignature: String): PurchaseEvent {
        this.receipt = receipt
        this.receiptSignature = receiptSignature
        return this
    }

    fun toParameters(): RevenueAmountProperty {
        // When callbackParams is set, that same map is filled in and passed on, so each call adds
        // these entries to callbackParams itself.
        val params: MutableMap<String, Any> = callbackParams ?: mutableMapOf()
        productId?.let { params[PRODUCT_ID_KEY] = it }
        // Quantity is always written; the other fields are written only when non-null.
        params[QUANTITY_KEY] = quantity
        price?.let { params[PRICE_KEY] = it }
        revenueType?.let { params[REVENUE_TYPE_KEY] = it }
        currency?.let { params[CURRENCY_KEY] = it }
        receipt?.let { params[RECEIPT_KEY] = it }
        receiptSignature?.let { params[RECEIPT_SIGNATURE_KEY] = it }
        revenue?.let { params[REVENUE_KEY] = it }
        val revenueAmountProperty = RevenueAmountProperty()
        revenueAmountProperty.setParameters(params)
        return revenueAmountProperty
    }

    companion object {
        const val PRODUCT_ID_KEY = "\$productId"
        const val QUANTITY_KEY = "\$quantity"
        const val PRICE_KEY = "\$price"
        const val REVENUE_TYPE_KEY = "\$revenueType"
        const val CURRENCY_KEY = "\$currency"
        const val RECEIPT_KEY = "\$receipt"
        const val RECEIPT_SIGNATURE_KEY = "\$receiptSig"
        const val REVENUE_KEY = "\$revenue"
    }
}
