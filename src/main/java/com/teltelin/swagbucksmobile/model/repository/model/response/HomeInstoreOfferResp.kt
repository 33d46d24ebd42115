/*
 * Models a list of in-store offers plus a status code. Each DataBean holds one offer's merchant,
 * images, dates, display lines and list flags, plus the merchants it is limited to. Callers read
 * those limits through merchantList, which drops repeated merchant IDs because
 * RestrictToMerchants.equals compares IDs only.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeInstoreOfferResp {
    /**
     * Private, reached only through getData and setData, and null until something sets it.
     */
    private var data: List<DataBean>? = null
    var status = 0
    fun getData(): List<DataBean>? {
        return data
    }

    fun setData(data: List<DataBean>?) {
        this.data = data
    }

    class DataBean : Serializable {
        var offerID = 0
        var merchantName: String? = ""
        var imageUrl: String? = null
        var rectangleImageUrl: String? = null
        private var line1: String? = null
        private var line2: String? = null
        var startDate: String? = null
        var expirationDate: String? = null
        var detailUrl: String? = null
        var merchantID = 0
        var line4: String? = null
        var line5: String? = null

        @SerializedName("addedToList")
        var isAddedToList = false

        @SerializedName("anyReceiptEligible")
        var isAnyReceiptEligible = false

        @SerializedName("featured")
        var isFeatured = false
        var restrictToMerchants: ArrayList<RestrictToMerchants>? = null
        var purchaseQuantity = 0
        fun getLine1(): String? {
            return line1
        }

        fun setLine1(line1: String?) {
            this.line1 = line1
        }

        fun getLine2(): String? {
            return line2
        }

        fun setLine2(line2: String?) {
            this.line2 = line2
        }

        /**
         * Builds a new list on each read, so editing the result leaves restrictToMerchants
         * unchanged, and a null source gives an empty list. Example: merchant IDs 5, 5, 7 give 5,
         * 7, keeping the first entry for each ID.
         */
        val merchantList: ArrayList<RestrictToMerchants>
            get() {
                val merchantList: ArrayList<RestrictToMerchants> = ArrayList<RestrictToMerchants>()
                if (restrictToMerchants != null) {
                    for (restrictToMerchant in restrictToMerchants!!) {
                        if (!merchantList.contains(restrictToMerchant)) {
                            merchantList.add(restrictToMerchant)
                        }
                    }
                }
                return merchantList
            }

        class RestrictToMerchants : Serializable {
            var merchantID = 0
            var merchantName: String? = null
            var logoUrl: String? = null
            /**
             * Two restrictions match whenever their merchantIDs match, whatever their names or
             * logos, and contains in merchantList relies on this.
             */
            override fun equals(`object`: Any?): Boolean {
                if (`object` !is RestrictToMerchants) {
                    return false
                }
                return merchantID == `object`.merchantID
            }
        }
    }
}
