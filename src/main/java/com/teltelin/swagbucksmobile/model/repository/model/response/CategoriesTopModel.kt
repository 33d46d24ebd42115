/*
 * Pairs an optional category name with its product list, and implements Serializable.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import java.io.Serializable

data class CategoriesTopModel(
    var categoryName: String?,
    var products: ArrayList<ProductsTopModel>
) : Serializable
