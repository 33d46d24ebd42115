/*
 * Holds one product entry's text, price, links and savings, all nullable and mutable.
 */
package unnamed

data class ProductsTopModel(
    var description: String?,
    var price: Double?,
    var imageUrl: String?,
    var productUrl: String?,
    var savings: Double?
)
