/*
 * Collects which receipt fields a scan should look for and turns them into a list of
 * ScanCharacteristicsOption values held in a Serializable ScanCharacteristics. The constructor is
 * private, so outside code sets Boolean flags on the nested Builder and then calls build, which
 * reads every flag once and maps each true flag to its enum value.
 */
package com.microblink.camera.ui

import androidx.annotation.Keep
import com.microblink.camera.ui.internal.ScanCharacteristicsOption
import java.io.Serializable

/**
 * Contains a list of scan characteristics options.
 *
 * @param items list of the selected options.
 */
@Keep
class ScanCharacteristics private constructor(
    @get:JvmName("items") val items: List<ScanCharacteristicsOption>
) : Serializable {

    class Builder {
        /**
         * Every flag starts false, so calling build without any setter yields a
         * ScanCharacteristics with an empty items list.
         */
        private var date: Boolean = false
        private var merchant: Boolean = false
        private var subtotal: Boolean = false
        private var taxes: Boolean = false
        private var time: Boolean = false
        private var storeAddress: Boolean = false
        private var storeCity: Boolean = false
        private var storeCountry: Boolean = false
        private var storeState: Boolean = false
        private var storeZip: Boolean = false
        private var storePhone: Boolean = false
        private var total: Boolean = false

        /**
         * Each setter overwrites its flag and returns the same Builder for chaining; if one is
         * called twice, the last value wins, and passing false drops an option set earlier.
         */
        fun date(date: Boolean) = apply { this.date = date }
        fun merchant(merchant: Boolean) = apply { this.merchant = merchant }
        fun storeAddress(storeAddress: Boolean) = apply { this.storeAddress = storeAddress }
        fun storeCity(storeCity: Boolean) = apply { this.storeCity = storeCity }
        fun storeCountry(storeCountry: Boolean) = apply { this.storeCountry = storeCountry }
        fun storePhone(storePhone: Boolean) = apply { this.storePhone = storePhone }
        fun storeState(storeState: Boolean) = apply { this.storeState = storeState }
        fun storeZip(storeZip: Boolean) = apply { this.storeZip = storeZip }
        fun subtotal(subtotal: Boolean) = apply { this.subtotal = subtotal }
        fun taxes(taxes: Boolean) = apply { this.taxes = taxes }
        fun time(time: Boolean) = apply { this.time = time }
        fun total(total: Boolean) = apply { this.total = total }

        /**
         * Builds a boolean-mapped options to their respective enums
         */
        fun build(): ScanCharacteristics {
            // Built fresh on each build call and never kept by the Builder, so later setter calls
            // do not change an instance already built.
            val options = mutableListOf<ScanCharacteristicsOption>()

            // The list order follows these checks, not the order of setter calls: time(true) then
            // date(true) gives [DATE, TIME], and TOTAL comes right after DATE, before MERCHANT.
            if (date) options.add(ScanCharacteristicsOption.DATE)
            if (total) options.add(ScanCharacteristicsOption.TOTAL)
            if (merchant) options.add(ScanCharacteristicsOption.MERCHANT)
            if (subtotal) options.add(ScanCharacteristicsOption.SUBTOTAL)
            if (taxes) options.add(ScanCharacteristicsOption.TAXES)
            if (time) options.add(ScanCharacteristicsOption.TIME)
            if (storeAddress) options.add(ScanCharacteristicsOption.STORE_ADDRESS)
            if (storeCity) options.add(ScanCharacteristicsOption.STORE_CITY)
            if (storeCountry) options.add(ScanCharacteristicsOption.STORE_COUNTRY)
            if (storeState) options.add(ScanCharacteristicsOption.STORE_STATE)
            if (storeZip) options.add(ScanCharacteristicsOption.STORE_ZIP)
            if (storePhone) options.add(ScanCharacteristicsOption.STORE_PHONE)

            return ScanCharacteristics(options)
        }
    }
}
