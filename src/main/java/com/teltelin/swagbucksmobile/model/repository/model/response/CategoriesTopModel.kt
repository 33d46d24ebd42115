package com.teltelin.swagbucksmobile.model.repository.model.response

/**
 * Holds one category name with its product list, and the list itself is never null.
 */
data class CategoriesTopModel(
    var categoryName: String?,
    var products: ArrayList<ProductsTopModel>
)
