/*
 * Pairs a nullable category name with a mutable list of its products.
 */
package com.teltelin.modules.networking.data.model.response

data class CategoriesTopModel(
    var categoryName: String?, var products: ArrayList<ProductsTopModel>
)
