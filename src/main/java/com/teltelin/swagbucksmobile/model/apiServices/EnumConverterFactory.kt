/*
 * Lets Retrofit write enum constants in string-valued request parameters as their Gson
 * @SerializedName value, or as toString() when there is none; any type that is not an enum gets
 * null, so Retrofit asks its other factories.
 */
package com.teltelin.swagbucksmobile.model.apiServices

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<Enum<*>, String>? {
        val isEnum = type is Class<*> && type.isEnum
        return if (isEnum) {
            // Prefer the constant's @SerializedName value, fall back to its toString()
            Converter<Enum<*>, String> { value ->
                var str: String? = null
                try {
                    // getField looks up the constant's public field by its name. Any reflection
                    // error is swallowed, which leaves str null.
                    val serializedName = (value as Any).javaClass.getField(value.name)
                        .getAnnotation(SerializedName::class.java)
                    str = serializedName?.value
                } catch (e: Exception) {
                }
                str ?: value.toString()
            }
        } else null
    }
}
