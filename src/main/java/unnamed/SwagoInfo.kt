package unnamed

/**
 * The Swago (bingo) state of the member, as SwagoMapper maps it from the apm-111 reply and
 * SwagoRepository caches it (as JSON) for 20 minutes.
 */
class SwagoInfo {
    var status: Int = 0
    var message: String? = null
    var isPreview: Boolean = false
    var isSwagoAvailable: Boolean = false
    var isSwagoActive: Boolean = false
    var isSwagoEnabledForMember: Boolean = false
    var isUserJoined: Boolean = false
    var isUserIsJoining: Boolean = false
    var fulfilledActivityBits: Int = 0
    var swagoClaimedFlag: Int = 0
    var swagoStartDate: String? = null
    var swagoStartDateMonth: String? = null
    var swagoStartDateMonthDay: String? = null
    var swagoStartDateHours: String? = null
    var swagoEndDate: String? = null
    var swagoEndDateMonthDay: String? = null
    var swagoEndDateTime: String? = null
    var bingoMemberCardId: Int = 0
    var swagoBlogLink: String? = null
    var supportedPatterns: List<SwagoPattern>? = null
    var supportedActivity: List<SwagoActivity>? = null
    var swagoBoardStyle: SwagoBoardStyle? = null

    /** One winning pattern of the board. */
    class SwagoPattern {
        var flags: Int = 0
        var sbAmount: Int = 0
        var winnerText: String? = null
        var isCompleted: Boolean = false
        var isSubmitted: Boolean = false
        var patternImage: Int = 0
    }

    /** One square of the board: the activity that fills it. */
    class SwagoActivity {
        var flag: Int = 0
        var indexValue: Int = 0
        var activityPlacements: Int = 0
        var isDotEnable: Boolean = false
        var activityPlacementsArray: List<String>? = null
        var bingoGridId: Int = 0
        var label: String? = null
        var activityAppUrl: String? = null
        var activityUrl: String? = null
        var activityDisclaimer: String? = null
        var activityHexColor: String? = null
        var isComplete: Boolean = false
        var isAnimated: Boolean = false
    }

    /** The colours, logo and copy of the board. */
    class SwagoBoardStyle {
        var logoUrl: String? = null
        var boardColor: String? = null
        var squareOnColor: String? = null
        var squareOffColor: String? = null
        var squareColorDefault: String? = null
        var boardLinkColor: String? = null
        var boardSubmitColor: String? = null
        var swagoCopy: String? = null
        var gridSize: Int = 0
    }
}
