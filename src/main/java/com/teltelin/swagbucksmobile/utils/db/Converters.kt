package com.teltelin.swagbucksmobile.utils.db

import com.google.gson.Gson
import com.teltelin.swagbucksmobile.model.repository.model.response.CategoriesTopModel

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromTopDealsCategory(categories: List<CategoriesTopModel>?): String? {
        return Gson().toJson(categories)
    }

    @TypeConverter
    fun toTopDealsCategory(categoriesJson: String?): List<CategoriesTopModel>? {
        // Gson needs a concrete array class, because a List's element type is erased at runtime,
        // so the JSON is parsed as an array and then turned into a list. A NULL column, or the
        // text "null" stored for a null list, reads back as null.
        return Gson().fromJson(categoriesJson, Array<CategoriesTopModel>::class.java)?.toList()
    }
}
