package unnamed

/**
 * NamedProperty whose field name is "revenue_amount" unless a subclass overrides it.
 */
open class RevenueAmountProperty : NamedProperty() {

    override var fieldName: String = "revenue_amount"
}
