/*
 * Uses reflection to gather the MENU_MWTE_ and PROMOTIONS_ fields of a settings message into
 * numbered items. It then writes them back onto the same message as pretty-printed JSON. Fields
 * are grouped by the first run of digits in their name. A TreeMap keeps the groups in ascending
 * numeric order, so the JSON output follows that order. The held response is changed in place and
 * returned, not copied.
 */
package com.teltelin.core.networking.model

import com.google.gson.GsonBuilder
import com.teltelin.core.networking.model.response.NetworkSettingsResponse
import com.teltelin.core.networking.model.response.SettingsResponseMessage
import java.lang.reflect.Field
import java.util.TreeMap

class NonStandardSettings(
    var settingsResponse: NetworkSettingsResponse
) {

    fun convertToStandardSettings(): NetworkSettingsResponse {
        val menuMwteTreeMap = TreeMap<Int, MoreWaysToEarnItem>()
        val promotionsTreeMap = TreeMap<Int, PromotionsItem>()
        val settingsMessage = this.settingsResponse.message
        val messageClass: Class<*> = SettingsResponseMessage::class.java
        val fields: Array<Field> = messageClass.declaredFields

        for (field in fields) {
            val fieldName = field.name
            // Null field values are skipped before any item is created, so an unset field never
            // adds a group.
            if (fieldName.startsWith("MENU_MWTE_")) {
                field.isAccessible = true
                val fieldValue = field.get(settingsMessage)
                if (fieldValue == null) continue
                // For example, a name like MENU_MWTE_3_TITLE gives key 3, and a name with no
                // digits maps to key 0.
                val sequenceString = Regex("\\d+").find(fieldName)?.value
                val intValue = sequenceString?.toInt() ?: 0
                // Reuses the item already made for this number, so icon, path and title from
                // separate fields end up in one object.
                val menuItem = menuMwteTreeMap[intValue] ?: MoreWaysToEarnItem().also {
                    menuMwteTreeMap[intValue] = it
                }

                when {
                    fieldName.contains("_ICON") -> {
                        menuItem.icon = fieldValue.toString()
                    }
                    fieldName.contains("_PATH") -> {
                        menuItem.path = fieldValue.toString()
                    }
                    fieldName.contains("_TITLE") -> {
                        menuItem.title = fieldValue.toString()
                    }
                }
            }

            // Same grouping as the menu fields above, but promotion items only take an icon and a
            // path.
            if (fieldName.startsWith("PROMOTIONS_")) {
                field.isAccessible = true
                val fieldValue = field.get(settingsMessage)
                if (fieldValue == null) continue
                val sequenceString = Regex("\\d+").find(fieldName)?.value
                val intValue = sequenceString?.toInt() ?: 0
                val promotionItem = promotionsTreeMap[intValue] ?: PromotionsItem().also {
                    promotionsTreeMap[intValue] = it
                }

                when {
                    fieldName.contains("_ICON") -> {
                        promotionItem.icon = fieldValue.toString()
                    }
                    fieldName.contains("_PATH") -> {
                        promotionItem.path = fieldValue.toString()
                    }
                }
            }
        }

        // Generate JSON for MENU_MWTE_DATA and PROMOTIONS_DATA
        val menuMwteJson = GsonBuilder().setPrettyPrinting().create().toJson(menuMwteTreeMap)
        // Gson writes each Int-keyed map as a JSON object whose keys are the numbers as strings,
        // in ascending order.
        val promotionsJson = GsonBuilder().setPrettyPrinting().create().toJson(promotionsTreeMap)

        // Add the JSON strings into the settingsResponse
        settingsResponse.message.apply {
            MENU_MWTE_DATA = menuMwteJson
            PROMOTIONS_DATA = promotionsJson
        }

        // Returns the same instance that was just changed, so anyone already holding
        // settingsResponse sees the new JSON as well.
        return this.settingsResponse
    }

}
