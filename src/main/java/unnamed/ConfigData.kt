package unnamed

/**
 * The global settings the settings call (apm-15) gives, as AppPreferenceManager.saveGlobalSettings
 * stores them. [getSettings] holds one text value per setting, empty when the answer lacks it.
 */
class ConfigData(private val settings: Settings) {

    fun getSettings(): Settings = settings

    class Settings(private val values: Map<String, String>) {
        private fun value(name: String): String = values[name].orEmpty()

        fun activityTimer(): String = value("activityTimer")
        fun adsTitleText(): String = value("adsTitleText")
        fun bitlabsToken(): String = value("bitlabsToken")
        fun deviceLocaleRestriction(): String = value("deviceLocaleRestriction")
        fun diningDeals(): String = value("diningDeals")
        fun discoverTab(): String = value("discoverTab")
        fun exitTimeout(): String = value("exitTimeout")
        fun fomoA(): String = value("fomoA")
        fun fomoB(): String = value("fomoB")
        fun gameDetailA(): String = value("gameDetailA")
        fun gameDetailB(): String = value("gameDetailB")
        fun gameDetailC(): String = value("gameDetailC")
        fun gameDetailD(): String = value("gameDetailD")
        fun hidePostProfileScreen(): String = value("hidePostProfileScreen")
        fun implicitTermsCampaignIds(): String = value("implicitTermsCampaignIds")
        fun likeDislikeTimer(): String = value("likeDislikeTimer")
        fun maxAdRequests(): String = value("maxAdRequests")
        fun menuAccountLedgerIcon(): String = value("menuAccountLedgerIcon")
        fun menuAccountLedgerPath(): String = value("menuAccountLedgerPath")
        fun menuAccountLedgerTitle(): String = value("menuAccountLedgerTitle")
        fun menuAccountPayoutIcon(): String = value("menuAccountPayoutIcon")
        fun menuAccountPayoutPath(): String = value("menuAccountPayoutPath")
        fun menuAccountPayoutTitle(): String = value("menuAccountPayoutTitle")
        fun menuAccountRewardsIcon(): String = value("menuAccountRewardsIcon")
        fun menuAccountRewardsPath(): String = value("menuAccountRewardsPath")
        fun menuAccountRewardsTitle(): String = value("menuAccountRewardsTitle")
        fun menuMwteData(): String = value("menuMwteData")
        fun mgcp(): String = value("mgcp")
        fun moreTab(): String = value("moreTab")
        fun needToFillAds(): String = value("needToFillAds")
        fun prerollsGoal(): String = value("prerollsGoal")
        fun prescriptions(): String = value("prescriptions")
        fun promotionsData(): String = value("promotionsData")
        fun receipts(): String = value("receipts")
        fun recentActivity(): String = value("recentActivity")
        fun redeemSb(): String = value("redeemSb")
        fun scansenseAwardSb(): String = value("scansenseAwardSb")
        fun shopGroupA(): String = value("shopGroupA")
        fun shopGroupB(): String = value("shopGroupB")
        fun shopGroupC(): String = value("shopGroupC")
        /** Read back with getBoolean("tapjoy_enabled"), so it is stored as a flag ("1" or "true" is on). */
        fun tapjoyEnabled(): Boolean = value("tapjoyEnabled").let { it == "1" || it.toBoolean() }
        fun videoSupportedCountries(): String = value("videoSupportedCountries")
        fun viewMoreGames(): String = value("viewMoreGames")
        fun webNativeGroupA(): String = value("webNativeGroupA")
        fun webNativeGroupB(): String = value("webNativeGroupB")
    }
}
