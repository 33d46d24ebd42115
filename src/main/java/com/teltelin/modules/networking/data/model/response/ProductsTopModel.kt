/*
 * Describes one product with mutable, nullable price, savings, image and link fields.
 */
package com.teltelin.modules.networking.data.model.response

data class ProductsTopModel (
    var description : String?,
    var price: Double?,
    var imageUrl: String?,
    var productUrl: String?,
    var savings: Double?
)
