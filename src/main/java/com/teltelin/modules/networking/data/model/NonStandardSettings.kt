/*
 * Reads every declared field of the settings message by reflection and groups the non-null
 * MENU_MWTE_ and PROMOTIONS_ values into items keyed by the first number in each field name.
 * TreeMaps keep the items in ascending index order, so the JSON lists them that way. Both maps are
 * pretty-printed to JSON and written into MENU_MWTE_DATA and PROMOTIONS_DATA.
 */
package com.teltelin.modules.networking.data.model

import com.google.gson.GsonBuilder
import com.teltelin.modules.networking.data.model.response.SettingsResponse
import com.teltelin.core.networking.model.response.SettingsResponseMessage
import java.util.TreeMap

class NonStandardSettings(
    var settingsResponse: SettingsResponse
) {
    fun convertToStandardSettings(): SettingsResponse {
        val menuList = TreeMap<Int, MoreWaysToEarnItem>()
        val promotionsMap = TreeMap<Int, PromotionsItem>()
        val settingsMessage: SettingsResponseMessage = settingsResponse.message
        val fields = SettingsResponseMessage::class.java.declaredFields
        for (field in fields) {
            if (field.name.startsWith("MENU_MWTE_")) {
                // Kotlin backing fields are private, so access must be opened before the value can
                // be read.
                field.isAccessible = true
                val value = field[settingsMessage]
                // Null values are skipped and create no item; a non-null name with no digits falls
                // to index 0.
                if (value != null) {
                    // The first number in the field name is the item's position
                    val splitIndex =
                        Regex("\\d+").find(field.name)?.value?.toInt() ?: 0
                    // Reuses the item already at this index so the ICON, PATH and TITLE fields for
                    // one number merge; for example, MENU_MWTE_3_TITLE fills entry 3.
                    val menuItem: MoreWaysToEarnItem =
                        menuList[splitIndex] ?: MoreWaysToEarnItem().also {
                            menuList[splitIndex] = it
                        }
                    when {
                        field.name.contains("_ICON") -> {
                            menuItem.icon = value.toString()
                        }
                        field.name.contains("_PATH") -> {
                            menuItem.path = value.toString()
                        }
                        field.name.contains("_TITLE") -> {
                            menuItem.title = value.toString()
                        }
                    }
                }
            }
            if (field.name.startsWith("PROMOTIONS_")) {
                field.isAccessible = true
                val value = field.get(settingsMessage)
                if (value != null) {
                    val index =Regex("\\d+").find(field.name)?.value?.toInt() ?: 0
                    // Promotion items take only ICON and PATH; any other suffix still creates the
                    // entry but sets nothing on it.
                    var promotionsItem: PromotionsItem = promotionsMap[index] ?: PromotionsItem().also {
                        promotionsMap[index] = it
                    }
                    when {
                        field.name.contains("_ICON") -> {
                            promotionsItem.icon = value.toString()
                        }
                        field.name.contains("_PATH") -> {
                            promotionsItem.path = value.toString()
                        }
                    }
                }
            }
        }

        val moreWaysToEarn =
            GsonBuilder().setPrettyPrinting().create().toJson(menuList)
        val promotions =
            GsonBuilder().setPrettyPrinting().create().toJson(promotionsMap)

        // apply changes the held response in place and returns that same object.
        return settingsResponse.apply {
            message.MENU_MWTE_DATA = moreWaysToEarn
            message.PROMOTIONS_DATA = promotions
        }

    }
}
