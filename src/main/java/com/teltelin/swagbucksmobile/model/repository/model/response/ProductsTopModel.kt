/*
 * Holds one product's description, price, savings and links; Serializable so it can be passed in
 * serialized form.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import java.io.Serializable

data class ProductsTopModel(
    var description: String,
    var price: Double,
    var imageUrl: String,
    var productUrl: String,
    var savings: Double
) : Serializable
